/*
 * Static setter that assigns a LocalDetailPresenter to LocalDetailActivity's presenter field.
 */
package es.pelrevia.rentabilibar.presentation.locals.detail;

public final class LocalDetailActivityMembers {
  public static void injectPresenter(LocalDetailActivity instance, LocalDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
