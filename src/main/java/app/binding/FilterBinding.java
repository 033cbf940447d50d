/*
 * Binds an inflated filter control layout to typed fields. bind finds five required children under
 * the given root and hands them, with the root cast to ConstraintLayout, to the private
 * constructor. The first child not found ends binding with a NullPointerException carrying that
 * id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class FilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with id btn_filter; the constructor parameter is named btnFilter but the
   * field is filterButton.
   */
  @NonNull
  public final ConstraintLayout filterButton;

  @NonNull
  public final ConstraintLayout clFilterNumber;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final TextView textFilter;

  @NonNull
  public final TextView tvFilterNumber;

  private FilterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnFilter,
      @NonNull ConstraintLayout clFilterNumber, @NonNull ImageView iconFilter,
      @NonNull TextView textFilter, @NonNull TextView tvFilterNumber) {
    this.rootView = rootView;
    this.filterButton = btnFilter;
    this.clFilterNumber = clFilterNumber;
    this.iconFilter = iconFilter;
    this.textFilter = textFilter;
    this.tvFilterNumber = tvFilterNumber;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. A root that itself
      // has id btn_filter does not satisfy this lookup; a view below it must carry the id.
      id = R.id.btn_filter;
      ConstraintLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.clFilterNumber;
      ConstraintLayout clFilterNumber = ViewBindings.findChildViewById(rootView, id);
      if (clFilterNumber == null) {
        break missingId;
      }

      id = R.id.icon_filter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.text_filter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterNumber;
      TextView tvFilterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterNumber == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FilterBinding((ConstraintLayout) rootView, btnFilter, clFilterNumber, iconFilter,
          textFilter, tvFilterNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
