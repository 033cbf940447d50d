package es.pelrevia.rentabilibar.presentation.pincode;

import app.ui.common.BaseView;
import app.model4.PromoModel;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
public interface PinCodeView extends BaseView {
    void showError(String message);
    void onPinVerified();
    void showCardDetails(PromoModel cardDetails, String pan, String expiryDate);
    /**
     * attempts is the count of remaining tries, and showError carries a message string.
     */
    void showRemainingAttempts(int attempts);
    void hideLoading();
}
