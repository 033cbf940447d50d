/*
 * LocalDetailActivityBase casts its component to this type to inject LocalDetailActivity.
 */
package es.pelrevia.rentabilibar.presentation.locals.detail;

public interface LocalDetailActivityInjector {
  void inject(LocalDetailActivity activity);
}
