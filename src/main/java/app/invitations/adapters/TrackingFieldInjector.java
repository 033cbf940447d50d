/*
 * Static setters that store each given dependency straight into a package-visible field of a
 * UsersListFragment, with no null check, so a null argument is stored as is and a later call
 * overwrites an earlier value; roleLabels receives an ImageLoader.
 */
package app.invitations.adapters;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

import app.ui2.DialogHelper;

import app.navigation2.Navigator;

/**
 * Sets the injected fields of a {@link UsersListFragment}.
 */
public final class TrackingFieldInjector {
  public static void injectRoleLabels(UsersListFragment usersManagementFragment, ImageLoader imageLoader) {
    usersManagementFragment.roleLabels = imageLoader;
  }

  public static void injectModalDialog(UsersListFragment usersManagementFragment, DialogHelper dialogHelper) {
    usersManagementFragment.modalDialog = dialogHelper;
  }

  public static void injectNavigator(UsersListFragment usersManagementFragment, Navigator navigator) {
    usersManagementFragment.navigator = navigator;
  }

  public static void injectPresenter(UsersListFragment usersManagementFragment,
      UsersManagementPresenter usersManagementPresenter) {
    usersManagementFragment.presenter = usersManagementPresenter;
  }
}
