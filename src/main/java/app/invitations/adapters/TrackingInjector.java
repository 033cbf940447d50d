package app.invitations.adapters;

/**
 * Injects the dependencies of a {@link UsersListFragment}.
 */
public interface TrackingInjector {
  /**
   * Called from the base fragment's inject(), which runs at most once per fragment instance.
   */
  void inject(UsersListFragment usersManagementFragment);
}
