package es.pelrevia.rentabilibar.presentation.locals.validation;

import app.ui.common.BaseView;

import app.model4.UserModel;

public interface ValidationView extends BaseView {
  void showName(String user);

  void showLoading();

  void hideLoading();

  void showTitle(String title);

  void showMessage(String message);

  void showLocal(String token);

  /**
   * Receives the whole UserModel, while the other show methods take single strings.
   */
  void showValidation(UserModel userModel);
}
