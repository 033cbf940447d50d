/*
 * BaseValidationActivity casts its component to this type to inject ValidationActivity.
 */
package es.pelrevia.rentabilibar.presentation.locals.validation;

public interface ValidationActivityInjector {
  void inject(ValidationActivity activity);
}
