package es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring;

/**
 * Static setter that writes presenter directly, replacing any earlier value.
 */
public final class HiringsDataInjections {
  public static void injectPresenter(HiringsDataActivity instance, HiringDataPresenter presenter) {
    instance.presenter = presenter;
  }
}
