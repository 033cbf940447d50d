/*
 * Wraps the row_unvalidated_local layout, a ConstraintLayout with an image, three texts and two
 * buttons, in typed fields. inflate builds the row from the layout resource, optionally adds it to
 * the parent and hands the new view to bind. bind finds each child by id and constructs the object
 * only when all are present, otherwise throwing with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class UnvalidatedLocalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id btn_detail; btnValidate likewise uses btn_validate, the only ids here whose
   * spelling differs from their field names.
   */
  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnValidate;

  @NonNull
  public final ImageView ivLocal;

  @NonNull
  public final TextView tvLocalCif;

  @NonNull
  public final TextView tvLocalName;

  @NonNull
  public final TextView tvLocalPhone;

  private UnvalidatedLocalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDetail,
      @NonNull Button btnValidate, @NonNull ImageView ivLocal, @NonNull TextView tvLocalCif,
      @NonNull TextView tvLocalName, @NonNull TextView tvLocalPhone) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnValidate = btnValidate;
    this.ivLocal = ivLocal;
    this.tvLocalCif = tvLocalCif;
    this.tvLocalName = tvLocalName;
    this.tvLocalPhone = tvLocalPhone;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false returns the inflated view itself, which bind needs, while
   * still giving it layout params from parent. When attachToParent is true, the view is then added
   * by hand. Passing true to inflate would make it return parent instead, and bind would search
   * the wrong root.
   */
  @NonNull
  public static UnvalidatedLocalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_unvalidated_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails with ClassCastException at the final cast, but
   * only after all the ids have been found.
   */
  @NonNull
  public static UnvalidatedLocalBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps in id the view that was not found.
    missingId: {
      id = R.id.btn_detail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_validate;
      Button btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.ivLocal;
      ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.tvLocalCif;
      TextView tvLocalCif = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalCif == null) {
        break missingId;
      }

      id = R.id.tvLocalName;
      TextView tvLocalName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalName == null) {
        break missingId;
      }

      id = R.id.tvLocalPhone;
      TextView tvLocalPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhone == null) {
        break missingId;
      }

      return new UnvalidatedLocalBinding((ConstraintLayout) rootView, btnDetail, btnValidate,
          ivLocal, tvLocalCif, tvLocalName, tvLocalPhone);
    }
    // For a row missing only its phone text, id still holds R.id.tvLocalPhone here, so the message
    // ends with a name of the form package:id/tvLocalPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
