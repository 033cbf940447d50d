/*
 * Binds an already inflated empty-state layout to typed fields. bind looks up five required
 * children under the given root and treats the root itself as both the returned root and the
 * content layout, then passes everything to the private constructor. A missing child stops binding
 * with a NullPointerException naming its resource, so a returned instance never holds a null view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class EmptyStateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInviteFriends;

  @NonNull
  public final AppCompatTextView footerNoDataDescription;

  @NonNull
  public final AppCompatImageView imageNoData;

  /**
   * Holds the same object as rootView, because bind passes the root, cast to ConstraintLayout, for
   * both; changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatTextView textNoDataDescription;

  @NonNull
  public final AppCompatTextView textNoDataTitle;

  /**
   * Private, so instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInviteFriends,
      @NonNull AppCompatTextView footerNoDataDescription,
      @NonNull AppCompatImageView imageNoData, @NonNull ConstraintLayout layoutContent,
      @NonNull AppCompatTextView textNoDataDescription,
      @NonNull AppCompatTextView textNoDataTitle) {
    this.rootView = rootView;
    this.btnInviteFriends = btnInviteFriends;
    this.footerNoDataDescription = footerNoDataDescription;
    this.imageNoData = imageNoData;
    this.layoutContent = layoutContent;
    this.textNoDataDescription = textNoDataDescription;
    this.textNoDataTitle = textNoDataTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_invite_friends;
      Button btnInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriends == null) {
        break missingId;
      }

      id = R.id.footerNoDataDescription;
      AppCompatTextView footerNoDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerNoDataDescription == null) {
        break missingId;
      }

      id = R.id.imageNoData;
      AppCompatImageView imageNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      // The root itself serves as the content layout, so it needs no lookup. The cast throws
      // ClassCastException here if the root is not a ConstraintLayout, before the last two
      // children are checked.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.textNoDataDescription;
      AppCompatTextView textNoDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataDescription == null) {
        break missingId;
      }

      id = R.id.textNoDataTitle;
      AppCompatTextView textNoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataTitle == null) {
        break missingId;
      }

      return new EmptyStateBinding((ConstraintLayout) rootView, btnInviteFriends,
          footerNoDataDescription, imageNoData, layoutContent, textNoDataDescription, textNoDataTitle);
    }
    // Reached only through a break. id still holds the value assigned just before the failed
    // lookup, so the message names that view; a missing title view gives a name of the form
    // package:id/textNoDataTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
