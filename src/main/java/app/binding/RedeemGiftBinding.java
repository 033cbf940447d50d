/*
 * Inflates the activity_redeem_gift layout, or binds one that is already inflated, and exposes its
 * required child views as final fields. Both inflate overloads end in bind. Bind looks up each
 * child by id in a fixed order and throws on the first one that is missing, so a returned object
 * has every field set. getRoot returns the root that bind cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class RedeemGiftBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText observationsEditText;

  @NonNull
  public final ImageView addressImage;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final TextView localSelectorSubtitle;

  private RedeemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton,
      @NonNull View divider1, @NonNull View divider2, @NonNull EditText observationsEditText,
      @NonNull ImageView addressImage, @NonNull LinearLayout addressLayout,
      @NonNull TextView addressText, @NonNull PelreviaToolbar toolbar,
      @NonNull TextView localSelectorSubtitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.observationsEditText = observationsEditText;
    this.addressImage = addressImage;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.toolbar = toolbar;
    this.localSelectorSubtitle = localSelectorSubtitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. Without a parent, LayoutInflater
    // builds no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent is still passed so the root's layout
    // params are built for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_redeem_gift, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static RedeemGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the value of the failed lookup. Success returns from inside the
    // block, so reaching the code after it always means one view was missing.
    missingId: {
      // The order decides which missing view is reported: with btnContinue and toolbar both
      // absent, the message names btnContinue.
      id = R.id.btnContinue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editObservations;
      EditText observationsEditText = ViewBindings.findChildViewById(rootView, id);
      if (observationsEditText == null) {
        break missingId;
      }

      id = R.id.imageAddress;
      ImageView addressImage = ViewBindings.findChildViewById(rootView, id);
      if (addressImage == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup result is cast to the declared type. A view with this id that is of
      // another class throws ClassCastException rather than triggering the missing-view break.
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLocalSelectorSubtitle;
      TextView localSelectorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (localSelectorSubtitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new RedeemGiftBinding((ConstraintLayout) rootView, continueButton, divider1, divider2,
          observationsEditText, addressImage, addressLayout, addressText, toolbar,
          localSelectorSubtitle);
    }
    // Turns the numeric id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
