/*
 * Static setters that write a Navigator and a ValidationPresenter directly into
 * ValidationActivity's navigator and presenter fields.
 */
package es.pelrevia.rentabilibar.presentation.locals.validation;

import app.navigation2.Navigator;

public final class ValidationActivityMembers {
  public static void injectRouter(ValidationActivity instance, Navigator router) {
    instance.navigator = router;
  }

  public static void injectPresenter(ValidationActivity instance, ValidationPresenter presenter) {
    instance.presenter = presenter;
  }
}
