/*
 * The Hilt base casts its generated component to this type to inject the activity.
 */
package es.pelrevia.rentabilibar.presentation.profile;

public interface SalesforceProfileInjector{
void injectSalesforceProfile(SalesforceProfileActivity salesforceProfileActivity);
	
}
