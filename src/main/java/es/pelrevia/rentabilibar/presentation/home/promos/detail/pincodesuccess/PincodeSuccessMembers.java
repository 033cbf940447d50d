/*
 * Static setter that writes the presenter into PincodeSuccessActivity's pincodeSuccessPresenter
 * field, which must be visible within this package.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.pincodesuccess;

public final class PincodeSuccessMembers {
  public static void setViewModel(PincodeSuccessActivity instance,
                               PincodeSuccessPresenter pincodeSuccessPresenter) {
    instance.pincodeSuccessPresenter = pincodeSuccessPresenter;
    }
  }
