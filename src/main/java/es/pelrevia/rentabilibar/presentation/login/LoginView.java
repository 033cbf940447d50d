/*
 * View contract for login: loading indicator, error and invalid-input messages, password recovery
 * and navigation home.
 */
package es.pelrevia.rentabilibar.presentation.login;

import app.ui.common.BaseView;

public interface LoginView extends BaseView {
    void navigateToHome();
    void showError(String message);
    void showInvalidInput();
    void showLoading();
    void hideLoading();
    void showPasswordRecovery();
}
