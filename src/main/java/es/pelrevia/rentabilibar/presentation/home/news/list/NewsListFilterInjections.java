/*
 * Static setters that store an ImageLoader, a Navigator and a NewsListPresenter into a
 * NewsListFilterFragment, one field per call; each overwrites whatever the field held.
 */
package es.pelrevia.rentabilibar.presentation.home.news.list;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

import app.navigation2.Navigator;

public final class NewsListFilterInjections {
    public static void setWidget(NewsListFilterFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setNavigator(NewsListFilterFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void setPresenter(NewsListFilterFragment instance, NewsListPresenter presenter) {
        instance.presenter = presenter;
    }
}
