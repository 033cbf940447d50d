/*
 * Binds the service hire form layout, inflated from activity_service_hire_new, to typed fields.
 * These cover a toolbar, titles and info texts, four TextInputLayout and four TextInputEditText
 * views, a units section, a list, two legal terms views and cancel and hire buttons. inflate
 * builds the tree, attaches it only on request and then calls bind. bind checks twenty-two
 * children in declaration order and builds the binding through the private constructor. The first
 * missing child raises a NullPointerException naming its resource, and later children are not
 * looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.LegalTermsViewNew;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class ServiceHireBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnHire;

  @NonNull
  public final ConstraintLayout joinLayout;

  @NonNull
  public final LinearLayout linearUnits;

  /**
   * Bound as a RecyclerView with no adapter or layout manager set by this class, so the user of
   * the binding must set both before any items show.
   */
  @NonNull
  public final RecyclerView pincodeList;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Each edit text and each TextInputLayout is found by its own id, so all eight must be present
   * in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText tiEditTextEmail;

  @NonNull
  public final TextInputEditText tiEditTextName;

  @NonNull
  public final TextInputEditText tiEditTextPhone;

  @NonNull
  public final TextInputEditText tiEditTextUnits;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextInputLayout tiName;

  @NonNull
  public final TextInputLayout tiPhone;

  @NonNull
  public final TextInputLayout tiUnits;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvPromoCodeInfo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitsText;

  /**
   * Two fields of the same custom legal terms type, told apart only by id; swapping the ids in the
   * layout would swap which instance each field holds.
   */
  @NonNull
  public final LegalTermsViewNew viewExtraLegalTerms;

  @NonNull
  public final LegalTermsViewNew viewLegalTerms;

  /**
   * Private; bind is the only caller and passes the views in the same order as the field
   * declarations.
   */
  private ServiceHireBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnHire, @NonNull ConstraintLayout joinLayout,
      @NonNull LinearLayout linearUnits, @NonNull RecyclerView pincodeList,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText tiEditTextEmail,
      @NonNull TextInputEditText tiEditTextName, @NonNull TextInputEditText tiEditTextPhone,
      @NonNull TextInputEditText tiEditTextUnits, @NonNull TextInputLayout tiEmail,
      @NonNull TextInputLayout tiName, @NonNull TextInputLayout tiPhone,
      @NonNull TextInputLayout tiUnits, @NonNull PelreviaToolbar toolbar,
      @NonNull TextView tvContactInfo, @NonNull TextView tvPromoCodeInfo,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvUnitsText,
      @NonNull LegalTermsViewNew viewExtraLegalTerms, @NonNull LegalTermsViewNew viewLegalTerms) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHire = btnHire;
    this.joinLayout = joinLayout;
    this.linearUnits = linearUnits;
    this.pincodeList = pincodeList;
    this.scrollView = scrollView;
    this.tiEditTextEmail = tiEditTextEmail;
    this.tiEditTextName = tiEditTextName;
    this.tiEditTextPhone = tiEditTextPhone;
    this.tiEditTextUnits = tiEditTextUnits;
    this.tiEmail = tiEmail;
    this.tiName = tiName;
    this.tiPhone = tiPhone;
    this.tiUnits = tiUnits;
    this.toolbar = toolbar;
    this.tvContactInfo = tvContactInfo;
    this.tvPromoCodeInfo = tvPromoCodeInfo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUnitsText = tvUnitsText;
    this.viewExtraLegalTerms = viewExtraLegalTerms;
    this.viewLegalTerms = viewLegalTerms;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes are not turned into LayoutParams, and the view
   * stays detached until the caller adds it.
   */
  @NonNull
  public static ServiceHireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceHireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which is what bind
    // expects. A non-null parent still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.activity_service_hire_new, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceHireBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss. If both btn_cancel and btnHire are
      // absent, only btn_cancel is reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnHire;
      Button btnHire = ViewBindings.findChildViewById(rootView, id);
      if (btnHire == null) {
        break missingId;
      }

      id = R.id.joinLayout;
      ConstraintLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.linearUnits;
      LinearLayout linearUnits = ViewBindings.findChildViewById(rootView, id);
      if (linearUnits == null) {
        break missingId;
      }

      id = R.id.pincodeList;
      RecyclerView pincodeList = ViewBindings.findChildViewById(rootView, id);
      if (pincodeList == null) {
        break missingId;
      }

      // This id constant comes from a library's generated R class instead of the app's R, so the
      // lookup matches whichever child has that integer id.
      id = com.appsflyer.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tiEditTextEmail;
      TextInputEditText tiEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEditTextEmail == null) {
        break missingId;
      }

      id = R.id.tiEditTextName;
      TextInputEditText tiEditTextName = ViewBindings.findChildViewById(rootView, id);
      if (tiEditTextName == null) {
        break missingId;
      }

      id = R.id.tiEditTextPhone;
      TextInputEditText tiEditTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (tiEditTextPhone == null) {
        break missingId;
      }

      id = R.id.tiEditTextUnits;
      TextInputEditText tiEditTextUnits = ViewBindings.findChildViewById(rootView, id);
      if (tiEditTextUnits == null) {
        break missingId;
      }

      id = R.id.tiEmail;
      TextInputLayout tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.tiName;
      TextInputLayout tiName = ViewBindings.findChildViewById(rootView, id);
      if (tiName == null) {
        break missingId;
      }

      id = R.id.tiPhone;
      TextInputLayout tiPhone = ViewBindings.findChildViewById(rootView, id);
      if (tiPhone == null) {
        break missingId;
      }

      id = R.id.tiUnits;
      TextInputLayout tiUnits = ViewBindings.findChildViewById(rootView, id);
      if (tiUnits == null) {
        break missingId;
      }

      // The toolbar is requested as the custom toolbar type. Because findChildViewById is generic,
      // a child of another class with this id throws ClassCastException here instead of reaching
      // the missing-view path.
      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContactInfo;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeInfo;
      TextView tvPromoCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeInfo == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitsText;
      TextView tvUnitsText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitsText == null) {
        break missingId;
      }

      id = R.id.viewExtraLegalTerms;
      LegalTermsViewNew viewExtraLegalTerms = ViewBindings.findChildViewById(rootView, id);
      if (viewExtraLegalTerms == null) {
        break missingId;
      }

      id = R.id.viewLegalTerms;
      LegalTermsViewNew viewLegalTerms = ViewBindings.findChildViewById(rootView, id);
      if (viewLegalTerms == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The root cast happens last, so a root
      // that is not a ConstraintLayout throws ClassCastException after every child was found.
      return new ServiceHireBinding((ConstraintLayout) rootView, btnCancel, btnHire, joinLayout,
          linearUnits, pincodeList, scrollView, tiEditTextEmail, tiEditTextName, tiEditTextPhone,
          tiEditTextUnits, tiEmail, tiName, tiPhone, tiUnits, toolbar, tvContactInfo,
          tvPromoCodeInfo, tvSubTitle, tvTitle, tvUnitsText, viewExtraLegalTerms, viewLegalTerms);
    }
    // id still holds the value assigned before the failed lookup. getResourceName turns it into a
    // package:type/entry string; a missing tiPhone, for example, gives one ending in id/tiPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
