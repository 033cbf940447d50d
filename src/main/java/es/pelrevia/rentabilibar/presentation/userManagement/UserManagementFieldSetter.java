package es.pelrevia.rentabilibar.presentation.userManagement;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class UserManagementFieldSetter {
  /**
   * Despite its name, this sets the imageLoader field; like the router field, it must be
   * package-visible.
   */
  public static void setPresenter(UserManagementActivity instance, ImageLoader fieldValue) {
    instance.imageLoader = fieldValue;
  }

  public static void setRouter(UserManagementActivity instance, UserManagementRouter fieldValue) {
    instance.router = fieldValue;
  }
}
