/*
 * Binds an invitation row, whose root is a CardView, to six typed TextViews: three titles and
 * three values for email, expiry and status. inflate creates the row_user_invitation_card layout,
 * optionally attaches it to parent, and passes the root to bind. bind looks up each TextView by id
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import es.pelrevia.rentabilibar.R;
import androidx.viewbinding.ViewBindings;

public final class UserInvitationCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView expiredTitle;

  @NonNull
  public final TextView statusTitle;

  /**
   * The value fields come from tv_-prefixed ids (tv_email, tv_expired, tv_status) and the titles
   * from _title ids, so error messages name those ids rather than the field names.
   */
  @NonNull
  public final TextView emailValue;

  @NonNull
  public final TextView expiredValue;

  @NonNull
  public final TextView statusValue;

  private UserInvitationCardBinding(@NonNull CardView rootView, @NonNull TextView emailTitle,
      @NonNull TextView expiredTitle, @NonNull TextView statusTitle, @NonNull TextView emailValue,
      @NonNull TextView expiredValue, @NonNull TextView statusValue) {
    this.rootView = rootView;
    this.emailTitle = emailTitle;
    this.expiredTitle = expiredTitle;
    this.statusTitle = statusTitle;
    this.emailValue = emailValue;
    this.expiredValue = expiredValue;
    this.statusValue = statusValue;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInvitationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent;
    // attachToParent true then needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.row_user_invitation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInvitationCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // E.g. a row missing tv_status passes the first five lookups, then leaves id at R.id.tv_status
    // for the message below.
    missingId: {
      id = R.id.email_title;
      TextView emailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.expired_title;
      TextView expiredTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiredTitle == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView emailValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView expiredValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiredValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the row's root is another type.
      return new UserInvitationCardBinding((CardView) rootView, emailTitle, expiredTitle,
          statusTitle, emailValue, expiredValue, statusValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
