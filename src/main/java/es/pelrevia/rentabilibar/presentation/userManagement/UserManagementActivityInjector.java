/*
 * Declares the single method through which the activity component injects UserManagementActivity.
 */
package es.pelrevia.rentabilibar.presentation.userManagement;

public interface UserManagementActivityInjector {
  void inject(UserManagementActivity activity);
}
