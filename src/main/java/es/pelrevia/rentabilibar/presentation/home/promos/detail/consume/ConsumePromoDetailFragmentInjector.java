/*
 * Contract that the fragment component implements; ConsumePromoDetailFragmentBase.inject() calls
 * it once per fragment.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.consume;

public interface ConsumePromoDetailFragmentInjector {
  abstract void injectConsumePromoDetailFragment(ConsumePromoDetailFragment instance);
}
