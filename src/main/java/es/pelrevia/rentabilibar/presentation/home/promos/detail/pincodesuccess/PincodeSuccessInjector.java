/*
 * Component contract that fills in the injected fields of a PincodeSuccessActivity.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.pincodesuccess;

public  interface PincodeSuccessInjector {
  public abstract void injectActivity(PincodeSuccessActivity pincodeSuccessActivity);
  }
