/*
 * BaseLocalsActivity casts its component to this type to inject LocalsActivity.
 */
package es.pelrevia.rentabilibar.presentation.locals;

public interface LocalsActivityInjector {
  void inject(LocalsActivity activity);
}
