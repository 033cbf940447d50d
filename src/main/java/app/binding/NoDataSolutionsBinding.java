/*
 * Holds typed references to the views of a no-data layout whose root is a ConstraintLayout, and
 * builds them only through bind on a view that is already inflated. bind looks up the button, the
 * image and the description text by id below the root. It throws with the resource name of the
 * first one that is absent, and otherwise hands all of them to the private constructor. The root
 * is cast rather than looked up, so rootView and layoutNoData are the same object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class NoDataSolutionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoSolutions;

  @NonNull
  public final AppCompatImageView imageNoData;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final AppCompatTextView textNoDataDescription;

  private NoDataSolutionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoSolutions, @NonNull AppCompatImageView imageNoData,
      @NonNull ConstraintLayout layoutNoData,
      @NonNull AppCompatTextView textNoDataDescription) {
    this.rootView = rootView;
    this.btnGoSolutions = btnGoSolutions;
    this.imageNoData = imageNoData;
    this.layoutNoData = layoutNoData;
    this.textNoDataDescription = textNoDataDescription;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataSolutionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the view that failed. With
    // the button present and the image absent, the message names R.id.imageNoData.
    missingId: {
      id = R.id.btn_go_solutions;
      Button btnGoSolutions = ViewBindings.findChildViewById(rootView, id);
      if (btnGoSolutions == null) {
        break missingId;
      }

      id = R.id.imageNoData;
      AppCompatImageView imageNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs after
      // the button and image checks but before the description lookup.
      ConstraintLayout layoutNoData = (ConstraintLayout) rootView;

      id = R.id.textNoDataDescription;
      AppCompatTextView textNoDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataDescription == null) {
        break missingId;
      }

      return new NoDataSolutionsBinding((ConstraintLayout) rootView, btnGoSolutions, imageNoData,
          layoutNoData, textNoDataDescription);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
