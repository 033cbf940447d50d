/*
 * Holds typed references to the pincode dialog's views, inflated from
 * R.layout.modal_confirmation_formation with a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind fetches the seven required children in order and throws with the
 * resource name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

/** View binding for R.layout.modal_confirmation_formation. */
public final class PincodeDialogBinding {
  private final ConstraintLayout rootView;

  public final Button btnAccess;

  public final Button btnCancel;

  public final TextView description;

  public final EditText pincodeInput;

  public final LinearLayout pointsSection;

  public final TextView title;

  public final TextView pointsText;

  private PincodeDialogBinding(ConstraintLayout rootView, Button btnAccess, Button btnCancel,
      TextView description, EditText pincodeInput, LinearLayout pointsSection, TextView title,
      TextView pointsText) {
    this.rootView = rootView;
    this.btnAccess = btnAccess;
    this.btnCancel = btnCancel;
    this.description = description;
    this.pincodeInput = pincodeInput;
    this.pointsSection = pointsSection;
    this.title = title;
    this.pointsText = pointsText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PincodeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  public static PincodeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_confirmation_formation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PincodeDialogBinding bind(View rootView) {
    int id;
    // A null lookup leaves id set to that view's id and jumps to the throw, so the views after it
    // are not searched.
    missingId: {
      id = R.id.btnAccess;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than returning null.
      Button btnAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAccess == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The field pincodeInput maps to the id et_pincode, and pointsText further down maps to
      // tv_points.
      id = R.id.et_pincode;
      EditText pincodeInput = ViewBindings.findChildViewById(rootView, id);
      if (pincodeInput == null) {
        break missingId;
      }

      id = R.id.points_section;
      LinearLayout pointsSection = ViewBindings.findChildViewById(rootView, id);
      if (pointsSection == null) {
        break missingId;
      }

      // The title id comes from another package's R class; the layout's view must use that same
      // resource id.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a ConstraintLayout.
      return new PincodeDialogBinding((ConstraintLayout) rootView, btnAccess, btnCancel,
          description, pincodeInput, pointsSection, title, pointsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
