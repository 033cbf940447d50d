/*
 * Static helper that writes the injected presenter directly into the package-visible presenter
 * field of SalesforceLoginActivity.
 */
package es.pelrevia.rentabilibar.presentation.login.salesforce;

public final class SalesforceLoginMembersInjector {

    public static void injectViewModelFactory(SalesforceLoginActivity activity,
                                              SalesforceLoginPresenter viewModel) {
        activity.presenter = viewModel;
    }
}
