/*
 * A single static setter that assigns the given presenter to the activity's presenterRedeem field.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift;

/**
 * Inyección de campos para RedeemGiftActivity
 */
public final class RedeemGiftFieldInjector {
    
    public static void injectPresenter(es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftActivity activity, 
                                       es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftPresenter presenter) {
        // Overwrites any earlier value and accepts null without a check.
        activity.presenterRedeem = presenter;
    }
}
