/*
 * Callbacks for the redeem-gift screen: toggle loading, and show a redeem code, an error, a
 * message or a gift.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift;

import app.ui.common.BaseView;

import app.model4.GiftModel;

public interface RedeemGiftView extends BaseView {
    void showLoading();
    void hideLoading();
    void showRedeemCode(String code);
    void showError(String message);
    void showMessage(String message);
    void showGift(GiftModel gift);
}
