package app.di;

/**
 * Injects the screens of the news feed, topics, articles and podcasts.
 */
interface NewsInjections extends ScreenScope {
}
