/*
 * Declares the single method through which the fragment component injects TutorialFragment.
 */
package es.pelrevia.rentabilibar.presentation.tutorial;

public interface TutorialFragmentInjector {
  void inject(TutorialFragment fragment);
}
