/*
 * Static setter that places a LocalsPresenter in LocalsActivity's presenter field.
 */
package es.pelrevia.rentabilibar.presentation.locals;

public final class LocalsActivityMembers {
  public static void injectPresenter(LocalsActivity instance, LocalsPresenter presenter) {
    instance.presenter = presenter;
  }
}
