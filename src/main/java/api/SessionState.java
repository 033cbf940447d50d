package api;

import app.model4.LoginModel;
import app.model6.LoginResult;

/**
 * Current login state, login and logout, and the deep link kept across a logout.
 */
public interface SessionState {
  LoginResult login(LoginModel loginModel);

  boolean isUserLogged();

  boolean isFingerprintActivated();

  void saveDeepLink(String deepLinkToSave);

  /**
   * Read-and-clear: a stored link is handed out once.
   */
  String getDeepLink();

  boolean logout();
}
