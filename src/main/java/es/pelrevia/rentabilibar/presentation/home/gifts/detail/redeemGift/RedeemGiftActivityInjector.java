/*
 * Type that RedeemGiftActivityBase.inject() casts its component to, so the component can fill a
 * RedeemGiftActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift;

/**
 * Interface de inyección para RedeemGiftActivity
 */
public interface RedeemGiftActivityInjector {
    void injectActivity(es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftActivity activity);
}
