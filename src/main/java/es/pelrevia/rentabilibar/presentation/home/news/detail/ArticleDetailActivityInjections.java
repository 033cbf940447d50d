/*
 * Static setters that store an ImageLoader and an ArticleDetailPresenter in an
 * ArticleDetailActivity, one field per call, replacing earlier values.
 */
package es.pelrevia.rentabilibar.presentation.home.news.detail;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class ArticleDetailActivityInjections {
    public static void setWidget(ArticleDetailActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setPresenter(ArticleDetailActivity instance, ArticleDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
