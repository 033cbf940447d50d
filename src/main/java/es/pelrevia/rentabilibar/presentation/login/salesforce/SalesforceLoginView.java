/*
 * View contract for Salesforce login: open home for a user id, or show failure.
 */
package es.pelrevia.rentabilibar.presentation.login.salesforce;

import app.ui.common.BaseView;

public interface SalesforceLoginView extends BaseView {
    void navigateToHome(String userId);
    void showError();
}
