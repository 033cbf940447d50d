package app.di;

/**
 * Injects the screens of age gate, tutorial, login, web sign-in, local selector.
 */
interface OnboardingInjections extends ScreenScope {
}
