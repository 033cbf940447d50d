/*
 * BaseLocalActivity casts its component to this type to inject LocalSelectorActivity.
 */
package es.pelrevia.rentabilibar.presentation.local;

public interface LocalSelectorActivityInjector {
  void inject(LocalSelectorActivity activity);
}
