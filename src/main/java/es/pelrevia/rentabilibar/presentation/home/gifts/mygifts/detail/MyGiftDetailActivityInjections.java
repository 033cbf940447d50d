/*
 * Static setters that write an ImageLoader and a GiftDetailPresenter into a MyGiftDetailActivity,
 * one field per call, overwriting any earlier value.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class MyGiftDetailActivityInjections {
    public static void setWidget(MyGiftDetailActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setPresenter(MyGiftDetailActivity instance, GiftDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
