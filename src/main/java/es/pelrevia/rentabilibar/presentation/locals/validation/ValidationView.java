/*
 * Validation screen contract: user name, email, phone and section title, loading and
 * manager-section toggles, and a callback with the updated user.
 */
package es.pelrevia.rentabilibar.presentation.locals.validation;

import app.ui.common.BaseView;

import app.model4.UserModel;

public interface ValidationView extends BaseView {
  void showName(String user);

  void showLoading();

  void hideLoading();

  void showSectionTitle(String localName);

  void showEmail(String email);

  void showPhone(String phone);

  void showManagerSection();

  void hideManagerSection();

  void onUserUpdated(UserModel userModel);
}
