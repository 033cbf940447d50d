/*
 * Binds one row of a validated-local list. inflate creates the row_validated_local layout and
 * passes it to bind, which finds six child views by id in a fixed order and builds a holder of
 * final fields around them. getRoot returns the row's ConstraintLayout, the view to hand to a list
 * or parent. A missing child aborts bind with a NullPointerException naming the first absent id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class LocalRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView localIcon;

  @NonNull
  public final AppCompatTextView invitedTag;

  @NonNull
  public final TextView localCif;

  @NonNull
  public final TextView localName;

  @NonNull
  public final TextView localPhone;

  private LocalRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button editButton,
      @NonNull ImageView localIcon, @NonNull AppCompatTextView invitedTag,
      @NonNull TextView localCif, @NonNull TextView localName, @NonNull TextView localPhone) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.localIcon = localIcon;
    this.invitedTag = invitedTag;
    this.localCif = localCif;
    this.localName = localName;
    this.localPhone = localPhone;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and inflate returns the row
    // itself rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.row_validated_local, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The ids looked up in bind must match those declared in row_validated_local. An id that is
    // renamed in only one place makes this call throw.
    return bind(root);
  }

  @NonNull
  public static LocalRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order of the checks decides which id is reported when several are missing. With both
    // btn_edit and tv_local_name absent, only btn_edit appears in the message.
    missingId: {
      id = R.id.btn_edit;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView localIcon = ViewBindings.findChildViewById(rootView, id);
      if (localIcon == null) {
        break missingId;
      }

      id = R.id.tv_invited_tag;
      AppCompatTextView invitedTag = ViewBindings.findChildViewById(rootView, id);
      if (invitedTag == null) {
        break missingId;
      }

      id = R.id.tv_local_cif;
      TextView localCif = ViewBindings.findChildViewById(rootView, id);
      if (localCif == null) {
        break missingId;
      }

      id = R.id.tv_local_name;
      TextView localName = ViewBindings.findChildViewById(rootView, id);
      if (localName == null) {
        break missingId;
      }

      id = R.id.tvLocalPhone;
      TextView localPhone = ViewBindings.findChildViewById(rootView, id);
      if (localPhone == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all six
      // lookups succeeded.
      return new LocalRowBinding((ConstraintLayout) rootView, editButton, localIcon, invitedTag,
          localCif, localName, localPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
