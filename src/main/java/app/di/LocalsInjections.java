package app.di;

/**
 * Injects the screens of locals, members, users and the profile.
 */
interface LocalsInjections extends ScreenScope {
}
