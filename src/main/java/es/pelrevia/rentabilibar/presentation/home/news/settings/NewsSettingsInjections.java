/*
 * Static setter that assigns the NewsSettingsPresenter field of a NewsSettingsActivity directly,
 * with no null check.
 */
package es.pelrevia.rentabilibar.presentation.home.news.settings;

public final class NewsSettingsInjections {
    public static void injectPresenter(NewsSettingsActivity injectee, NewsSettingsPresenter presenter) {
        injectee.presenter = presenter;
    }
}
