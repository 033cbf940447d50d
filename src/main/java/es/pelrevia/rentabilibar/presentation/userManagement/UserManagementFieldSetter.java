package es.pelrevia.rentabilibar.presentation.userManagement;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class UserManagementFieldSetter {
  /**
   * Despite its name, this sets the viewFactory field; like the presenter field, it must be
   * package-visible.
   */
  public static void setPresenter(UserManagementActivity instance, ImageLoader fieldValue) {
    instance.viewFactory = fieldValue;
  }

  public static void setRouter(UserManagementActivity instance, UserManagementPresenter fieldValue) {
    instance.presenter = fieldValue;
  }
}
