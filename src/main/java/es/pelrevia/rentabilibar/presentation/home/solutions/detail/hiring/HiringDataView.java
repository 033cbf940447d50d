/*
 * Callbacks the hiring flow drives on its screen: showing the hiring for a PIN code, dialogs,
 * errors, the current step and closing.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring;

import app.ui.common.BaseView;

import app.model4.HiringResult;
import app.model4.PinCodeModel;

public interface HiringDataView extends BaseView {
  void showHiring(PinCodeModel pinCode, boolean isContracted);

  void showHiringDialog(String title, String description, String buttonMessage);

  void close();

  void showHiringError(HiringResult result);

  void showStep(int step);
}
