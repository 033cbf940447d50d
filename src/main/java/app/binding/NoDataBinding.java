/*
 * Wraps an already inflated empty-state layout of an image, a title and a description, checking
 * that each exists before building the holder. bind is the only way to get an instance, and it
 * expects the caller to have inflated or included the layout already.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class NoDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageNoData;

  /**
   * Holds the same object as rootView, so root and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView textNoDataDescription;

  @NonNull
  public final AppCompatTextView textNoDataTitle;

  private NoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageNoData, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView textNoDataDescription,
      @NonNull AppCompatTextView textNoDataTitle) {
    this.rootView = rootView;
    this.imageNoData = imageNoData;
    this.root = root;
    this.textNoDataDescription = textNoDataDescription;
    this.textNoDataTitle = textNoDataTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageNoData;
      AppCompatImageView imageNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the given view itself, cast here. A
      // non-ConstraintLayout root therefore fails with ClassCastException only if imageNoData was
      // found first.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      // rootView is cast again, giving the same reference that was stored as root.
      return new NoDataBinding((ConstraintLayout) rootView, imageNoData, root,
          textNoDataDescription, textNoDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
