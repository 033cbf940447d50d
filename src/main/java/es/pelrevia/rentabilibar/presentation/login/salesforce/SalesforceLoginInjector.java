/*
 * HiltSalesforceLoginActivity casts the generated component to this to inject
 * SalesforceLoginActivity.
 */
package es.pelrevia.rentabilibar.presentation.login.salesforce;

public interface SalesforceLoginInjector {
    void inject(SalesforceLoginActivity activity);
}
