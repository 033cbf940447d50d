/*
 * Static setter that stores the injected ImageLoader in a ConsumePromoDetailFragment's field, with
 * no checks on the value.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.consume;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class ConsumePromoDetailFragmentInjections {

    public static void injectWidget(ConsumePromoDetailFragment injectee, ImageLoader widget) {
        injectee.imageLoader = widget;
    }
}
