/*
 * Static setters that write dependencies directly into MicroplanPromoDetailActivity fields, so
 * those fields must be reachable from this package.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class MicroplanPromoDetailMembers {
  public static void setWidget(MicroplanPromoDetailActivity instance,
                               ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
    }
  /**
   * Despite its name, this assigns the presenter field.
   */
  public static void setViewModel(MicroplanPromoDetailActivity instance,
                               MicroplanPromoPresenter presenter) {
    instance.presenter = presenter;
    }
  }
