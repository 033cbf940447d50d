/*
 * Static setters that write the detail activity's package-visible fields directly, replacing prior
 * values.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.detail;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class SolutionDetailInjections {
  public static void injectWidget(SolutionDetailActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The parameter named navigator is a SolutionDetailPresenter and goes into the presenter field.
   */
  public static void injectNavigator(SolutionDetailActivity instance,
      SolutionDetailPresenter navigator) {
    instance.presenter = navigator;
  }
}
