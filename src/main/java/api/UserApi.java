package api;

import app.model.DeleteAccountRequest;
import app.model.UserUpdateRequest;
import app.model4.UserModel;
import app.model6.UpdateUserResult;
import app.model6.UserResult;

/**
 * Current user data, update, account deletion and the local user cache.
 */
public interface UserApi {
  /**
   * Passing true fetches the user again before reading the stored one.
   */
  UserModel getUser(boolean forceRefresh);

  UpdateUserResult updateUser(UserUpdateRequest updateUserRequest);

  /**
   * Fetches the user and shortcuts from the backend and stores them.
   */
  UserResult fetchUser();

  boolean deleteAccount(DeleteAccountRequest reason);

  void clearUserCache();
}
