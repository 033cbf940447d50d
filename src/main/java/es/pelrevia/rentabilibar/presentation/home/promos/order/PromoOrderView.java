/*
 * Screen contract with one call that renders a promo from a string and a UserModel.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.order;

import app.ui.common.BaseView;
import app.model4.UserModel;

public  interface PromoOrderView extends BaseView {
  public abstract void showPromo(String string, UserModel userModel);
  }
