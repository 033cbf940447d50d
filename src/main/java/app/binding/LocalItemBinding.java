/*
 * Binds one item layout with a ConstraintLayout root, checking its four required child views in
 * order and failing with the id of the first one absent. ValidationBinding also calls bind on an
 * included copy of this layout, so the same checks apply there.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class LocalItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatToggleButton editButton;

  @NonNull
  public final ImageView localImage;

  /**
   * This is the same object as the private rootView, because both come from casting the view
   * passed to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView localInfo;

  @NonNull
  public final TextView localName;

  private LocalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatToggleButton editButton, @NonNull ImageView localImage,
      @NonNull ConstraintLayout container, @NonNull TextView localInfo,
      @NonNull TextView localName) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.localImage = localImage;
    this.container = container;
    this.localInfo = localInfo;
    this.localName = localName;
  }

  @NonNull
  public static LocalItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnEdit;
      AppCompatToggleButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.ivLocalSmall;
      ImageView localImage = ViewBindings.findChildViewById(rootView, id);
      if (localImage == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself. This cast throws
      // ClassCastException before the tvLocalInfo and tvLocalName lookups if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvLocalInfo;
      TextView localInfo = ViewBindings.findChildViewById(rootView, id);
      if (localInfo == null) {
        break missingId;
      }

      id = R.id.tvLocalName;
      TextView localName = ViewBindings.findChildViewById(rootView, id);
      if (localName == null) {
        break missingId;
      }

      return new LocalItemBinding((ConstraintLayout) rootView, editButton, localImage, container,
          localInfo, localName);
    }
    // id still holds the id whose lookup failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
