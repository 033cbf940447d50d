/*
 * Static setter that writes the presenter into LocalSelectorActivity's presenter field.
 */
package es.pelrevia.rentabilibar.presentation.local;

public final class LocalSelectorMembers {
  public static void injectPresenter(LocalSelectorActivity instance, LocalSelectorPresenter presenter) {
    instance.presenter = presenter;
  }
}
