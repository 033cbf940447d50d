/*
 * Contract the microplan promo detail screen implements on top of BaseView. Its methods render a
 * promo and its kits, points, expiration, legal terms, dialogs and errors. Every method returns
 * void, so the screen only takes commands through this interface and sends nothing back by it.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan;

import app.ui.common.BaseView;
import hilt.scope.ApiError;
import app.model4.PromoModel;

public  interface MicroplanPromoDetailView extends BaseView {
  /**
   * Paired with disableJoinButtons; neither takes arguments, so which buttons count as join
   * buttons is decided by the implementation.
   */
  public abstract void enableJoinButtons(  );
  public abstract void disableJoinButtons(  );
  /**
   * Five callbacks here take the same ApiError (showErrorAndExit, showError3, showError,
   * showErrorWithExtraPoints, showErrorDialog); the signatures do not tell them apart, so the
   * caller picks one and the implementation defines what each does.
   */
  public abstract void showErrorAndExit(ApiError error);
  public abstract void showError3(ApiError error);
  public abstract void showError(ApiError error);
  public abstract void showPromoDetails(PromoModel promoModel);
  public abstract void trackScreen(  );
  public abstract void showCongratulationsDialog(  );
  public abstract void showAlreadyParticipating(  );
  /**
   * All four values are plain strings rather than resource ids, so the caller passes text that is
   * ready to display for the dialog body and both button labels.
   */
  public abstract void showInfoDialog(String text, String description, String approve, String cancel);
  public abstract void showActiveExtraPoints(int points);
  public abstract void hideLegalTerms(  );
  /**
   * Shows a legal base's label, linked to its page when it has one, with its check box.
   */
  public abstract void showLegalTerms(String label, String link);
  /**
   * Takes the same label and link pair as showLegalTerms; hideSecondaryLegalTerms is its
   * counterpart.
   */
  public abstract void showSecondaryLegalTerms(String label, String link);
  public abstract void showJoinButton(  );
  public abstract void showSignUpSuccessDialog(  );
  public abstract void showFooterText(String string);
  public abstract void showKitJoinedDialog(  );
  public abstract void showNewExtraPoints(int points);
  public abstract void hideSecondaryLegalTerms(  );
  public abstract void dismissDialogs(  );
  /**
   * Several renderers receive the whole PromoModel rather than single fields, so each
   * implementation reads only the parts it needs.
   */
  public abstract void showGifts(PromoModel promoModel);
  public abstract void trackPromoDetail(PromoModel promoModel, boolean boolean_);
  public abstract void showLoading(  );
  public abstract void showBox(int int_);
  public abstract void showExpiration(String string);
  public abstract void onEmptyState(  );
  public abstract void loadPromoImage(String id);
  public abstract void showSteps(PromoModel promoModel);
  public abstract void showKitImage(PromoModel promoModel);
  public abstract void showKitSelectionDialog(PromoModel promoModel);
  public abstract void showContent(String string);
  public abstract void showHeader(String string);
  public abstract void showMandatoryKitWarning(  );
  public abstract void setToolbarBadge(int int_);
  public abstract void showErrorWithExtraPoints(ApiError error);
  public abstract void showErrorDialog(ApiError error);
  public abstract void showPromoDetailButton(  );
  public abstract void showKits(PromoModel promoModel);
  public abstract void showTotalPoints(int int_);
  public abstract void hideExpiration(  );
  public abstract void showKitNotRequested(  );
  public abstract void showTitle(String string);
  public abstract void showKitsSelector(PromoModel promoModel);
  public abstract void showKitRequested(  );
  public abstract void showOutOfStockError(  );
  public abstract void showInsufficientPointsError(  );
  public abstract void showKitRequestedDialog(  );
  public abstract void showTopJoinButton(  );
  /**
   * Three ints told apart only by position; caller and implementation must agree on their order.
   */
  public abstract void showPoints(int int_, int int_1, int int_2);
  public abstract void showRetry(  );
  /**
   * Takes the promo along with a separate string, so the name shown need not come from the model.
   */
  public abstract void showKitName(PromoModel promoModel, String string);
  public abstract void showKitsCounter(PromoModel promoModel);
  }
