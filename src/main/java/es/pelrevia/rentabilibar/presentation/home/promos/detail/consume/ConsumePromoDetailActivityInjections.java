/*
 * Static setters that write the ImageLoader and PromoDetailPresenter into a
 * ConsumePromoDetailActivity's fields directly. They do no null or type checks.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.consume;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class ConsumePromoDetailActivityInjections {
    public static void injectWidget(ConsumePromoDetailActivity injectee, ImageLoader widget) {
        injectee.imageLoader = widget;
    }

    public static void injectPresenter(ConsumePromoDetailActivity injectee, PromoDetailPresenter presenter) {
        injectee.presenter = presenter;
    }
}
