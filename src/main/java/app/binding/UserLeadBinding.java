/*
 * Binds the user lead layout to its button, image, message container and three text views. Only
 * bind is offered, so the caller inflates the layout elsewhere and passes its root. bind looks up
 * six IDs in order and builds the binding; if one is missing, it throws, naming the first ID that
 * was not found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.pelrevia.rentabilibar.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the user lead layout.
 */
public final class UserLeadBinding {
  /**
   * Holds the root passed to bind, cast to ConstraintLayout, and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Button with the ID buttonRegisterCif
   */
  @NonNull
  public final Button btnProfile;

  /**
   * The ImageView with the ID ivUserLead
   */
  @NonNull
  public final ImageView ivUserLead;

  /**
   * The LinearLayout with the ID message_layout
   */
  @NonNull
  public final LinearLayout messageLayout;

  /**
   * The TextView with the ID textBullet1
   */
  @NonNull
  public final TextView textInfo1;

  /**
   * The TextView with the ID textBullet2
   */
  @NonNull
  public final TextView textInfo2;

  /**
   * The TextView with the ID tvUserLeadTitle
   */
  @NonNull
  public final TextView tvUserLeadTitle;

  /**
   * Parameters are named after layout IDs, while the fields use other names. buttonRegisterCif
   * goes to btnProfile, and textBullet1 and textBullet2 go to textInfo1 and textInfo2. Keep these
   * pairings when reordering arguments, since the types alone would not catch a swap of the two
   * TextViews.
   */
  private UserLeadBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRegisterCif,
      @NonNull ImageView ivUserLead, @NonNull LinearLayout messageLayout,
      @NonNull TextView textBullet1, @NonNull TextView textBullet2,
      @NonNull TextView tvUserLeadTitle) {
    this.rootView = rootView;
    this.btnProfile = buttonRegisterCif;
    this.ivUserLead = ivUserLead;
    this.messageLayout = messageLayout;
    this.textInfo1 = textBullet1;
    this.textInfo2 = textBullet2;
    this.tvUserLeadTitle = tvUserLeadTitle;
  }

  /**
   * Returns the root view that was bound.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the six IDs in the order below. A view with a matching ID but the wrong class throws
   * ClassCastException at its cast instead of reaching the missing-view throw.
   */
  @NonNull
  public static UserLeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonRegisterCif;
      Button buttonRegisterCif = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterCif == null) {
        break missingId;
      }

      id = R.id.ivUserLead;
      ImageView ivUserLead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserLead == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.textBullet1;
      TextView textBullet1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBullet1 == null) {
        break missingId;
      }

      id = R.id.textBullet2;
      TextView textBullet2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBullet2 == null) {
        break missingId;
      }

      id = R.id.tvUserLeadTitle;
      TextView tvUserLeadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserLeadTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a ConstraintLayout for this cast to succeed.
      return new UserLeadBinding((ConstraintLayout) rootView, buttonRegisterCif, ivUserLead,
          messageLayout, textBullet1, textBullet2, tvUserLeadTitle);
    }
    // Builds the message from the failing ID's resource name. For example, if textBullet2 is
    // absent, the first four lookups pass, id is R.id.textBullet2 at the break, and
    // tvUserLeadTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
