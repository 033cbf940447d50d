/*
 * Contract that the activity component implements; ConsumePromoDetailActivityBase.inject() calls
 * it once per activity.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.consume;

public interface ConsumePromoDetailActivityInjector {
  abstract void injectConsumePromoDetail(ConsumePromoDetailActivity instance);
}
