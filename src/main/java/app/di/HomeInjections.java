package app.di;

/**
 * Injects the screens of the home shell, its dashboard and shortcut settings.
 */
interface HomeInjections extends ScreenScope {
}
