/*
 * Contract the activity component is cast to, so it can inject HiringsDataActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring;

public interface HiringsDataInjector {
  void injectActivity(HiringsDataActivity hiringsDataActivity);
}
