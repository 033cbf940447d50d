/*
 * Gives typed access to the views of the activity_pincode layout, whose RelativeLayout root holds
 * a barcode scanner, a pin-code input with a validate button, a toolbar and an included warning
 * layout. Both inflate overloads build the tree and pass its root to bind; the one-argument form
 * inflates with no parent. bind resolves each child by id in a fixed order and wraps the included
 * layout in its own binding. It constructs the object only once every lookup has succeeded, so
 * every public field is non-null after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.journeyapps.barcodescanner.BarcodeView;

import androidx.viewbinding.ViewBindings;
import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class PincodeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarcodeView barcodeScanner;

  @NonNull
  public final Button btnPinCodeValidate;

  @NonNull
  public final ImageView ivPincodeSmall;

  /**
   * Holds a UserLeadBinding over the included layout found under id layoutNoLocalsWarning, not the
   * raw view, so that layout's children are reached through this object.
   */
  @NonNull
  public final UserLeadBinding noLocalsWarning;

  @NonNull
  public final RelativeLayout layoutPincodesSelection;

  @NonNull
  public final LinearLayout llCapturePincode;

  @NonNull
  public final LinearLayout llInputPinCode;

  @NonNull
  public final TextInputEditText tiEditTextPinCode;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final TextView tvCapturePinDesc;

  @NonNull
  public final TextView tvCapturePinTitle;

  @NonNull
  public final TextView tvInputPinInfo;

  private PincodeBinding(@NonNull RelativeLayout rootView,
      @NonNull BarcodeView barcodeScanner,
      @NonNull Button btnPinCodeValidate, @NonNull ImageView ivPincodeSmall,
      @NonNull UserLeadBinding noLocalsWarning,
      @NonNull RelativeLayout layoutPincodesSelection, @NonNull LinearLayout llCapturePincode,
      @NonNull LinearLayout llInputPinCode, @NonNull TextInputEditText tiEditTextPinCode,
      @NonNull PelreviaToolbar toolbar, @NonNull TextView tvCapturePinDesc,
      @NonNull TextView tvCapturePinTitle, @NonNull TextView tvInputPinInfo) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnPinCodeValidate = btnPinCodeValidate;
    this.ivPincodeSmall = ivPincodeSmall;
    this.noLocalsWarning = noLocalsWarning;
    this.layoutPincodesSelection = layoutPincodesSelection;
    this.llCapturePincode = llCapturePincode;
    this.llInputPinCode = llInputPinCode;
    this.tiEditTextPinCode = tiEditTextPinCode;
    this.toolbar = toolbar;
    this.tvCapturePinDesc = tvCapturePinDesc;
    this.tvCapturePinTitle = tvCapturePinTitle;
    this.tvInputPinInfo = tvInputPinInfo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PincodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root sits in no container until
    // the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent, which bind relies
    // on. Attaching is done on the next lines, which call parent.addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PincodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.barcodeScanner;
      BarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btnPinCodeValidate;
      Button btnPinCodeValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnPinCodeValidate == null) {
        break missingId;
      }

      // The id is ivPincondeSmall while the field is ivPincodeSmall. A missing view here is
      // reported under the id's resource name, not the field name.
      id = R.id.ivPincondeSmall;
      ImageView ivPincodeSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivPincodeSmall == null) {
        break missingId;
      }

      id = R.id.layoutNoLocalsWarning;
      View noLocalsWarning = ViewBindings.findChildViewById(rootView, id);
      if (noLocalsWarning == null) {
        break missingId;
      }
      // The included layout is bound before the later lookups run, so anything
      // UserLeadBinding.bind throws leaves the remaining views unchecked.
      UserLeadBinding binding_noLocalsWarning = UserLeadBinding.bind(noLocalsWarning);

      id = R.id.layoutPincodesSelection;
      RelativeLayout layoutPincodesSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutPincodesSelection == null) {
        break missingId;
      }

      id = R.id.llCapturePincode;
      LinearLayout llCapturePincode = ViewBindings.findChildViewById(rootView, id);
      if (llCapturePincode == null) {
        break missingId;
      }

      id = R.id.llInputPinCode;
      LinearLayout llInputPinCode = ViewBindings.findChildViewById(rootView, id);
      if (llInputPinCode == null) {
        break missingId;
      }

      id = R.id.tiEditTextPinCode;
      TextInputEditText tiEditTextPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tiEditTextPinCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCapturePinDesc;
      TextView tvCapturePinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCapturePinDesc == null) {
        break missingId;
      }

      id = R.id.tvCapturePinTitle;
      TextView tvCapturePinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCapturePinTitle == null) {
        break missingId;
      }

      id = R.id.tvInputPinInfo;
      TextView tvInputPinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPinInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast here, so a root that is not a
      // RelativeLayout throws ClassCastException after all children were already found.
      return new PincodeBinding((RelativeLayout) rootView, barcodeScanner, btnPinCodeValidate,
          ivPincodeSmall, binding_noLocalsWarning, layoutPincodesSelection, llCapturePincode,
          llInputPinCode, tiEditTextPinCode, toolbar, tvCapturePinDesc, tvCapturePinTitle,
          tvInputPinInfo);
    }
    // Example: if barcodeScanner and btnPinCodeValidate are found but ivPincondeSmall is not, id
    // still holds R.id.ivPincondeSmall. The message then ends with that id's name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
