/*
 * Gives typed access to the children of the product filter layout. inflate creates the tree from
 * activity_product_filter and passes its root to bind. bind resolves each child by id in field
 * order and builds the holder only when all are present; otherwise it throws with the name of the
 * first missing id. getRoot returns the ConstraintLayout to show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class ProductFilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn_done, btn_refresh, toolbar and viewSeparator are the same ids PointsFilterBinding uses.
   * Lookups are scoped to each root, so the layouts stay independent.
   */
  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final PelreviaToolbar toolbar;

  /**
   * Filled from type_filter_chipgroup. The lowercase "chipgroup" in the id differs from the
   * field's casing, so searches by name must use the id as written.
   */
  @NonNull
  public final ChipGroup typeFilterChipGroup;

  @NonNull
  public final TextView typeFilterTitle;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind. Argument order must match the call at the end of
   * bind, and the two Button and two TextView parameters can be swapped without a compile error.
   */
  private ProductFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button doneButton,
      @NonNull Button refreshButton, @NonNull PelreviaToolbar toolbar,
      @NonNull ChipGroup typeFilterChipGroup, @NonNull TextView typeFilterTitle,
      @NonNull TextView typeTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.refreshButton = refreshButton;
    this.toolbar = toolbar;
    this.typeFilterChipGroup = typeFilterChipGroup;
    this.typeFilterTitle = typeFilterTitle;
    this.typeTitle = typeTitle;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that LayoutInflater returns the root itself. The parent still
    // supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_product_filter, parent, false);
    // parent must be non-null when attachToParent is true. Attaching happens before bind, so a
    // failed bind leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is cast to PelreviaToolbar on assignment; a view of another class under this id
      // throws ClassCastException here.
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_filter_chipgroup;
      ChipGroup typeFilterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterChipGroup == null) {
        break missingId;
      }

      id = R.id.type_filter_title;
      TextView typeFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterTitle == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout is only detected here, after every child has been
      // found.
      return new ProductFilterBinding((ConstraintLayout) rootView, doneButton, refreshButton,
          toolbar, typeFilterChipGroup, typeFilterTitle, typeTitle, viewSeparator);
    }
    // id still holds the id whose lookup returned null. getResourceName gives its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
