/*
 * Contract for the pincode success screen. Three getters read the pincode, phone and promo data,
 * and the void methods switch labels, icons and form fields or close the screen.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.pincodesuccess;

import java.util.HashMap;

import app.ui.common.BaseView;
import app.model4.FormField;

public  interface PincodeSuccessView extends BaseView {
  public abstract String getPincode(  );
  public abstract void showError(String string);
  public abstract String getPhone(  );
  public abstract void setAddress(String string);
  public abstract void setPhone(String string);
  /**
   * A HashMap of strings, so every key and value is passed as text.
   */
  public abstract HashMap<String,String> getPromoData(  );
  public abstract void showAcceptLabel(  );
  public abstract void dismiss(  );
  public abstract void showSmileIcon(  );
  public abstract void showSadIcon(  );
  public abstract void showPincodeFields(  );
  /**
   * Adds one field per call, so a form with several fields takes one call for each.
   */
  public abstract void addPincodeField(FormField formField);
  public abstract void showSendLabel(  );
  }
