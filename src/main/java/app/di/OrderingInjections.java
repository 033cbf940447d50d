package app.di;

/**
 * Injects the screens of products and online ordering.
 */
interface OrderingInjections extends ScreenScope {
}
