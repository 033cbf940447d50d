/*
 * Contract the help activity's component is cast to for field injection.
 */
package es.pelrevia.rentabilibar.presentation.help;

public interface HelpActivityInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
