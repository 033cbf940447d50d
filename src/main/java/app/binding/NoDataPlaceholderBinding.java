/*
 * Wraps a placeholder layout in typed fields; its root is a ConstraintLayout holding an image and
 * two texts. bind finds each child by id under the given root. It calls the private constructor
 * only once all of them are found, and otherwise throws with the name of the first absent id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class NoDataPlaceholderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageNoData;

  /**
   * Same object as the root: bind assigns the cast root here instead of looking it up, so this
   * field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final AppCompatTextView textNoDataDescription;

  @NonNull
  public final AppCompatTextView textNoDataTitle;

  private NoDataPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageNoData, @NonNull ConstraintLayout layoutNoData,
      @NonNull AppCompatTextView textNoDataDescription,
      @NonNull AppCompatTextView textNoDataTitle) {
    this.rootView = rootView;
    this.imageNoData = imageNoData;
    this.layoutNoData = layoutNoData;
    this.textNoDataDescription = textNoDataDescription;
    this.textNoDataTitle = textNoDataTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run image, then description, then title, so the earliest absent one is reported. A
   * root that is not a ConstraintLayout throws ClassCastException at the cast once the image has
   * been found.
   */
  @NonNull
  public static NoDataPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps in id the view that was not found.
    missingId: {
      id = R.id.imageNoData;
      AppCompatImageView imageNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      ConstraintLayout layoutNoData = (ConstraintLayout) rootView;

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

      return new NoDataPlaceholderBinding((ConstraintLayout) rootView, imageNoData, layoutNoData,
          textNoDataDescription, textNoDataTitle);
    }
    // If only the title lookup failed, id is R.id.textNoDataTitle and the message ends with a name
    // of the form package:id/textNoDataTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
