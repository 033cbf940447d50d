/*
 * Static setters that write the injected ImageLoader and ArticleDetailPresenter straight into a
 * PodcastDetailActivity's fields. This requires those fields to be visible in this package; a null
 * argument is stored as is.
 */
package es.pelrevia.rentabilibar.presentation.home.news.podcast;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class PodcastDetailInjections {
    public static void injectWidget(PodcastDetailActivity injectee, ImageLoader widget) {
        injectee.imageLoader = widget;
    }

    public static void injectPresenter(PodcastDetailActivity injectee, ArticleDetailPresenter presenter) {
        injectee.presenter = presenter;
    }
}
