/*
 * Binds one received-invitation row: two action buttons, an image and two text fields. inflate
 * creates the row from row_received_invitation and hands its root to bind. bind resolves each
 * child by id and returns the holder, or throws with the first missing id's name. getRoot returns
 * the row's ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class ReceivedInvitationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final ImageView ivLocal;

  @NonNull
  public final TextView tvLocalCif;

  @NonNull
  public final TextView tvLocalName;

  /**
   * Private, so only bind creates instances. The two Button and two TextView parameters must stay
   * in the order bind passes them, since a swap would still compile.
   */
  private ReceivedInvitationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnDecline, @NonNull ImageView ivLocal, @NonNull TextView tvLocalCif,
      @NonNull TextView tvLocalName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.ivLocal = ivLocal;
    this.tvLocalCif = tvLocalCif;
    this.tvLocalName = tvLocalName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so callers always state the parent and attachToParent
   * themselves. When attachToParent is true, parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static ReceivedInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the returned view is the row root, not the parent. The
    // parent still provides matching LayoutParams.
    View root = inflater.inflate(R.layout.row_received_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedInvitationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.tv_local_cif;
      TextView tvLocalCif = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalCif == null) {
        break missingId;
      }

      id = R.id.tv_local_name;
      TextView tvLocalName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalName == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of another class fails with
      // ClassCastException rather than the missing-view error.
      return new ReceivedInvitationBinding((ConstraintLayout) rootView, btnAccept, btnDecline,
          ivLocal, tvLocalCif, tvLocalName);
    }
    // Reached only by a break; id holds the lookup that returned null, and getResourceName turns
    // it into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
