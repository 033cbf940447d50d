package app.issues2;

/**
 * Inject functionality to fragment
 */
public interface FragmentInjectable {
	/**
	 * BaseHiltFragment casts the object returned by X6 to this type to inject.
	 */
	void inject(IssueTypeFragment fragment);
}
