/*
 * LocalCifActivityBase casts its component to this type to inject LocalCifActivity.
 */
package es.pelrevia.rentabilibar.presentation.locals.cif;

public interface LocalCifActivityInjector {
  void inject(LocalCifActivity activity);
}
