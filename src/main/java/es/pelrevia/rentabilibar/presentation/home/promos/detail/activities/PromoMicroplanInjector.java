/*
 * Contract that the activity component implements, so that
 * PromoMicroplanDetailActivityBase.inject() can inject a PromoMicroplanActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.activities;

public interface PromoMicroplanInjector {

    abstract void injectPromoMicroplan(PromoMicroplanActivity activity);
}
