package help.contact;

/**
 * Injects the dependencies of a {@link ContactTabFragment}.
 */
public interface FragmentInjector {
  /**
   * Called from the base fragment's inject(), which runs at most once per fragment instance.
   */
  void inject(ContactTabFragment contactTabFragment);
}
