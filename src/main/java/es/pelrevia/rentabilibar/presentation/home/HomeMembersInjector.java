/*
 * Static setters that write the HomePresenter and the HomeDependencyFactory into HomeActivity's
 * fields.
 */
package es.pelrevia.rentabilibar.presentation.home;

import app.session.HomeDependencyFactory;

public final class HomeMembersInjector {
  public static void injectPresenter(HomeActivity instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }

  /**
   * Writes the factory into the field named homeRouter.
   */
  public static void injectFactory(HomeActivity instance, HomeDependencyFactory homeRouter) {
    instance.homeRouter = homeRouter;
  }
}
