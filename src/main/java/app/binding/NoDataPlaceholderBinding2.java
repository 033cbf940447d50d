/*
 * Binds a small placeholder made of an image and a description text inside a ConstraintLayout
 * root. bind finds the two children, reuses the root as container, and throws a
 * NullPointerException naming the first missing id. ContentLoadingBinding holds one of these for
 * its included placeholder.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class NoDataPlaceholderBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView noDataImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView descriptionText;

  private NoDataPlaceholderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView noDataImage, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.noDataImage = noDataImage;
    this.container = container;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataPlaceholderBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageNoData;
      AppCompatImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      // The root doubles as container. If the root has another type, this cast throws
      // ClassCastException before the description lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.textNoDataDescription;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Both the root and container arguments are the same view, so getRoot and container never
      // differ.
      return new NoDataPlaceholderBinding2((ConstraintLayout) rootView, noDataImage, container,
          descriptionText);
    }
    // Because the image is checked first, a placeholder missing both children reports imageNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
