/*
 * Static setter that stores a LocalCifPresenter in LocalCifActivity's presenter field.
 */
package es.pelrevia.rentabilibar.presentation.locals.cif;

public final class LocalCifActivityMembers {
  public static void injectPresenter(LocalCifActivity instance, LocalCifPresenter presenter) {
    instance.presenter = presenter;
  }
}
