/*
 * Display contract for the activation promo detail screen. A presenter calls it to show loading,
 * error, empty, offline and retry states, promo data, the steps of an activation flow, dialogs and
 * many single text fields. Most methods take no argument or one string, number or PromoModel, so
 * the view decides how each is laid out.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.activation;

import app.ui.common.BaseView;

import hilt.scope.ApiError;

import app.model4.PromoModel;

public interface ActivationPromoDetailView extends BaseView {

    void showLoading();

    /**
     * Section data arrives typed as ApiError here, as it does in showSectionList and
     * showSectionDetail.
     */
    void showSection(ApiError sectionData);

    void showPromoDetail(PromoModel data);

    /**
     * errorCode is a boxed Integer, so it may be null where no code is available, unlike the
     * String message beside it.
     */
    void showErrorMessage(Integer errorCode, String errorMessage);

    void hideLoading();

    void showEmptyState();

    void showRetryAction();

    void showConfirmation();

    void showSuccessDialog();

    /**
     * Takes four strings in the order phone number, code, terms, title; callers must keep this
     * order, since all four share one type.
     */
    void showActivationDialog(String phoneNumber, String code, String terms, String title);

    void showStep(int step);

    void showTerms();

    void hideTerms();

    void showCode(String code);

    void showCodeSent();

    void showInvalidCode();

    void showPhone(String phone);

    void showTitle(String title);

    void showHelp();

    void showSubtitle(String subtitle);

    void showCounter(int total);

    void showNext();

    void showBack();

    void showFinish();

    void showPromoSummary(PromoModel promo);

    void showMessage(String message);

    /**
     * The boolean says whether terms are shown alongside the promo state.
     */
    void showPromoState(PromoModel promoModel, boolean showTerms);

    void showRetry();

    void showLink(String url);

    void showEnabled();

    void showPosition(int current);

    void showCaption(String caption);

    void showBadge(String badge);

    void showPromoActivated(PromoModel promo);

    void showPair(String key, String value);

    void showIcon(String url);

    void showPromoError(PromoModel sectionName);

    void showPromoLoaded(PromoModel sectionName);

    void showPromoWithCode(PromoModel promo, String code);

    void showPendingState();

    void showDescription(String description);

    void showImage(String image);

    void showDate(String date);

    void showUrl(String url);

    void finishScreen();

    /**
     * Takes a nested PromoModel.GiftModal rather than the whole PromoModel.
     */
    void showPromoOption(PromoModel.GiftModal promoOption);

    void showIndex(int index);

    void showAmount(String promoItem);

    void showSectionList(ApiError sectionList);

    void showSectionDetail(ApiError sectionDetail);

    void resetState();

    void showWarning(String warning);

    void showPromoRedeemed(PromoModel promoModel);

    void showNotice(String status);

    void showRedeemSuccess();

    void showPromoExpired(PromoModel promoItem);

    void showQuantity(int quantity);

    void showTimeout();

    void showOffline();

    void showOnline();

    void showReload();

    void showTag(String tag);

    void showPromoCompleted(PromoModel promoModel);

    void showSuccess();

    void showFailure();

    void showEmptyList();

    void showHeader();

    void showFooter();

    void showDialog();

    void showPairValue(String label, String value);

    void dismissDialog();

    void showDetail();

    void showLabel(String label);

    void onActivated();

    void showSettings();

    void showCta(String cta);

    /**
     * Only startStep is a boxed Integer, so it alone may be null, while endStep and convertLabel
     * are plain ints.
     */
    void showProgressStep(int endStep, Integer startStep, int convertLabel);

    void showCancelled();

    void showRefresh();

    void disableJoinButton();

    void hideFooter();

    void showDefaultState();

    void showOutOfStock();

}
