/*
 * Contract the gift detail activity's component is cast to for field injection.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.detail;

public interface GiftDetailActivityInjector {
  void injectGiftDetailActivity(GiftDetailActivity giftDetailActivity);
}
