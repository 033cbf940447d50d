/*
 * Lets the activity component inject FormationsActivity's fields.
 */
package es.pelrevia.rentabilibar.ui.formations;

/**
 * The activity component implements this, like every screen's injector.
 */
public interface FormationsActivityInjector {
  void inject(FormationsActivity activity);
}
