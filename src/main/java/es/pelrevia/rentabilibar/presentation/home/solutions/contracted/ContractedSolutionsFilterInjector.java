/*
 * Contract the activity component is cast to, so it can inject ContractedSolutionsFilterActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.contracted;

public interface ContractedSolutionsFilterInjector {
  void injectFilterActivity(ContractedSolutionsFilterActivity contractedSolutionsFilterActivity);
}
