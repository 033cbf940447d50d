/*
 * Static setters that put the ImageLoader and PromoActivationPresenter straight into an
 * ActivationPromoDetailActivity's fields. They do no checks, so whatever is passed, including
 * null, is stored.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.activation;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class ActivationPromoDetailInjections {
    public static void injectWidget(ActivationPromoDetailActivity injectee, ImageLoader widget) {
        injectee.imageLoader = widget;
    }

    public static void injectPresenter(ActivationPromoDetailActivity injectee, PromoActivationPresenter presenter) {
        injectee.presenter = presenter;
    }
}
