package app.di;

/**
 * Injects the screens of purchases, points and their transfer.
 */
interface PointsInjections extends ScreenScope {
}
