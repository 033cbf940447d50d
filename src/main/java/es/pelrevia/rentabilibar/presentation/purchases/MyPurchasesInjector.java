/*
 * The Hilt base casts its generated component to this type to inject the activity.
 */
package es.pelrevia.rentabilibar.presentation.purchases;

public interface MyPurchasesInjector{
void injectMyPurchases(MyPurchasesActivity myPurchasesActivity);
	
}
