/*
 * Static setters that put the ImageLoader and the GiftDetailPresenter into GiftDetailActivity's
 * fields; each overwrites what the field held.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.detail;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class GiftDetailMembersInjector {
  /**
   * Named injectWidget, but it assigns the imageLoader field.
   */
  public static void injectWidget(GiftDetailActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(GiftDetailActivity instance, GiftDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
