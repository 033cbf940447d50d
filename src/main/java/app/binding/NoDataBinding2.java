/*
 * Binds a no-data placeholder whose root is itself a ConstraintLayout, exposing its image, title
 * and description views. bind finds the three children by id, reuses the root as noDataLayout, and
 * returns the binding. It throws a NullPointerException naming the first id that finds nothing.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class NoDataBinding2 {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageNoData;

  /**
   * The same object that getRoot returns, because bind passes the root for both arguments.
   */
  public final ConstraintLayout noDataLayout;

  public final AppCompatTextView noDataDescription;

  public final AppCompatTextView noDataTitle;

  private NoDataBinding2(ConstraintLayout rootView, AppCompatImageView imageNoData,
      ConstraintLayout noDataLayout, AppCompatTextView noDataDescription,
      AppCompatTextView noDataTitle) {
    this.rootView = rootView;
    this.imageNoData = imageNoData;
    this.noDataLayout = noDataLayout;
    this.noDataDescription = noDataDescription;
    this.noDataTitle = noDataTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NoDataBinding2 bind(View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageNoData;
      AppCompatImageView imageNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      // No lookup happens here; the root itself fills this field. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException before the description and title ids
      // are checked.
      ConstraintLayout noDataLayout = (ConstraintLayout) rootView;

      id = R.id.textNoDataDescription;
      AppCompatTextView noDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (noDataDescription == null) {
        break missingId;
      }

      id = R.id.textNoDataTitle;
      AppCompatTextView noDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle == null) {
        break missingId;
      }

      return new NoDataBinding2((ConstraintLayout) rootView, imageNoData, noDataLayout,
          noDataDescription, noDataTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
