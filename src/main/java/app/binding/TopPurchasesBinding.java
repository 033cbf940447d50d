/*
 * Binds a layout made of a pie chart, its legend list, a references list, titles, separators and a
 * loading indicator, plus two nested sections bound through their own binding classes. bind looks
 * up seventeen children in order. For the filter control and the empty-summary section it finds
 * the container view, delegates to FilterBinding.bind and SummaryEmptyBinding.bind, and stores
 * those bindings instead of the raw views. The first missing outer id throws a
 * NullPointerException naming it, while a failure inside FilterBinding.bind surfaces with that
 * class's own message.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import es.pelrevia.rentabilibar.R;

public final class TopPurchasesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested FilterBinding, not a view; its getRoot returns the view found here with id
   * btn_filter.
   */
  @NonNull
  public final FilterBinding btnFilter;

  /**
   * Bound from id chartTopPurchases; the field name differs from the id.
   */
  @NonNull
  public final PieChart purchasesChart;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final CardView layoutChartPurchases;

  /**
   * Holds the nested binding built from the view with id layoutSummaryNoTopPurchasesData, not the
   * view itself.
   */
  @NonNull
  public final SummaryEmptyBinding layoutSummaryNoTopPurchasesData;

  @NonNull
  public final ConstraintLayout layoutSummarySelectedDate;

  @NonNull
  public final LinearLayoutCompat lyHeaderr;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Typed as a plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View rcSeparator;

  /**
   * Filled from id recyclerViewChartLegend; the field is named chartLegend.
   */
  @NonNull
  public final RecyclerView chartLegend;

  @NonNull
  public final RecyclerView recyclerViewTopReferences;

  @NonNull
  public final AppCompatTextView textSummarySelectedDate;

  @NonNull
  public final AppCompatTextView textSummarySelectedDateTitle;

  @NonNull
  public final AppCompatTextView textSummaryTitle;

  @NonNull
  public final AppCompatTextView textTopPurchasesTitle;

  @NonNull
  public final AppCompatTextView textTopReferencesTitle;

  @NonNull
  public final View viewSeparatorr;

  /**
   * Private, and several parameters land in differently named fields: filter becomes btnFilter,
   * chartLayout becomes layoutChartPurchases and recyclerViewChartLegend becomes chartLegend.
   */
  private TopPurchasesBinding(@NonNull ConstraintLayout rootView, @NonNull FilterBinding filter,
      @NonNull PieChart purchasesChart, @NonNull ConstraintLayout dataLayout,
      @NonNull CardView chartLayout,
      @NonNull SummaryEmptyBinding layoutSummaryNoTopPurchasesData,
      @NonNull ConstraintLayout layoutSummarySelectedDate,
      @NonNull LinearLayoutCompat lyHeaderr, @NonNull ProgressBar progressBarLoading,
      @NonNull View rcSeparator, @NonNull RecyclerView recyclerViewChartLegend,
      @NonNull RecyclerView recyclerViewTopReferences,
      @NonNull AppCompatTextView textSummarySelectedDate,
      @NonNull AppCompatTextView textSummarySelectedDateTitle,
      @NonNull AppCompatTextView textSummaryTitle,
      @NonNull AppCompatTextView textTopPurchasesTitle,
      @NonNull AppCompatTextView textTopReferencesTitle, @NonNull View viewSeparatorr) {
    this.rootView = rootView;
    this.btnFilter = filter;
    this.purchasesChart = purchasesChart;
    this.dataLayout = dataLayout;
    this.layoutChartPurchases = chartLayout;
    this.layoutSummaryNoTopPurchasesData = layoutSummaryNoTopPurchasesData;
    this.layoutSummarySelectedDate = layoutSummarySelectedDate;
    this.lyHeaderr = lyHeaderr;
    this.progressBarLoading = progressBarLoading;
    this.rcSeparator = rcSeparator;
    this.chartLegend = recyclerViewChartLegend;
    this.recyclerViewTopReferences = recyclerViewTopReferences;
    this.textSummarySelectedDate = textSummarySelectedDate;
    this.textSummarySelectedDateTitle = textSummarySelectedDateTitle;
    this.textSummaryTitle = textSummaryTitle;
    this.textTopPurchasesTitle = textTopPurchasesTitle;
    this.textTopReferencesTitle = textTopReferencesTitle;
    this.viewSeparatorr = viewSeparatorr;
  }

  @NonNull
  public static TopPurchasesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_filter;
      // Fetched as a plain View because it is only used as the root for the nested FilterBinding.
      View btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }
      // FilterBinding.bind searches below this view for its own five ids, including btn_filter
      // again, so the filter container needs a descendant with that id too. It also casts this
      // view to ConstraintLayout. If a nested id is missing, its exception is thrown here and the
      // remaining outer ids are never checked.
      FilterBinding filter = FilterBinding.bind(btnFilter);

      id = R.id.chartTopPurchases;
      // Requested as PieChart; a child with this id of another type fails with ClassCastException
      // at this assignment.
      PieChart purchasesChart = ViewBindings.findChildViewById(rootView, id);
      if (purchasesChart == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.layoutChartPurchases;
      CardView chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.layoutSummaryNoTopPurchasesData;
      View layoutSummaryNoTopPurchasesData = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryNoTopPurchasesData == null) {
        break missingId;
      }
      // The empty-summary container is handed to SummaryEmptyBinding.bind, and the returned
      // binding, not the view, goes to the constructor.
      SummaryEmptyBinding layoutSummaryNoPurchases = SummaryEmptyBinding.bind(layoutSummaryNoTopPurchasesData);

      id = R.id.layoutSummarySelectedDate;
      ConstraintLayout layoutSummarySelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummarySelectedDate == null) {
        break missingId;
      }

      id = R.id.lyHeaderr;
      LinearLayoutCompat lyHeaderr = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderr == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.rcSeparator;
      View rcSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rcSeparator == null) {
        break missingId;
      }

      id = R.id.recyclerViewChartLegend;
      RecyclerView recyclerViewChartLegend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChartLegend == null) {
        break missingId;
      }

      id = R.id.recyclerViewTopReferences;
      RecyclerView recyclerViewTopReferences = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopReferences == null) {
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

      id = R.id.textTopPurchasesTitle;
      AppCompatTextView textTopPurchasesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTopPurchasesTitle == null) {
        break missingId;
      }

      id = R.id.textTopReferencesTitle;
      AppCompatTextView textTopReferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTopReferencesTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparatorr;
      View viewSeparatorr = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorr == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups and both nested binds succeed. The root is cast to
      // ConstraintLayout last, so another root type fails with ClassCastException.
      return new TopPurchasesBinding((ConstraintLayout) rootView, filter, purchasesChart, dataLayout,
          chartLayout, layoutSummaryNoPurchases, layoutSummarySelectedDate, lyHeaderr,
          progressBarLoading, rcSeparator, recyclerViewChartLegend, recyclerViewTopReferences,
          textSummarySelectedDate, textSummarySelectedDateTitle, textSummaryTitle,
          textTopPurchasesTitle, textTopReferencesTitle, viewSeparatorr);
    }
    // id is the last value assigned before a break, so it names the outer view that was missing; a
    // missing viewSeparatorr, for example, gives a message ending in id/viewSeparatorr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
