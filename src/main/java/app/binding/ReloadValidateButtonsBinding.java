/*
 * Wraps an already inflated button bar: a ConstraintLayout that holds a reload button and a
 * validate button. Only bind is offered, so the views must already exist in a tree the caller
 * built.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.pelrevia.rentabilibar.R;

public final class ReloadValidateButtonsBinding {
  private final ConstraintLayout rootView;

  public final Button buttonRefresh;

  public final Button buttonValidate;

  /**
   * Parameter names differ from the fields: the button under the reload-purchases ID is stored as
   * buttonRefresh, and the validate button as buttonValidate.
   */
  private ReloadValidateButtonsBinding(ConstraintLayout rootView,
      Button reloadPurchasesButton, Button validateButton) {
    this.rootView = rootView;
    this.buttonRefresh = reloadPurchasesButton;
    this.buttonValidate = validateButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReloadValidateButtonsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonReloadPurchases;
      Button reloadPurchasesButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reloadPurchasesButton == null) {
        break missingId;
      }

      id = R.id.buttonValidate;
      Button validateButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new ReloadValidateButtonsBinding((ConstraintLayout) rootView, reloadPurchasesButton,
          validateButton);
    }
    // Reached when either lookup returns null; id then names whichever view was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
