/*
 * Holds references to an empty-state layout with a ConstraintLayout root: an image and two text
 * views. bind finds the three children by id, in order, and either builds the holder or throws,
 * naming the first missing one. Nothing is inflated here, so the caller supplies the tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class SummaryEmptyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSummaryNoData;

  /**
   * Typed as AppCompatTextView, so the view at this id must be that class or a subclass. A plain
   * TextView fails the assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView subTextSummaryNoData;

  @NonNull
  public final AppCompatTextView textSummaryNoData;

  private SummaryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSummaryNoData, @NonNull AppCompatTextView subTextSummaryNoData,
      @NonNull AppCompatTextView textSummaryNoData) {
    this.rootView = rootView;
    this.imageSummaryNoData = imageSummaryNoData;
    this.subTextSummaryNoData = subTextSummaryNoData;
    this.textSummaryNoData = textSummaryNoData;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If imageSummaryNoData and textSummaryNoData are both missing, the break happens at the image
    // lookup, so the message names imageSummaryNoData only.
    missingId: {
      id = R.id.imageSummaryNoData;
      ImageView imageSummaryNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageSummaryNoData == null) {
        break missingId;
      }

      id = R.id.subTextSummaryNoData;
      AppCompatTextView subTextSummaryNoData = ViewBindings.findChildViewById(rootView, id);
      if (subTextSummaryNoData == null) {
        break missingId;
      }

      id = R.id.textSummaryNoData;
      AppCompatTextView textSummaryNoData = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryNoData == null) {
        break missingId;
      }

      return new SummaryEmptyBinding((ConstraintLayout) rootView, imageSummaryNoData,
          subTextSummaryNoData, textSummaryNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
