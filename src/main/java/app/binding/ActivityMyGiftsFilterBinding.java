/*
 * Wraps the gift-filter layout, giving typed access to its two buttons, toolbar, chip group, two
 * titles and separator. Either inflate overload inflates activity_my_gifts_filter and hands the
 * root to bind. bind resolves the seven ids in order, then builds the binding or throws naming the
 * first absent one.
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

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class ActivityMyGiftsFilterBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final ChipGroup typeFilterChipgroup;

  @NonNull
  public final TextView typeFilterTitle;

  @NonNull
  public final TextView typeTitle;

  /**
   * Typed as plain View, so a view of any class under viewSeparator passes the lookup.
   */
  @NonNull
  public final View viewSeparator;

  private ActivityMyGiftsFilterBinding(@NonNull ConstraintLayout root, @NonNull Button btnDone,
      @NonNull Button btnRefresh, @NonNull PelreviaToolbar toolbar,
      @NonNull ChipGroup typeFilterChipgroup, @NonNull TextView typeFilterTitle,
      @NonNull TextView typeTitle, @NonNull View viewSeparator) {
    this.root = root;
    this.btnDone = btnDone;
    this.btnRefresh = btnRefresh;
    this.toolbar = toolbar;
    this.typeFilterChipgroup = typeFilterChipgroup;
    this.typeFilterTitle = typeFilterTitle;
    this.typeTitle = typeTitle;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyGiftsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; attaching by addView afterwards keeps the returned root as the
   * layout's own view, which bind expects. A null parent with attachToParent true throws at
   * addView.
   */
  @NonNull
  public static ActivityMyGiftsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_gifts_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGiftsFilterBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept in `id`.
    int id;
    missingId: {
      // Ids are snake_case in the layout while the fields are camelCase; renaming an id in the XML
      // changes the R.id constant here and must be mirrored.
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_filter_chipgroup;
      // The layout must declare a ChipGroup, or a subclass of it, at type_filter_chipgroup; any
      // other class throws ClassCastException at this assignment.
      ChipGroup typeFilterChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterChipgroup == null) {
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

      // The root is cast to ConstraintLayout; a layout whose root is another type fails here with
      // ClassCastException even after all seven lookups succeed.
      return new ActivityMyGiftsFilterBinding((ConstraintLayout) rootView, btnDone, btnRefresh,
          toolbar, typeFilterChipgroup, typeFilterTitle, typeTitle, viewSeparator);
    }
    // If only btn_refresh is missing, id still holds R.id.btn_refresh from the assignment before
    // the failed lookup, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
