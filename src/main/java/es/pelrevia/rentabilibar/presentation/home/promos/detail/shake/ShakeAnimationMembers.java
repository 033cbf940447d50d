package es.pelrevia.rentabilibar.presentation.home.promos.detail.shake;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

/**
 * Static setters that assign the image loader and presenter straight into ShakeAnimationActivity
 * fields, so those fields must be reachable from this package.
 */
public final class ShakeAnimationMembers {
  public static void setWidget(ShakeAnimationActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
    }
  /**
   * Named setViewModel but stores the presenter.
   */
  public static void setViewModel(ShakeAnimationActivity instance,
                               ShakeAnimationPresenter presenter) {
    instance.presenter = presenter;
    }
  }
