/*
 * Static setters that overwrite the contracted fragment's package-visible fields, replacing any
 * earlier value.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.contracted;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

import app.navigation2.Navigator;

public final class ContractedSolutionsFragmentInjections {
  public static void injectWidget(ContractedSolutionsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The parameter named viewModel is a Navigator and lands in the navigator field.
   */
  public static void injectViewModel(ContractedSolutionsFragment instance, Navigator viewModel) {
    instance.navigator = viewModel;
  }
}
