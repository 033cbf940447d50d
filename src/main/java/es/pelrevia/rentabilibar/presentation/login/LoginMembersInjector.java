/*
 * Static helpers that assign injected dependencies straight to LoginActivity fields, so those
 * fields must be visible from this package; each call overwrites the previous value.
 */
package es.pelrevia.rentabilibar.presentation.login;

import app.navigation2.Navigator;

public final class LoginMembersInjector {

    public static void injectViewModelFactory(LoginActivity activity,
                                              LoginPresenter viewModelFactory) {
        activity.loginPresenter = viewModelFactory;
    }

    public static void injectNavigator(LoginActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }
}
