/*
 * Binds an already-inflated view tree with a ConstraintLayout root to typed fields for filter
 * controls, a chip row, category texts, a list and two placeholder areas. bind fetches sixteen
 * required children in a fixed order and wraps the no_solutions_placeholder child in its own
 * NoDataPlaceholderBinding. It then passes all of them to the private constructor, or throws with
 * the resource name of the first id whose lookup returns null.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import es.pelrevia.rentabilibar.R;

/**
 * Only bind is offered; the caller supplies a view already inflated from the matching layout.
 */
public final class SolutionsBinding2 {
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout rather than Button, so the view with id btn_filter must be that
   * class.
   */
  public final ConstraintLayout btnFilter;

  public final TextView categoryDescription;

  public final TextView categoryTitle;

  public final ChipGroup chipGroup;

  public final HorizontalScrollView chipScroll;

  public final ImageView iconFilter;

  public final AppCompatImageView imagePlaceholder;

  /**
   * Bound to the view with id R.id.index under the field name indexText.
   */
  public final TextView indexText;

  public final ConstraintLayout layoutNoSolutionsPlaceholder;

  public final NestedScrollView nestedScroll;

  /**
   * Nested binding for the included no_solutions_placeholder layout; it is distinct from
   * layoutNoSolutionsPlaceholder, which is a separate ConstraintLayout looked up by its own id.
   */
  public final NoDataPlaceholderBinding noSolutionsPlaceholder;

  public final RecyclerView recyclerSolutions;

  public final ConstraintLayout sectionButtons;

  public final TextView textFilter;

  public final AppCompatTextView textPlaceholderBody;

  public final AppCompatTextView textPlaceholderTitle;

  /**
   * Parameter order must match the call in bind; several adjacent TextView and ConstraintLayout
   * parameters could be swapped without a compile error.
   */
  private SolutionsBinding2(ConstraintLayout rootView, ConstraintLayout btnFilter,
      TextView categoryDescription, TextView categoryTitle, ChipGroup chipGroup,
      HorizontalScrollView chipScroll, ImageView iconFilter, AppCompatImageView imagePlaceholder,
      TextView indexText, ConstraintLayout layoutNoSolutionsPlaceholder,
      NestedScrollView nestedScroll, NoDataPlaceholderBinding noSolutionsPlaceholder,
      RecyclerView recyclerSolutions, ConstraintLayout sectionButtons, TextView textFilter,
      AppCompatTextView textPlaceholderBody, AppCompatTextView textPlaceholderTitle) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.categoryDescription = categoryDescription;
    this.categoryTitle = categoryTitle;
    this.chipGroup = chipGroup;
    this.chipScroll = chipScroll;
    this.iconFilter = iconFilter;
    this.imagePlaceholder = imagePlaceholder;
    this.indexText = indexText;
    this.layoutNoSolutionsPlaceholder = layoutNoSolutionsPlaceholder;
    this.nestedScroll = nestedScroll;
    this.noSolutionsPlaceholder = noSolutionsPlaceholder;
    this.recyclerSolutions = recyclerSolutions;
    this.sectionButtons = sectionButtons;
    this.textFilter = textFilter;
    this.textPlaceholderBody = textPlaceholderBody;
    this.textPlaceholderTitle = textPlaceholderTitle;
  }

  public static SolutionsBinding2 bind(View rootView) {
    int id;
    // A null result breaks out with id still holding that view's id, skipping the remaining
    // lookups and going straight to the throw.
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

      id = R.id.category_title;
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
      // The assignment target fixes the class: a plain ImageView with this id is not an
      // AppCompatImageView, so the generic lookup would fail with ClassCastException here instead
      // of reaching the throw below.
      AppCompatImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.layout_no_solutions_placeholder;
      ConstraintLayout layoutNoSolutionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSolutionsPlaceholder == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.no_solutions_placeholder;
      View noSolutionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noSolutionsPlaceholder == null) {
        break missingId;
      }
      // If the placeholder sub-layout lacks one of its own ids, NoDataPlaceholderBinding.bind
      // throws and this method does not return.
      NoDataPlaceholderBinding binding_noSolutionsPlaceholder = NoDataPlaceholderBinding.bind(noSolutionsPlaceholder);

      id = R.id.recycler_solutions;
      RecyclerView recyclerSolutions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSolutions == null) {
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

      // The root cast requires rootView to be a ConstraintLayout.
      return new SolutionsBinding2((ConstraintLayout) rootView, btnFilter, categoryDescription,
          categoryTitle, chipGroup, chipScroll, iconFilter, imagePlaceholder, indexText,
          layoutNoSolutionsPlaceholder, nestedScroll, binding_noSolutionsPlaceholder,
          recyclerSolutions, sectionButtons, textFilter, textPlaceholderBody, textPlaceholderTitle);
    }
    // For example, with recycler_solutions absent, every earlier lookup succeeds, id equals
    // R.id.recycler_solutions, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
