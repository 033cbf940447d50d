package api;

import app.model.PasswordRequest;
import app.model.UserUpdateRequest;
import app.model4.UserModel;
import results.UpdateUserResult;
import results.UserDetails;

/**
 * Current user data, update, password check and logout.
 */
public interface UserApi {
  /**
   * Passing true may return a cached user instead of fetching one.
   */
  UserModel getUser(boolean useCached);

  UpdateUserResult updateUser(UserUpdateRequest request);

  UserDetails getUserDetails();

  boolean isPasswordValid(PasswordRequest password);

  void logout();
}
