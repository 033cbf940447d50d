/*
 * Callbacks the solution detail screen exposes to whoever drives it. They cover loading state, the
 * solution and its service, favorite status, prices, hiring options, confirmation, errors and
 * simple messages. showLoading() and hideLoading() bracket work in progress; the rest render
 * results or prompt the user. The interface holds no state of its own.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.detail;

import app.ui.common.BaseView;

import app.model4.UserModel;
import app.model4.HiringResult;

import app.model5.ServiceModel;
import app.model5.ServiceSupplier;
import app.model5.SolutionModel;

public interface SolutionDetailView extends BaseView {
  void hideLoading();

  void showSolutionDetail(String eventId, SolutionModel solution, ServiceModel service);

  void setFavorite(boolean shouldBookmark);

  void showSolutionError(String solutionName, HiringResult result);

  void showSolution(UserModel user);

  void showDialog(String title, String description, String buttonText);

  void showHiringOptions(ServiceSupplier serviceSupplier);

  void showToast(String message);

  void showSolutionInfo(ServiceModel serviceModel, String urlSSI);

  void showConfirmation(final String title, SolutionModel solution, ServiceModel serviceModel,
      final String eventId);

  /**
   * isContracted and selectedSolution go alongside the solution being priced, so prices can be
   * shown against a current choice.
   */
  void showPrices(SolutionModel solution, boolean isContracted, SolutionModel selectedSolution,
      int feeId);

  void showLoading();
}
