/*
 * Lets the activity component inject LoansActivity's fields.
 */
package es.pelrevia.rentabilibar.ui.loans;

/**
 * The activity component implements this, like every screen's injector.
 */
public interface LoansActivityInjector {
  void inject(LoansActivity activity);
}
