/*
 * Contract that the activity component implements. ActivationPromoDetailActivityBase.inject()
 * casts the component to this type and calls it once.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.activation;

public interface ActivationPromoDetailInjector {
  abstract void injectActivationPromoDetail(ActivationPromoDetailActivity instance);
}
