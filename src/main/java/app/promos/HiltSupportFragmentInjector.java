package app.promos;

/**
 * Injects the dependencies of a {@link NewsPromosFragment}.
 */
public interface HiltSupportFragmentInjector {
  /**
   * Called from the base fragment's inject(), which runs at most once per fragment instance.
   */
  void inject(NewsPromosFragment newsPromosFragment);
}
