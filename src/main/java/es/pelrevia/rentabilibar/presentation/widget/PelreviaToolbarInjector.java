package es.pelrevia.rentabilibar.presentation.widget;

/**
 * Implemented by the view component to inject PelreviaToolbar.
 */
public interface PelreviaToolbarInjector {
  void inject(PelreviaToolbar toolbar);
}
