package es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring;

/**
 * Static setter that writes hiringDataPresenter directly, replacing any earlier value.
 */
public final class HiringsDataInjections {
  public static void injectPresenter(HiringsDataActivity instance, HiringDataPresenter presenter) {
    instance.hiringDataPresenter = presenter;
  }
}
