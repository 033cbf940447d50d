/*
 * Contract the activity component is cast to, so it can inject SolutionDetailActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.detail;

public interface SolutionDetailInjector {
  void injectActivity(SolutionDetailActivity solutionDetailActivity);
}
