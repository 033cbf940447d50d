package app.di;

/**
 * Injects the screens of solutions, their hiring and the web pages.
 */
interface SolutionsInjections extends ScreenScope {
}
