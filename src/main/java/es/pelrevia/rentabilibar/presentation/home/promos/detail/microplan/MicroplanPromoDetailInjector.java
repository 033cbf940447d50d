/*
 * Component contract that fills in the injected fields of a MicroplanPromoDetailActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan;

public  interface MicroplanPromoDetailInjector {
  public abstract void injectActivity(MicroplanPromoDetailActivity microplanPromoDetailActivity);
  }
