/*
 * Static setter placing the HelpPresenter into HelpActivity's presenter field.
 */
package es.pelrevia.rentabilibar.presentation.help;

public final class HelpMembersInjector {
  public static void injectPresenter(HelpActivity instance, HelpPresenter presenter) {
    instance.presenter = presenter;
  }
}
