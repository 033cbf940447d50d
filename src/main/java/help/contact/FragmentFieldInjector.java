/*
 * Static setters used to fill a ContactTabFragment's package-visible fields; each one assigns its
 * argument directly, so a later call overwrites an earlier value and a null argument is stored
 * unchecked.
 */
package help.contact;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

import app.ui2.DialogHelper;

import app.navigation2.Navigator;

/**
 * Sets the injected fields of a {@link ContactTabFragment}.
 */
public final class FragmentFieldInjector {
  public static void injectImageLoader(ContactTabFragment contactTabFragment, ImageLoader imageLoader) {
    contactTabFragment.imageLoader = imageLoader;
  }

  public static void injectModalDialog(ContactTabFragment contactTabFragment, DialogHelper dialogHelper) {
    contactTabFragment.modalDialog = dialogHelper;
  }

  public static void injectNavigator(ContactTabFragment contactTabFragment, Navigator navigator) {
    contactTabFragment.navigator = navigator;
  }

  public static void injectPresenter(ContactTabFragment contactTabFragment,
      ContactIssuePresenter contactIssuePresenter) {
    contactTabFragment.presenter = contactIssuePresenter;
  }
}
