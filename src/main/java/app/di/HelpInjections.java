package app.di;

/**
 * Injects the screens of incidents, help and contact.
 */
interface HelpInjections extends ScreenScope {
}
