/*
 * BaseLocalDialog casts its component to this type to inject LocalSelectorDialog.
 */
package es.pelrevia.rentabilibar.presentation.local;

public interface LocalSelectorFragmentInjector {
  void inject(LocalSelectorDialog fragment);
}
