/*
 * Binds one email row: inflate builds row_user_email under the given parent, and bind looks up the
 * clEmail container, the remove icon and the email text by id, keeping them with the
 * ConstraintLayout root in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class RowUserEmailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvEmail;

  private RowUserEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmail, @NonNull ImageView ivRemove,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.clEmail = clEmail;
    this.ivRemove = ivRemove;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument inflate; callers pass the parent so its layout params apply to the
   * row, and attachToParent true requires that parent to be non-null.
   */
  @NonNull
  public static RowUserEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_user_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its id.
    int id;
    // Lookups run cl_email, iv_remove, tv_email; a row missing both iv_remove and tv_email reports
    // iv_remove.
    missingId: {
      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another root class throws ClassCastException here, after
      // all three views were found.
      return new RowUserEmailBinding((ConstraintLayout) rootView, clEmail, ivRemove, tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
