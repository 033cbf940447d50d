package app.di;

/**
 * Injects the screens of the gift catalogue, my gifts and redeeming.
 */
interface GiftsInjections extends ScreenScope {
}
