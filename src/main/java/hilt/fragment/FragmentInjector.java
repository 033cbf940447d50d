package hilt.fragment;

/**
 * Injects the dependencies of an ActivatedPromosFragment.
 */
public interface FragmentInjector {
	/**
	 * Called from HiltFragment.inject().
	 */
	void injectFragment(ActivatedPromosFragment fragment);
}
