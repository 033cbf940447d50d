/*
 * Binds the purchases summary layout, rooted in a ConstraintLayout, into one object of final,
 * typed view references. inflate builds the tree from
 * R.layout.fragment_profile_purchases_summary_overall and hands its root to bind, and bind can
 * also be called directly on a tree inflated elsewhere. bind looks up every required view by id in
 * a fixed order. It throws a NullPointerException naming the first one that is missing, and
 * otherwise passes all of them to the private constructor. Two entries, the filter button and the
 * no-data section, are included layouts, and the object stores the bindings built over them rather
 * than the raw views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

/**
 * The class is final and its constructor private, so there are no subclasses and no instances
 * except those returned by bind.
 */
public final class PurchasesSummaryBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout. Unlike every other field it is never
   * searched for by id, and it is read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not a view but the binding that FilterBinding.bind builds from the view found
   * under R.id.btn_filter. The children of that view are reached through this object.
   */
  @NonNull
  public final FilterBinding btnFilter;

  @NonNull
  public final CardView cvSummaryLiters;

  @NonNull
  public final CardView cvSummarySalesDiff;

  @NonNull
  public final CardView cvSummaryTopGrowthReference;

  @NonNull
  public final CardView cvSummaryTopPurchasedRefs;

  /**
   * A ConstraintLayout Group draws nothing itself. It refers to other views by id, and a
   * visibility set on the group is applied to every view it refers to.
   */
  @NonNull
  public final Group groupSummaryData;

  @NonNull
  public final ImageView imageSummaryLiters;

  @NonNull
  public final ImageView imageSummarySalesDiff;

  @NonNull
  public final ImageView imageSummaryTopGrowthReference;

  @NonNull
  public final ImageView imageSummaryTopPurchasedRefs;

  @NonNull
  public final ConstraintLayout layoutSummaryLiters;

  /**
   * This is the binding built by SummaryNoDataBinding.bind from the view with id
   * R.id.layoutSummaryNoData. The view itself is reachable only through this binding.
   */
  @NonNull
  public final SummaryNoDataBinding layoutSummaryNoData;

  @NonNull
  public final ConstraintLayout layoutSummarySalesDiff;

  @NonNull
  public final ConstraintLayout layoutSummarySelectedDate;

  @NonNull
  public final ConstraintLayout layoutSummaryTopGrowthReference;

  @NonNull
  public final ConstraintLayout layoutSummaryTopPurchasedRefs;

  @NonNull
  public final LinearLayoutCompat lyHeader;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final AppCompatTextView textSummaryLabelLiters;

  @NonNull
  public final AppCompatTextView textSummaryLabelSalesDiff;

  @NonNull
  public final AppCompatTextView textSummaryLabelTopGrowthReference;

  @NonNull
  public final AppCompatTextView textSummaryLabelTopPurchasedRefs;

  @NonNull
  public final AppCompatTextView textSummaryLiters;

  @NonNull
  public final AppCompatTextView textSummarySalesDiff;

  @NonNull
  public final AppCompatTextView textSummarySelectedDate;

  @NonNull
  public final AppCompatTextView textSummarySelectedDateTitle;

  @NonNull
  public final AppCompatTextView textSummaryTitle;

  @NonNull
  public final AppCompatTextView textSummaryTopGrowthReferenceName;

  @NonNull
  public final AppCompatTextView textSummaryTopGrowthReferenceType;

  @NonNull
  public final AppCompatTextView textSummaryTopGrowthReferenceUnitsValue;

  @NonNull
  public final AppCompatTextView textSummaryTopGrowthReferenceVsPeriodLabel;

  @NonNull
  public final AppCompatTextView textSummaryTopGrowthReferenceVsPreviousPeriodValue;

  @NonNull
  public final AppCompatTextView textSummaryTopGrowthReferenceVsPreviousYearValue;

  @NonNull
  public final AppCompatTextView textSummaryTopGrowthReferenceVsYearLabel;

  @NonNull
  public final AppCompatTextView textSummaryTopPurchasedRefsCount;

  @NonNull
  public final AppCompatTextView textSummaryTopPurchasedRefsDiff;

  @NonNull
  public final AppCompatTextView textSummaryTopPurchasedRefsDiffLabel;

  /**
   * It is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * backs the NonNull on each field. Many parameters share a type, so swapping two of them in the
   * call would still compile but would bind the wrong view to a field.
   */
  private PurchasesSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterBinding btnFilter, @NonNull CardView cvSummaryLiters,
      @NonNull CardView cvSummarySalesDiff, @NonNull CardView cvSummaryTopGrowthReference,
      @NonNull CardView cvSummaryTopPurchasedRefs, @NonNull Group groupSummaryData,
      @NonNull ImageView imageSummaryLiters, @NonNull ImageView imageSummarySalesDiff,
      @NonNull ImageView imageSummaryTopGrowthReference,
      @NonNull ImageView imageSummaryTopPurchasedRefs,
      @NonNull ConstraintLayout layoutSummaryLiters,
      @NonNull SummaryNoDataBinding layoutSummaryNoData,
      @NonNull ConstraintLayout layoutSummarySalesDiff,
      @NonNull ConstraintLayout layoutSummarySelectedDate,
      @NonNull ConstraintLayout layoutSummaryTopGrowthReference,
      @NonNull ConstraintLayout layoutSummaryTopPurchasedRefs,
      @NonNull LinearLayoutCompat lyHeader, @NonNull ProgressBar progressBarLoading,
      @NonNull AppCompatTextView textSummaryLabelLiters,
      @NonNull AppCompatTextView textSummaryLabelSalesDiff,
      @NonNull AppCompatTextView textSummaryLabelTopGrowthReference,
      @NonNull AppCompatTextView textSummaryLabelTopPurchasedRefs,
      @NonNull AppCompatTextView textSummaryLiters, @NonNull AppCompatTextView textSummarySalesDiff,
      @NonNull AppCompatTextView textSummarySelectedDate,
      @NonNull AppCompatTextView textSummarySelectedDateTitle,
      @NonNull AppCompatTextView textSummaryTitle,
      @NonNull AppCompatTextView textSummaryTopGrowthReferenceName,
      @NonNull AppCompatTextView textSummaryTopGrowthReferenceType,
      @NonNull AppCompatTextView textSummaryTopGrowthReferenceUnitsValue,
      @NonNull AppCompatTextView textSummaryTopGrowthReferenceVsPeriodLabel,
      @NonNull AppCompatTextView textSummaryTopGrowthReferenceVsPreviousPeriodValue,
      @NonNull AppCompatTextView textSummaryTopGrowthReferenceVsPreviousYearValue,
      @NonNull AppCompatTextView textSummaryTopGrowthReferenceVsYearLabel,
      @NonNull AppCompatTextView textSummaryTopPurchasedRefsCount,
      @NonNull AppCompatTextView textSummaryTopPurchasedRefsDiff,
      @NonNull AppCompatTextView textSummaryTopPurchasedRefsDiffLabel,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.cvSummaryLiters = cvSummaryLiters;
    this.cvSummarySalesDiff = cvSummarySalesDiff;
    this.cvSummaryTopGrowthReference = cvSummaryTopGrowthReference;
    this.cvSummaryTopPurchasedRefs = cvSummaryTopPurchasedRefs;
    this.groupSummaryData = groupSummaryData;
    this.imageSummaryLiters = imageSummaryLiters;
    this.imageSummarySalesDiff = imageSummarySalesDiff;
    this.imageSummaryTopGrowthReference = imageSummaryTopGrowthReference;
    this.imageSummaryTopPurchasedRefs = imageSummaryTopPurchasedRefs;
    this.layoutSummaryLiters = layoutSummaryLiters;
    this.layoutSummaryNoData = layoutSummaryNoData;
    this.layoutSummarySalesDiff = layoutSummarySalesDiff;
    this.layoutSummarySelectedDate = layoutSummarySelectedDate;
    this.layoutSummaryTopGrowthReference = layoutSummaryTopGrowthReference;
    this.layoutSummaryTopPurchasedRefs = layoutSummaryTopPurchasedRefs;
    this.lyHeader = lyHeader;
    this.progressBarLoading = progressBarLoading;
    this.textSummaryLabelLiters = textSummaryLabelLiters;
    this.textSummaryLabelSalesDiff = textSummaryLabelSalesDiff;
    this.textSummaryLabelTopGrowthReference = textSummaryLabelTopGrowthReference;
    this.textSummaryLabelTopPurchasedRefs = textSummaryLabelTopPurchasedRefs;
    this.textSummaryLiters = textSummaryLiters;
    this.textSummarySalesDiff = textSummarySalesDiff;
    this.textSummarySelectedDate = textSummarySelectedDate;
    this.textSummarySelectedDateTitle = textSummarySelectedDateTitle;
    this.textSummaryTitle = textSummaryTitle;
    this.textSummaryTopGrowthReferenceName = textSummaryTopGrowthReferenceName;
    this.textSummaryTopGrowthReferenceType = textSummaryTopGrowthReferenceType;
    this.textSummaryTopGrowthReferenceUnitsValue = textSummaryTopGrowthReferenceUnitsValue;
    this.textSummaryTopGrowthReferenceVsPeriodLabel = textSummaryTopGrowthReferenceVsPeriodLabel;
    this.textSummaryTopGrowthReferenceVsPreviousPeriodValue = textSummaryTopGrowthReferenceVsPreviousPeriodValue;
    this.textSummaryTopGrowthReferenceVsPreviousYearValue = textSummaryTopGrowthReferenceVsPreviousYearValue;
    this.textSummaryTopGrowthReferenceVsYearLabel = textSummaryTopGrowthReferenceVsYearLabel;
    this.textSummaryTopPurchasedRefsCount = textSummaryTopPurchasedRefsCount;
    this.textSummaryTopPurchasedRefsDiff = textSummaryTopPurchasedRefsDiff;
    this.textSummaryTopPurchasedRefsDiffLabel = textSummaryTopPurchasedRefsDiffLabel;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the top of the bound tree. Every
   * other view held here was found below it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is called with
   * no null check. With false, the parent, if any, is used only during inflation.
   */
  @NonNull
  public static PurchasesSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view. When it attaches, it returns the
    // parent instead of the layout's root, and bind must receive the root itself.
    View root = inflater.inflate(R.layout.fragment_profile_purchases_summary_overall, parent, false);
    // The root is added to the parent before bind checks any child. An exception from bind
    // therefore happens after the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This works on any tree, not just one from inflate. It needs a ConstraintLayout root and, below
   * it, a view for each id of the class its local variable declares. The lookup call's generic
   * return is unchecked, so a view of another class throws ClassCastException at its assignment
   * instead of producing the missing-id message.
   */
  @NonNull
  public static PurchasesSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. If both R.id.cvSummaryLiters and
    // R.id.viewSeparator are missing, the break at the card comes first and the message names only
    // cvSummaryLiters. No view is checked after the first failure.
    missingId: {
      id = R.id.btn_filter;
      // The filter entry is taken as a plain View, because its typed form is the nested binding
      // created on the next step.
      View btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }
      // The nested bind runs at once, before any of the cards are looked up. An exception from it
      // leaves this method straight away, so the missing-id message below is never built for it.
      FilterBinding btnFilterBinding = FilterBinding.bind(btnFilter);

      // The four summary cards come next, in the same order as their constructor parameters.
      id = R.id.cvSummaryLiters;
      CardView cvSummaryLiters = ViewBindings.findChildViewById(rootView, id);
      if (cvSummaryLiters == null) {
        break missingId;
      }

      id = R.id.cvSummarySalesDiff;
      CardView cvSummarySalesDiff = ViewBindings.findChildViewById(rootView, id);
      if (cvSummarySalesDiff == null) {
        break missingId;
      }

      id = R.id.cvSummaryTopGrowthReference;
      CardView cvSummaryTopGrowthReference = ViewBindings.findChildViewById(rootView, id);
      if (cvSummaryTopGrowthReference == null) {
        break missingId;
      }

      id = R.id.cvSummaryTopPurchasedRefs;
      CardView cvSummaryTopPurchasedRefs = ViewBindings.findChildViewById(rootView, id);
      if (cvSummaryTopPurchasedRefs == null) {
        break missingId;
      }

      id = R.id.groupSummaryData;
      // The group is found like any other view, so it must sit below rootView. If it is absent,
      // the message names R.id.groupSummaryData.
      Group groupSummaryData = ViewBindings.findChildViewById(rootView, id);
      if (groupSummaryData == null) {
        break missingId;
      }

      id = R.id.imageSummaryLiters;
      ImageView imageSummaryLiters = ViewBindings.findChildViewById(rootView, id);
      if (imageSummaryLiters == null) {
        break missingId;
      }

      id = R.id.imageSummarySalesDiff;
      ImageView imageSummarySalesDiff = ViewBindings.findChildViewById(rootView, id);
      if (imageSummarySalesDiff == null) {
        break missingId;
      }

      id = R.id.imageSummaryTopGrowthReference;
      ImageView imageSummaryTopGrowthReference = ViewBindings.findChildViewById(rootView, id);
      if (imageSummaryTopGrowthReference == null) {
        break missingId;
      }

      id = R.id.imageSummaryTopPurchasedRefs;
      ImageView imageSummaryTopPurchasedRefs = ViewBindings.findChildViewById(rootView, id);
      if (imageSummaryTopPurchasedRefs == null) {
        break missingId;
      }

      id = R.id.layoutSummaryLiters;
      ConstraintLayout layoutSummaryLiters = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryLiters == null) {
        break missingId;
      }

      id = R.id.layoutSummaryNoData;
      // As with the filter, the no-data section is fetched as a plain View and then wrapped by
      // SummaryNoDataBinding.bind.
      View layoutSummaryNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryNoData == null) {
        break missingId;
      }
      // This runs before layoutSummarySalesDiff and every later id is checked. An exception from
      // the nested binding therefore ends the method even if one of those later views is also
      // missing.
      SummaryNoDataBinding layoutSummaryNoDataBinding = SummaryNoDataBinding.bind(layoutSummaryNoData);

      id = R.id.layoutSummarySalesDiff;
      ConstraintLayout layoutSummarySalesDiff = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummarySalesDiff == null) {
        break missingId;
      }

      id = R.id.layoutSummarySelectedDate;
      ConstraintLayout layoutSummarySelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummarySelectedDate == null) {
        break missingId;
      }

      id = R.id.layoutSummaryTopGrowthReference;
      ConstraintLayout layoutSummaryTopGrowthReference = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryTopGrowthReference == null) {
        break missingId;
      }

      id = R.id.layoutSummaryTopPurchasedRefs;
      ConstraintLayout layoutSummaryTopPurchasedRefs = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryTopPurchasedRefs == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      // A LinearLayoutCompat is expected here. A different view class under R.id.lyHeader fails at
      // this assignment with ClassCastException.
      LinearLayoutCompat lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // The four label texts are checked before the value texts that follow. A layout missing both
      // a label and a value reports the label.
      id = R.id.textSummaryLabelLiters;
      AppCompatTextView textSummaryLabelLiters = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryLabelLiters == null) {
        break missingId;
      }

      id = R.id.textSummaryLabelSalesDiff;
      AppCompatTextView textSummaryLabelSalesDiff = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryLabelSalesDiff == null) {
        break missingId;
      }

      id = R.id.textSummaryLabelTopGrowthReference;
      AppCompatTextView textSummaryLabelTopGrowthReference = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryLabelTopGrowthReference == null) {
        break missingId;
      }

      id = R.id.textSummaryLabelTopPurchasedRefs;
      AppCompatTextView textSummaryLabelTopPurchasedRefs = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryLabelTopPurchasedRefs == null) {
        break missingId;
      }

      id = R.id.textSummaryLiters;
      AppCompatTextView textSummaryLiters = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryLiters == null) {
        break missingId;
      }

      id = R.id.textSummarySalesDiff;
      AppCompatTextView textSummarySalesDiff = ViewBindings.findChildViewById(rootView, id);
      if (textSummarySalesDiff == null) {
        break missingId;
      }

      id = R.id.textSummarySelectedDate;
      AppCompatTextView textSummarySelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (textSummarySelectedDate == null) {
        break missingId;
      }

      id = R.id.textSummarySelectedDateTitle;
      AppCompatTextView textSummarySelectedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSummarySelectedDateTitle == null) {
        break missingId;
      }

      id = R.id.textSummaryTitle;
      AppCompatTextView textSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTitle == null) {
        break missingId;
      }

      // The seven top-growth texts are looked up consecutively. With only
      // R.id.textSummaryTopGrowthReferenceVsYearLabel absent, every earlier lookup succeeds and
      // the break happens on that id.
      id = R.id.textSummaryTopGrowthReferenceName;
      AppCompatTextView textSummaryTopGrowthReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTopGrowthReferenceName == null) {
        break missingId;
      }

      id = R.id.textSummaryTopGrowthReferenceType;
      AppCompatTextView textSummaryTopGrowthReferenceType = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTopGrowthReferenceType == null) {
        break missingId;
      }

      id = R.id.textSummaryTopGrowthReferenceUnitsValue;
      AppCompatTextView textSummaryTopGrowthReferenceUnitsValue = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTopGrowthReferenceUnitsValue == null) {
        break missingId;
      }

      id = R.id.textSummaryTopGrowthReferenceVsPeriodLabel;
      AppCompatTextView textSummaryTopGrowthReferenceVsPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTopGrowthReferenceVsPeriodLabel == null) {
        break missingId;
      }

      id = R.id.textSummaryTopGrowthReferenceVsPreviousPeriodValue;
      AppCompatTextView textSummaryTopGrowthReferenceVsPreviousPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTopGrowthReferenceVsPreviousPeriodValue == null) {
        break missingId;
      }

      id = R.id.textSummaryTopGrowthReferenceVsPreviousYearValue;
      AppCompatTextView textSummaryTopGrowthReferenceVsPreviousYearValue = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTopGrowthReferenceVsPreviousYearValue == null) {
        break missingId;
      }

      id = R.id.textSummaryTopGrowthReferenceVsYearLabel;
      AppCompatTextView textSummaryTopGrowthReferenceVsYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTopGrowthReferenceVsYearLabel == null) {
        break missingId;
      }

      id = R.id.textSummaryTopPurchasedRefsCount;
      AppCompatTextView textSummaryTopPurchasedRefsCount = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTopPurchasedRefsCount == null) {
        break missingId;
      }

      id = R.id.textSummaryTopPurchasedRefsDiff;
      AppCompatTextView textSummaryTopPurchasedRefsDiff = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTopPurchasedRefsDiff == null) {
        break missingId;
      }

      id = R.id.textSummaryTopPurchasedRefsDiffLabel;
      AppCompatTextView textSummaryTopPurchasedRefsDiffLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryTopPurchasedRefsDiffLabel == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // This is the last lookup. Getting past it means every id above resolved to a view of the
      // expected class.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups. A root that is not a ConstraintLayout
      // is detected only once every child has been found. The filter and no-data arguments are the
      // nested bindings, not the raw views found for them.
      return new PurchasesSummaryBinding((ConstraintLayout) rootView, btnFilterBinding,
          cvSummaryLiters, cvSummarySalesDiff, cvSummaryTopGrowthReference,
          cvSummaryTopPurchasedRefs, groupSummaryData, imageSummaryLiters, imageSummarySalesDiff,
          imageSummaryTopGrowthReference, imageSummaryTopPurchasedRefs, layoutSummaryLiters,
          layoutSummaryNoDataBinding, layoutSummarySalesDiff, layoutSummarySelectedDate,
          layoutSummaryTopGrowthReference, layoutSummaryTopPurchasedRefs, lyHeader,
          progressBarLoading, textSummaryLabelLiters, textSummaryLabelSalesDiff,
          textSummaryLabelTopGrowthReference, textSummaryLabelTopPurchasedRefs, textSummaryLiters,
          textSummarySalesDiff, textSummarySelectedDate, textSummarySelectedDateTitle,
          textSummaryTitle, textSummaryTopGrowthReferenceName, textSummaryTopGrowthReferenceType,
          textSummaryTopGrowthReferenceUnitsValue, textSummaryTopGrowthReferenceVsPeriodLabel,
          textSummaryTopGrowthReferenceVsPreviousPeriodValue,
          textSummaryTopGrowthReferenceVsPreviousYearValue,
          textSummaryTopGrowthReferenceVsYearLabel, textSummaryTopPurchasedRefsCount,
          textSummaryTopPurchasedRefsDiff, textSummaryTopPurchasedRefsDiffLabel, viewSeparator);
    }
    // Reached only through a break, with id holding the resource id of the failed lookup.
    // getResourceName expands it to the full package:type/entry name, and throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to handle a missing view
    // must catch that type. For example, a missing R.id.textSummaryTitle ends here with a message
    // naming that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
