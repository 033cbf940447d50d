/*
 * Binds a small no-data layout, whose root is itself a ConstraintLayout, to typed fields for its
 * image, title and description views. bind looks up the three children by id, exits to a
 * NullPointerException naming the first missing id, and reuses the root as contentLayout, which
 * getRoot also returns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.pelrevia.rentabilibar.R;
import androidx.viewbinding.ViewBindings;

public final class NoDataBinding4 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageNoData;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView textNoDataDescription;

  @NonNull
  public final AppCompatTextView textNoDataTitle;

  private NoDataBinding4(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageNoData, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView textNoDataDescription,
      @NonNull AppCompatTextView textNoDataTitle) {
    this.rootView = rootView;
    this.imageNoData = imageNoData;
    this.contentLayout = contentLayout;
    this.textNoDataDescription = textNoDataDescription;
    this.textNoDataTitle = textNoDataTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding4 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks to the throw with id still set to the id that failed; e.g. a missing
    // textNoDataTitle leaves id at R.id.textNoDataTitle after the first two lookups succeeded.
    missingId: {
      id = R.id.imageNoData;
      AppCompatImageView imageNoData = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      // The root view itself is the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.textNoDataDescription;
      AppCompatTextView textNoDataDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoDataDescription == null) {
        break missingId;
      }

      id = R.id.textNoDataTitle;
      AppCompatTextView textNoDataTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoDataTitle == null) {
        break missingId;
      }

      // Passes the same root object twice, as rootView and contentLayout, so getRoot() and
      // contentLayout refer to one view; the casts throw ClassCastException if the root is not a
      // ConstraintLayout.
      return new NoDataBinding4((ConstraintLayout) rootView, imageNoData, contentLayout,
          textNoDataDescription, textNoDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
