package api;

import app.model4.LoginModel;
import results.LoginResult;

/**
 * Current session id, login state and persistence.
 */
public interface SessionState {
  String getSessionId();

  boolean isLoggedIn();

  /**
   * Takes the session in already serialized form.
   */
  void saveSession(String serialized);

  boolean isFirstLogin();

  LoginResult login(LoginModel credentials);

  boolean isSessionValid();
}
