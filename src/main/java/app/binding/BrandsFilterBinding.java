/*
 * Binds a brands filter screen whose root must be a ConstraintLayout. The static bind method looks
 * up eight children by id in a fixed order and passes them, with the root, to the private
 * constructor, so a returned instance has every field set and none null. Three of the children are
 * included layouts, and each is wrapped in its own binding type by calling that type's bind on the
 * found view. A missing child ends the lookup with a NullPointerException that names the child's
 * resource id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import es.pelrevia.rentabilibar.R;

public final class BrandsFilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterBinding btnFilter;

  @NonNull
  public final ChipGroup cgMyBrands;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final NoDataLayoutBinding layoutNoData;

  @NonNull
  public final NoDataPlaceholderBinding layoutNoDataFilter;

  @NonNull
  public final RecyclerView recyclerGifts;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView filterGiftsText;

  private BrandsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterBinding filterButton, @NonNull ChipGroup brandsGroup,
      @NonNull ConstraintLayout filterLayout, @NonNull NoDataLayoutBinding noDataLayout,
      @NonNull NoDataPlaceholderBinding noDataFilterLayout, @NonNull RecyclerView giftsRecycler,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView filterGiftsText) {
    this.rootView = rootView;
    this.btnFilter = filterButton;
    this.cgMyBrands = brandsGroup;
    this.filterLayout = filterLayout;
    this.layoutNoData = noDataLayout;
    this.layoutNoDataFilter = noDataFilterLayout;
    this.recyclerGifts = giftsRecycler;
    this.scrollView = scrollView;
    this.filterGiftsText = filterGiftsText;
  }

  @NonNull
  public static BrandsFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_filter;
      View filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }
      // The included layout is bound only after its container view was found. An exception thrown
      // inside FilterBinding.bind propagates from this call and never reaches the missing-id
      // message below.
      FilterBinding binding_filterButton = FilterBinding.bind(filterButton);

      id = R.id.cg_my_brands;
      ChipGroup brandsGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandsGroup == null) {
        break missingId;
      }

      id = R.id.clFilter;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(layoutNoData);

      id = R.id.layoutNoDataFilter;
      View layoutNoDataFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataFilter == null) {
        break missingId;
      }
      NoDataPlaceholderBinding binding_noDataFilterLayout = NoDataPlaceholderBinding.bind(layoutNoDataFilter);

      id = R.id.recyclerGifts;
      RecyclerView giftsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (giftsRecycler == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvFilterMyGiftsText;
      AppCompatTextView filterGiftsText = ViewBindings.findChildViewById(rootView, id);
      if (filterGiftsText == null) {
        break missingId;
      }

      // The cast assumes the passed root is a ConstraintLayout. Any other type throws
      // ClassCastException here, but only after all eight children were found.
      return new BrandsFilterBinding((ConstraintLayout) rootView, binding_filterButton, brandsGroup,
          filterLayout, binding_noDataLayout, binding_noDataFilterLayout, giftsRecycler,
          scrollView, filterGiftsText);
    }
    // getResourceName returns the full package:type/entry name, so the message names the layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
