/*
 * Static helpers that write a navigator and a presenter straight into an IssueTypeFragment's
 * fields.
 */
package app.issues2;

import app.navigation2.Navigator;

/**
 * Inject functionality for fragment
 */
public final class FragmentInjector {

	public static void setViewModelStore(IssueTypeFragment  fragment, Navigator navigator) {

		fragment.navigator = navigator;
	}

	public static void setHost (IssueTypeFragment fragment, IssueTypePresenter presenter) {
		fragment.presenter = presenter;
	}
}
