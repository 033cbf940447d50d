/*
 * Declares the single method through which the activity component injects TutorialActivity.
 */
package es.pelrevia.rentabilibar.presentation.tutorial;

public interface TutorialActivityInjector {
  void inject(TutorialActivity activity);
}
