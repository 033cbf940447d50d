/*
 * Wraps a no-data placeholder whose root is a ConstraintLayout: bind finds the image and the two
 * text views by id and keeps them, with the root, in final fields that getRoot and the public
 * fields expose.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class NoDataBinding3 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageNoData;

  /**
   * Not a child view: bind fills it with the root itself, so container and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView textNoDataDescription;

  @NonNull
  public final AppCompatTextView textNoDataTitle;

  private NoDataBinding3(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageNoData, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView textNoDataDescription,
      @NonNull AppCompatTextView textNoDataTitle) {
    this.rootView = rootView;
    this.imageNoData = imageNoData;
    this.container = container;
    this.textNoDataDescription = textNoDataDescription;
    this.textNoDataTitle = textNoDataTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding3 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its id.
    int id;
    missingId: {
      id = R.id.imageNoData;
      AppCompatImageView imageNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      // The cast runs before the text views are checked, so a root of another type throws
      // ClassCastException even when a text view is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new NoDataBinding3((ConstraintLayout) rootView, imageNoData, container,
          textNoDataDescription, textNoDataTitle);
    }
    // Reached only through a break, so id names the first of imageNoData, textNoDataDescription
    // and textNoDataTitle that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
