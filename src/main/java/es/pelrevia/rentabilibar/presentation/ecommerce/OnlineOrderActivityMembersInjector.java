/*
 * Static setters that each assign one dependency, as given, to an OnlineOrderActivity field:
 * either the image loader or the ecommerce presenter.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class OnlineOrderActivityMembersInjector {
   public static void injectWidget(OnlineOrderActivity activity, ImageLoader imageLoader) {
      activity.imageLoader = imageLoader;
   }

   public static void injectHelper(OnlineOrderActivity activity, EcommercePresenter presenter) {
      activity.presenter = presenter;
   }
}
