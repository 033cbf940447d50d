/*
 * Holds typed references to the views of a gifts screen whose root is a RelativeLayout, and can
 * only be built through the static bind method. bind looks up each child by resource id in a fixed
 * order, and wraps the filter button and empty-section views in their own binding types. It calls
 * the private constructor only when every lookup succeeds. The first id that finds nothing stops
 * the lookups and becomes a NullPointerException naming that resource, so callers get either a
 * fully populated binding or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import es.pelrevia.rentabilibar.R;

/**
 * Instances never change after construction, and every public field is non-null because bind
 * checks each lookup before calling the constructor.
 */
public final class AllGiftsBinding {
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view found under btn_filter, so callers reach the filter
   * button's children through FilterBinding.
   */
  public final FilterBinding btnFilter;

  public final ChipGroup cgBrands;

  public final ConstraintLayout filterLayout;

  public final ConstraintLayout horizontalLayout;

  public final AppCompatImageView image;

  public final AppCompatImageView imagePromoBanner;

  /**
   * A nested binding for the empty-state placeholder found under layout_empty_section.
   */
  public final NoDataPlaceholderBinding layoutEmptySection;

  public final ProgressBar progressBar;

  public final RecyclerView giftsList;

  public final NestedScrollView scrollView;

  public final AppCompatTextView title;

  /**
   * The expired-points and total-points views come in two sets, one plain or tv-prefixed and one
   * suffixed Vertical. bind fills both sets, and nothing here chooses which one is shown.
   */
  public final AppCompatTextView tvExpiredPoints;

  public final AppCompatTextView tvExpiredPointsDate;

  public final AppCompatTextView expiredPointsDateVertical;

  public final AppCompatTextView tvExpiredPointsText;

  public final AppCompatTextView expiredPointsTextVertical;

  public final AppCompatTextView expiredPointsVertical;

  public final AppCompatTextView filterText;

  public final AppCompatTextView totalPoints;

  public final AppCompatTextView totalPointsVertical;

  public final LinearLayout verticalLayout;

  /**
   * Private, so bind is the only way in and every argument has already been found. Parameter names
   * differ from some field names (for example, expiredPoints is stored as tvExpiredPoints).
   */
  private AllGiftsBinding(RelativeLayout rootView, FilterBinding filterButton,
      ChipGroup brandChipGroup, ConstraintLayout filterLayout,
      ConstraintLayout horizontalLayout, AppCompatImageView image,
      AppCompatImageView imagePromoBanner, NoDataPlaceholderBinding emptySection,
      ProgressBar progressBar, RecyclerView giftsList,
      NestedScrollView scrollView, AppCompatTextView title,
      AppCompatTextView expiredPoints, AppCompatTextView expiredPointsDate,
      AppCompatTextView expiredPointsDateVertical,
      AppCompatTextView expiredPointsText,
      AppCompatTextView expiredPointsTextVertical,
      AppCompatTextView expiredPointsVertical, AppCompatTextView filterText,
      AppCompatTextView totalPoints, AppCompatTextView totalPointsVertical,
      LinearLayout verticalLayout) {
    this.rootView = rootView;
    this.btnFilter = filterButton;
    this.cgBrands = brandChipGroup;
    this.filterLayout = filterLayout;
    this.horizontalLayout = horizontalLayout;
    this.image = image;
    this.imagePromoBanner = imagePromoBanner;
    this.layoutEmptySection = emptySection;
    this.progressBar = progressBar;
    this.giftsList = giftsList;
    this.scrollView = scrollView;
    this.title = title;
    this.tvExpiredPoints = expiredPoints;
    this.tvExpiredPointsDate = expiredPointsDate;
    this.expiredPointsDateVertical = expiredPointsDateVertical;
    this.tvExpiredPointsText = expiredPointsText;
    this.expiredPointsTextVertical = expiredPointsTextVertical;
    this.expiredPointsVertical = expiredPointsVertical;
    this.filterText = filterText;
    this.totalPoints = totalPoints;
    this.totalPointsVertical = totalPointsVertical;
    this.verticalLayout = verticalLayout;
  }

  /**
   * Returns a binding only if all required children of rootView are present. Lookups run in field
   * order, so when two views are missing the error names the earlier one; for example, with both
   * btn_filter and cg_brands absent, the message names btn_filter.
   */
  public static AllGiftsBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The labeled block works as a jump target: break missingId skips to the throw below with id
    // still holding the failed lookup, and the success path returns from inside the block.
    missingId: {
      id = R.id.btn_filter;
      View filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }
      // The raw view is replaced by its binding type, so the btnFilter field exposes a
      // FilterBinding rather than a View.
      FilterBinding binding_filterButton = FilterBinding.bind(filterButton);

      id = R.id.cg_brands;
      ChipGroup brandChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandChipGroup == null) {
        break missingId;
      }

      id = R.id.clFilter;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.horizontalLayout;
      ConstraintLayout horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imagePromoBanner;
      AppCompatImageView imagePromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (imagePromoBanner == null) {
        break missingId;
      }

      id = R.id.layout_empty_section;
      // Found as a plain View and wrapped on the next step, so its children are reached through
      // NoDataPlaceholderBinding.
      View emptySection = ViewBindings.findChildViewById(rootView, id);
      if (emptySection == null) {
        break missingId;
      }
      NoDataPlaceholderBinding binding_emptySection = NoDataPlaceholderBinding.bind(emptySection);

      id = R.id.progressBarLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAllGiftsList;
      RecyclerView giftsList = ViewBindings.findChildViewById(rootView, id);
      if (giftsList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvExpiredPoints;
      AppCompatTextView expiredPoints = ViewBindings.findChildViewById(rootView, id);
      if (expiredPoints == null) {
        break missingId;
      }

      id = R.id.tvExpiredPointsDate;
      AppCompatTextView expiredPointsDate = ViewBindings.findChildViewById(rootView, id);
      if (expiredPointsDate == null) {
        break missingId;
      }

      id = R.id.tvExpiredPointsDateVertical;
      AppCompatTextView expiredPointsDateVertical = ViewBindings.findChildViewById(rootView, id);
      if (expiredPointsDateVertical == null) {
        break missingId;
      }

      id = R.id.tvExpiredPointsText;
      AppCompatTextView expiredPointsText = ViewBindings.findChildViewById(rootView, id);
      if (expiredPointsText == null) {
        break missingId;
      }

      id = R.id.tvExpiredPointsTextVertical;
      AppCompatTextView expiredPointsTextVertical = ViewBindings.findChildViewById(rootView, id);
      if (expiredPointsTextVertical == null) {
        break missingId;
      }

      id = R.id.tvExpiredPointsVertical;
      AppCompatTextView expiredPointsVertical = ViewBindings.findChildViewById(rootView, id);
      if (expiredPointsVertical == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      AppCompatTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.tvTotalPoints;
      AppCompatTextView totalPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalPoints == null) {
        break missingId;
      }

      id = R.id.tvTotalPointsVertical;
      AppCompatTextView totalPointsVertical = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsVertical == null) {
        break missingId;
      }

      id = R.id.verticalLayout;
      LinearLayout verticalLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found. A root of another type
      // therefore fails with ClassCastException rather than the missing-view error.
      return new AllGiftsBinding((RelativeLayout) rootView, binding_filterButton, brandChipGroup,
          filterLayout, horizontalLayout, image, imagePromoBanner, binding_emptySection,
          progressBar, giftsList, scrollView, title, expiredPoints, expiredPointsDate,
          expiredPointsDateVertical, expiredPointsText, expiredPointsTextVertical,
          expiredPointsVertical, filterText, totalPoints, totalPointsVertical, verticalLayout);
    }
    // getResourceName turns the int id back into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
