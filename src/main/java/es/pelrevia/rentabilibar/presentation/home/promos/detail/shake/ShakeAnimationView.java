/*
 * Screen contract for the shake animation: showAnimation receives the promo's Gifts, and
 * onAnimationEnd pairs with it.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.shake;

import app.ui.common.BaseView;
import app.model4.PromoModel;

public  interface ShakeAnimationView extends BaseView {
  public abstract void showAnimation(PromoModel.Gifts gifts);
  public abstract void onAnimationEnd(  );
  }
