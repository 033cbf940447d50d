/*
 * Implemented by the generated component; HiltLoginActivity casts to it to inject LoginActivity.
 */
package es.pelrevia.rentabilibar.presentation.login;

public interface LoginInjector {
    void inject(LoginActivity activity);
}
