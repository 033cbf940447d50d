/*
 * Contract the activity component is cast to, so it can inject AvailableSolutionsFilterActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.available;

public interface AvailableSolutionsFilterInjector {
  void injectFilterActivity(AvailableSolutionsFilterActivity availableSolutionsFilterActivity);
}
