/*
 * Binds the solution detail layout, rooted in a ConstraintLayout, into typed references to its
 * twelve child views. Two inflate overloads build the tree from R.layout.activity_solution_detail,
 * and both end in bind. bind checks each id in turn, throws a NullPointerException naming the
 * first missing view, and otherwise builds the instance through the private constructor. None of
 * its entries is a nested binding, and the root is stored only once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class SolutionDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonHireSolutionTop;

  @NonNull
  public final ImageView ivSolutionDetail;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutProgressBar;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerSections;

  @NonNull
  public final NestedScrollView scrollViewContent;

  @NonNull
  public final AppCompatTextView textCategory;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textSolution;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final View viewShadow;

  private SolutionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonHireSolutionTop, @NonNull ImageView ivSolutionDetail,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout layoutProgressBar,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerSections,
      @NonNull NestedScrollView scrollViewContent, @NonNull AppCompatTextView textCategory,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textSolution,
      @NonNull PelreviaToolbar toolbar, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.buttonHireSolutionTop = buttonHireSolutionTop;
    this.ivSolutionDetail = ivSolutionDetail;
    this.layoutHeader = layoutHeader;
    this.layoutProgressBar = layoutProgressBar;
    this.progressBarLoading = progressBarLoading;
    this.recyclerSections = recyclerSections;
    this.scrollViewContent = scrollViewContent;
    this.textCategory = textCategory;
    this.textDescription = textDescription;
    this.textSolution = textSolution;
    this.toolbar = toolbar;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and false. The root is inflated without layout parameters from any
   * parent and is never attached, so placing it is left to the caller.
   */
  @NonNull
  public static SolutionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout's own root rather than the parent, which
    // is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_solution_detail, parent, false);
    // This branch needs a non-null parent. The one-argument overload never takes it, because it
    // always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed local relies on the lookup's unchecked generic return. A view of another class
   * under one of these ids therefore throws ClassCastException at its assignment, not the
   * missing-id error.
   */
  @NonNull
  public static SolutionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A view is checked only if every id before it was found. With both R.id.toolbar and
    // R.id.viewShadow missing, the message names only the toolbar.
    missingId: {
      id = R.id.buttonHireSolutionTop;
      Button buttonHireSolutionTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonHireSolutionTop == null) {
        break missingId;
      }

      id = R.id.ivSolutionDetail;
      ImageView ivSolutionDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivSolutionDetail == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      ConstraintLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recyclerSections;
      RecyclerView recyclerSections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSections == null) {
        break missingId;
      }

      id = R.id.scrollViewContent;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.textCategory;
      AppCompatTextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textSolution;
      AppCompatTextView textSolution = ViewBindings.findChildViewById(rootView, id);
      if (textSolution == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups. A root of another class throws
      // ClassCastException here rather than the missing-id exception.
      return new SolutionDetailBinding((ConstraintLayout) rootView, buttonHireSolutionTop,
          ivSolutionDetail, layoutHeader, layoutProgressBar, progressBarLoading, recyclerSections,
          scrollViewContent, textCategory, textDescription, textSolution, toolbar, viewShadow);
    }
    // id still holds the resource id assigned just before the failed lookup. getResourceName
    // expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
