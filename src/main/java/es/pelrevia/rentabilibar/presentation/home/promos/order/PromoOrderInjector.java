/*
 * Component contract that fills in the injected fields of a PromoOrderActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.order;

public  interface PromoOrderInjector {
  public abstract void injectActivity(PromoOrderActivity promoOrderActivity);
  }
