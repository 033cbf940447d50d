/*
 * Inflates or wraps the solutions filter screen and exposes its toolbar, two action buttons, two
 * title texts, a payment radio group with three buttons, and a separator as final fields. The
 * inflate overloads build the tree from activity_solutions_filter and pass it to bind. bind finds
 * ten children in order and hands them to the private constructor; the first one missing ends
 * binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class SolutionsFilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final TextView categoryTitle;

  /**
   * A platform RadioGroup. Its getCheckedRadioButtonId returns -1 when no button is checked, so
   * code comparing the result against the three button ids must handle that case.
   */
  @NonNull
  public final RadioGroup paymentFilterRadio;

  @NonNull
  public final TextView paymentFilterTitle;

  /**
   * The three payment buttons are held directly, so their checked state can be read with isChecked
   * without asking the group.
   */
  @NonNull
  public final RadioButton radioFreePayment;

  @NonNull
  public final RadioButton radioSubscriptionPayment;

  @NonNull
  public final RadioButton radioUnicPayment;

  @NonNull
  public final PelreviaToolbar toolbar;

  /**
   * Held as plain View, so any view type under viewSeparator satisfies the lookup.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private: only bind calls it, after every child was found. The argument order there must match
   * this list, since swapping two same-typed buttons would still compile.
   */
  private SolutionsFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnRefresh, @NonNull TextView categoryTitle,
      @NonNull RadioGroup paymentFilterRadio, @NonNull TextView paymentFilterTitle,
      @NonNull RadioButton radioFreePayment, @NonNull RadioButton radioSubscriptionPayment,
      @NonNull RadioButton radioUnicPayment, @NonNull PelreviaToolbar toolbar,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnRefresh = btnRefresh;
    this.categoryTitle = categoryTitle;
    this.paymentFilterRadio = paymentFilterRadio;
    this.paymentFilterTitle = paymentFilterTitle;
    this.radioFreePayment = radioFreePayment;
    this.radioSubscriptionPayment = radioSubscriptionPayment;
    this.radioUnicPayment = radioUnicPayment;
    this.toolbar = toolbar;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build LayoutParams
    // from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_solutions_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static SolutionsFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.payment_filter_radio;
      RadioGroup paymentFilterRadio = ViewBindings.findChildViewById(rootView, id);
      if (paymentFilterRadio == null) {
        break missingId;
      }

      id = R.id.payment_filter_title;
      TextView paymentFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentFilterTitle == null) {
        break missingId;
      }

      id = R.id.radio_free_payment;
      RadioButton radioFreePayment = ViewBindings.findChildViewById(rootView, id);
      if (radioFreePayment == null) {
        break missingId;
      }

      id = R.id.radio_subscription_payment;
      RadioButton radioSubscriptionPayment = ViewBindings.findChildViewById(rootView, id);
      if (radioSubscriptionPayment == null) {
        break missingId;
      }

      id = R.id.radio_unic_payment;
      RadioButton radioUnicPayment = ViewBindings.findChildViewById(rootView, id);
      if (radioUnicPayment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // viewSeparator is the last lookup; only after it succeeds is the root cast to
      // ConstraintLayout.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new SolutionsFilterBinding((ConstraintLayout) rootView, btnDone, btnRefresh,
          categoryTitle, paymentFilterRadio, paymentFilterTitle, radioFreePayment,
          radioSubscriptionPayment, radioUnicPayment, toolbar, viewSeparator);
    }
    // The message carries the full resource name, of the form package:id/btn_done, for whichever
    // id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
