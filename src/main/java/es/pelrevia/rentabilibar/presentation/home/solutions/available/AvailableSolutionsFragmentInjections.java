/*
 * Static setters that write the fragment's package-visible fields directly, replacing any earlier
 * value.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.available;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

import app.navigation2.Navigator;

public final class AvailableSolutionsFragmentInjections {
  public static void injectWidget(AvailableSolutionsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Despite its parameter name, this stores a Navigator in the navigator field.
   */
  public static void injectViewModel(AvailableSolutionsFragment instance, Navigator viewModel) {
    instance.navigator = viewModel;
  }
}
