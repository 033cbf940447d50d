package app.di;

/**
 * Injects the screens of trainings and loans.
 */
interface TrainingsInjections extends ScreenScope {
}
