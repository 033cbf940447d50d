/*
 * Static setters, each assigning one dependency unchanged to a StoreActivationActivity field:
 * either the image loader or the store activation presenter.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce.activation;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class StoreActivationActivityMembersInjector {
   public static void injectWidget(StoreActivationActivity activity, ImageLoader imageLoader) {
      activity.imageLoader = imageLoader;
   }

   public static void injectHelper(StoreActivationActivity activity, StoreActivationPresenter presenter) {
      activity.presenter = presenter;
   }
}
