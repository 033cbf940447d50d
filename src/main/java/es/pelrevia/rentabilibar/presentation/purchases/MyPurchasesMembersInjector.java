/*
 * Static setter assigning a purchases presenter to a MyPurchasesActivity's presenter field.
 */
package es.pelrevia.rentabilibar.presentation.purchases;

public final class MyPurchasesMembersInjector {

	public static void injectPresenter(MyPurchasesActivity instance, PurchasesPresenter presenter)
	{
		instance.presenter = presenter;
	}
}
