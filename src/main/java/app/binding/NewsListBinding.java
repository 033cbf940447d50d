/*
 * Resolves the views of a news list screen from a layout that is already inflated, and holds them
 * in final fields so callers reach each view without repeated lookups. The static bind method is
 * the only way to build an instance. It looks up each required child by id in a fixed order, wraps
 * the no-news placeholder subtree in its own binding, and passes everything to the private
 * constructor. If any lookup fails, bind throws instead of returning a partly filled object, so
 * every public field is non-null once bind returns.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.chip.ChipGroup;

import es.pelrevia.rentabilibar.R;

/**
 * Instances come only from bind, which takes a root view the caller has already inflated.
 */
public final class NewsListBinding {
  /**
   * The layout root as it was passed to bind, cast to ConstraintLayout and kept private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final Button selectTopicsButton;

  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final AppCompatImageView imagePlaceholder;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final ConstraintLayout noNewsLayout;

  /**
   * A nested binding object that NoDataPlaceholderBinding.bind builds from the view with id
   * no_news_placeholder; it is not a view itself.
   */
  @NonNull
  public final NoDataPlaceholderBinding noNewsPlaceholder;

  @NonNull
  public final PlayerControlView playerView;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout sectionButtons;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final AppCompatTextView placeholderBody;

  @NonNull
  public final AppCompatTextView placeholderTitle;

  /**
   * Only bind calls this constructor. It stores the looked-up references as given, in parameter
   * order, and does no checks of its own.
   */
  private NewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterLayout, @NonNull Button selectTopicsButton,
      @NonNull TextView categoryDescription, @NonNull TextView categoryTitle,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipScroll,
      @NonNull ImageView filterIcon, @NonNull AppCompatImageView imagePlaceholder,
      @NonNull TextView indexText, @NonNull ConstraintLayout noNewsLayout,
      @NonNull NoDataPlaceholderBinding noNewsPlaceholder, @NonNull PlayerControlView playerView,
      @NonNull RecyclerView newsRecycler, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout sectionButtons, @NonNull Spinner categorySpinner,
      @NonNull TextView filterText, @NonNull AppCompatTextView placeholderBody,
      @NonNull AppCompatTextView placeholderTitle) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.selectTopicsButton = selectTopicsButton;
    this.categoryDescription = categoryDescription;
    this.categoryTitle = categoryTitle;
    this.chipGroup = chipGroup;
    this.chipScroll = chipScroll;
    this.filterIcon = filterIcon;
    this.imagePlaceholder = imagePlaceholder;
    this.indexText = indexText;
    this.noNewsLayout = noNewsLayout;
    this.noNewsPlaceholder = noNewsPlaceholder;
    this.playerView = playerView;
    this.newsRecycler = newsRecycler;
    this.scrollView = scrollView;
    this.sectionButtons = sectionButtons;
    this.categorySpinner = categorySpinner;
    this.filterText = filterText;
    this.placeholderBody = placeholderBody;
    this.placeholderTitle = placeholderTitle;
  }

  @NonNull
  public static NewsListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // In this labeled block, each failed lookup breaks out, and the only normal exit is the return
    // at its end. Reaching the code after the block therefore always means a view was missing.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both btn_filter and chipGroup
      // were absent, only btn_filter would be reported.
      id = R.id.btn_filter;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.buttonSelectTopics;
      Button selectTopicsButton = ViewBindings.findChildViewById(rootView, id);
      if (selectTopicsButton == null) {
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
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.imagePlaceholder;
      AppCompatImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.layoutNoNewsPlaceholder;
      ConstraintLayout noNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNewsLayout == null) {
        break missingId;
      }

      id = R.id.no_news_placeholder;
      // Looked up as a plain View because it is handed to its own binding's bind rather than
      // stored directly.
      View noNewsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noNewsPlaceholder == null) {
        break missingId;
      }
      // The placeholder is wrapped before the remaining lookups run, so this happens even when a
      // later id turns out to be missing.
      NoDataPlaceholderBinding binding_noNewsPlaceholder = NoDataPlaceholderBinding.bind(noNewsPlaceholder);

      id = R.id.playerView;
      PlayerControlView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recyclerNews;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      // This id is taken from a library's R class rather than the app's, so the lookup matches
      // only a view that carries that same id value.
      id = com.appsflyer.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section_buttons;
      ConstraintLayout sectionButtons = ViewBindings.findChildViewById(rootView, id);
      if (sectionButtons == null) {
        break missingId;
      }

      id = R.id.spinner_caregory;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.text_filter;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.textPlaceholderBody;
      AppCompatTextView placeholderBody = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBody == null) {
        break missingId;
      }

      id = R.id.textPlaceholderTitle;
      AppCompatTextView placeholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitle == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups have already succeeded.
      return new NewsListBinding((ConstraintLayout) rootView, filterLayout, selectTopicsButton,
          categoryDescription, categoryTitle, chipGroup, chipScroll, filterIcon, imagePlaceholder,
          indexText, noNewsLayout, binding_noNewsPlaceholder, playerView, newsRecycler, scrollView,
          sectionButtons, categorySpinner, filterText, placeholderBody, placeholderTitle);
    }
    // Converts the numeric id left by the failed lookup into its full resource name, of the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled to the caller as a NullPointerException; nothing here catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
