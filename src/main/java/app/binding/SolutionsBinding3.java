/*
 * Gives typed access to an already inflated view tree whose ConstraintLayout root holds a filter
 * button, category texts, a scrollable chip group, a nested scroll view with a RecyclerView, a
 * no-data section with a placeholder image and texts, and an included placeholder layout. Only
 * bind is offered, with no inflate, so the caller supplies a view it created or obtained
 * elsewhere. bind resolves each child by id in a fixed order and wraps the included placeholder in
 * NoDataPlaceholderBinding. It returns a binding only when every view is present; otherwise it
 * throws with the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;
import es.pelrevia.rentabilibar.R;

public final class SolutionsBinding3 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnFilter;

  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final AppCompatImageView imagePlaceholder;

  @NonNull
  public final TextView index;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Holds the binding built from the view found under no_solutions_placeholder, not the view
   * itself, so that layout's children are reached through this object.
   */
  @NonNull
  public final NoDataPlaceholderBinding noSolutionsPlaceholder;

  @NonNull
  public final RecyclerView recyclerContractedSolutions;

  @NonNull
  public final ConstraintLayout sectionButtons;

  @NonNull
  public final TextView textFilter;

  @NonNull
  public final AppCompatTextView textPlaceholderBody;

  @NonNull
  public final AppCompatTextView textPlaceholderTitle;

  private SolutionsBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFilter, @NonNull TextView categoryDescription,
      @NonNull TextView categoryTitle, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView chipScroll, @NonNull ImageView iconFilter,
      @NonNull AppCompatImageView imagePlaceholder, @NonNull TextView index,
      @NonNull ConstraintLayout layoutNoData, @NonNull NestedScrollView nestedScroll,
      @NonNull NoDataPlaceholderBinding noSolutionsPlaceholder,
      @NonNull RecyclerView recyclerContractedSolutions, @NonNull ConstraintLayout sectionButtons,
      @NonNull TextView textFilter, @NonNull AppCompatTextView textPlaceholderBody,
      @NonNull AppCompatTextView textPlaceholderTitle) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.categoryDescription = categoryDescription;
    this.categoryTitle = categoryTitle;
    this.chipGroup = chipGroup;
    this.chipScroll = chipScroll;
    this.iconFilter = iconFilter;
    this.imagePlaceholder = imagePlaceholder;
    this.index = index;
    this.layoutNoData = layoutNoData;
    this.nestedScroll = nestedScroll;
    this.noSolutionsPlaceholder = noSolutionsPlaceholder;
    this.recyclerContractedSolutions = recyclerContractedSolutions;
    this.sectionButtons = sectionButtons;
    this.textFilter = textFilter;
    this.textPlaceholderBody = textPlaceholderBody;
    this.textPlaceholderTitle = textPlaceholderTitle;
  }

  /**
   * rootView must be the root of the layout these ids belong to. All lookups start from it, and it
   * is cast to ConstraintLayout once every child is found.
   */
  @NonNull
  public static SolutionsBinding3 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_filter;
      ConstraintLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.category_description;
      TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      // The field categoryTitle is filled from id category_title2. A missing view here is reported
      // under that id's name, not the field name.
      id = R.id.category_title2;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipScroll;
      HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, id);
      if (chipScroll == null) {
        break missingId;
      }

      id = R.id.icon_filter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.imagePlaceholder;
      AppCompatImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      ConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.no_solutions_placeholder;
      // Typed as plain View. It is passed straight to NoDataPlaceholderBinding.bind, and the
      // result of that call, not this view, ends up in the field.
      View noSolutionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noSolutionsPlaceholder == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything NoDataPlaceholderBinding.bind throws
      // escapes before recyclerContractedSolutions and the later views are checked.
      NoDataPlaceholderBinding binding_noSolutionsPlaceholder = NoDataPlaceholderBinding.bind(noSolutionsPlaceholder);

      id = R.id.recyclerContractedSolutions;
      // bind sets no adapter or layout manager on the RecyclerView; the binding only keeps the
      // reference.
      RecyclerView recyclerContractedSolutions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContractedSolutions == null) {
        break missingId;
      }

      id = R.id.section_buttons;
      ConstraintLayout sectionButtons = ViewBindings.findChildViewById(rootView, id);
      if (sectionButtons == null) {
        break missingId;
      }

      id = R.id.text_filter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.textPlaceholderBody;
      AppCompatTextView textPlaceholderBody = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceholderBody == null) {
        break missingId;
      }

      id = R.id.textPlaceholderTitle;
      AppCompatTextView textPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceholderTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast here, so a root that is not a
      // ConstraintLayout throws ClassCastException after every child was found.
      return new SolutionsBinding3((ConstraintLayout) rootView, btnFilter, categoryDescription,
          categoryTitle, chipGroup, chipScroll, iconFilter, imagePlaceholder, index, layoutNoData,
          nestedScroll, binding_noSolutionsPlaceholder, recyclerContractedSolutions, sectionButtons,
          textFilter, textPlaceholderBody, textPlaceholderTitle);
    }
    // Example: if every view through nested_scroll is found but no_solutions_placeholder is not,
    // id holds R.id.no_solutions_placeholder. The message then ends with that id's name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
