package es.pelrevia.rentabilibar.presentation.home.promos.order;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

/**
 * Static setters that write the image loader and presenter into PromoOrderActivity fields, which
 * must be reachable from this package.
 */
public final class PromoOrderMembers {
  public static void setWidget(PromoOrderActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
    }
  public static void setViewModel(PromoOrderActivity instance, PromoOrderPresenter presenter) {
    instance.presenter = presenter;
    }
  }
