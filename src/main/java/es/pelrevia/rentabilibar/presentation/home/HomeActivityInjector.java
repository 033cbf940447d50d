/*
 * Contract the home activity's component is cast to for field injection.
 */
package es.pelrevia.rentabilibar.presentation.home;

public interface HomeActivityInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
