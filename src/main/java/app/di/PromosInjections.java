package app.di;

/**
 * Injects the screens of promotions, their details and the pincode.
 */
interface PromosInjections extends ScreenScope {
}
