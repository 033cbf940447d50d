/*
 * Holds typed references to the children of the points filter layout, so callers can reach them
 * without repeated findViewById calls. inflate builds the view tree from activity_points_filter
 * and hands its root to bind. bind resolves each child by id and passes them all to the private
 * constructor in a single call. Once construction succeeds, every field is final and non-null. If
 * any id is absent, bind throws instead of returning a partial binding. getRoot returns the
 * top-level ConstraintLayout, which is the view to install as content or add to a container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.RangeSlider;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class PointsFilterBinding {
  /**
   * Private and exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout, and all the other fields were found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from btn_done. Field names and resource ids differ here, so renaming either side means
   * updating the matching lookup in bind.
   */
  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final TextView endCustomDateFilterTitle;

  @NonNull
  public final TextView organizeFilterTitle;

  @NonNull
  public final TextView organizeTitle;

  /**
   * Chip groups and their chips are stored as separate fields. Each chip is found through the
   * whole tree by its own id, not through its group, so moving a chip between groups in the layout
   * needs no change in bind.
   */
  @NonNull
  public final ChipGroup pointsFilterRadio;

  /**
   * Typed as the Material RangeSlider. The view under points_slider must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RangeSlider pointsSlider;

  @NonNull
  public final Chip radioPointsEarned;

  @NonNull
  public final Chip radioPointsRedeemed;

  @NonNull
  public final Chip radioRangeDatesCustom;

  @NonNull
  public final Chip radioRangeDatesLastMonth;

  @NonNull
  public final Chip radioRangeDatesSixMonths;

  @NonNull
  public final Chip radioRangeDatesThreeMonths;

  @NonNull
  public final Chip radioRangeDatesTwelveMonths;

  @NonNull
  public final Chip radioStatusCanceled;

  @NonNull
  public final Chip radioStatusDelivered;

  @NonNull
  public final Chip radioStatusError;

  @NonNull
  public final Chip radioStatusIncidents;

  @NonNull
  public final Chip radioStatusNew;

  @NonNull
  public final Chip radioStatusNotAvailable;

  @NonNull
  public final Chip radioStatusPreparation;

  @NonNull
  public final Chip radioStatusTransit;

  /**
   * Group for the date-range chips. Callers can work with this group or with the individual chip
   * fields, which were resolved by separate lookups.
   */
  @NonNull
  public final ChipGroup rangeDatesFilterRadio;

  @NonNull
  public final TextView rangeDatesFilterTitle;

  @NonNull
  public final TextView rangePointsFilterSubtitle;

  @NonNull
  public final TextView rangePointsFilterTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Both date spinners are required like every other child. A layout that hides them must still
   * contain them, because findViewById matches views whatever their visibility.
   */
  @NonNull
  public final Spinner spinnerEndCustomDate;

  @NonNull
  public final Spinner spinnerStartCustomDate;

  @NonNull
  public final TextView startCustomDateFilterTitle;

  @NonNull
  public final ChipGroup statusFilterRadio;

  @NonNull
  public final TextView statusFilterTitle;

  /**
   * Typed as the app's own toolbar widget, so callers get its specific methods without a cast.
   */
  @NonNull
  public final PelreviaToolbar toolbar;

  /**
   * Plain View fields. Their lookups only check presence, so any view class under these ids is
   * accepted.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorCustomDates;

  @NonNull
  public final View viewSeparatorPoints;

  @NonNull
  public final View viewSeparatorRangeDates;

  @NonNull
  public final View viewSeparatorStatus;

  /**
   * Private, so instances come only from bind, which has already proven every argument non-null.
   * The argument order must match the call at the end of bind. Many parameters share a type (Chip,
   * TextView, View), so a swapped pair would still compile and silently bind the wrong view.
   */
  private PointsFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button doneButton,
      @NonNull Button refreshButton, @NonNull TextView endCustomDateFilterTitle,
      @NonNull TextView organizeFilterTitle, @NonNull TextView organizeTitle,
      @NonNull ChipGroup pointsFilterRadio, @NonNull RangeSlider pointsSlider,
      @NonNull Chip radioPointsEarned, @NonNull Chip radioPointsRedeemed,
      @NonNull Chip radioRangeDatesCustom, @NonNull Chip radioRangeDatesLastMonth,
      @NonNull Chip radioRangeDatesSixMonths, @NonNull Chip radioRangeDatesThreeMonths,
      @NonNull Chip radioRangeDatesTwelveMonths, @NonNull Chip radioStatusCanceled,
      @NonNull Chip radioStatusDelivered, @NonNull Chip radioStatusError,
      @NonNull Chip radioStatusIncidents, @NonNull Chip radioStatusNew,
      @NonNull Chip radioStatusNotAvailable, @NonNull Chip radioStatusPreparation,
      @NonNull Chip radioStatusTransit, @NonNull ChipGroup rangeDatesFilterRadio,
      @NonNull TextView rangeDatesFilterTitle, @NonNull TextView rangePointsFilterSubtitle,
      @NonNull TextView rangePointsFilterTitle, @NonNull ScrollView scrollView,
      @NonNull Spinner spinnerEndCustomDate, @NonNull Spinner spinnerStartCustomDate,
      @NonNull TextView startCustomDateFilterTitle, @NonNull ChipGroup statusFilterRadio,
      @NonNull TextView statusFilterTitle, @NonNull PelreviaToolbar toolbar,
      @NonNull View viewSeparator, @NonNull View viewSeparatorCustomDates,
      @NonNull View viewSeparatorPoints, @NonNull View viewSeparatorRangeDates,
      @NonNull View viewSeparatorStatus) {
    // Only assignment happens here; every check is done in bind before this runs.
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.refreshButton = refreshButton;
    this.endCustomDateFilterTitle = endCustomDateFilterTitle;
    this.organizeFilterTitle = organizeFilterTitle;
    this.organizeTitle = organizeTitle;
    this.pointsFilterRadio = pointsFilterRadio;
    this.pointsSlider = pointsSlider;
    this.radioPointsEarned = radioPointsEarned;
    this.radioPointsRedeemed = radioPointsRedeemed;
    this.radioRangeDatesCustom = radioRangeDatesCustom;
    this.radioRangeDatesLastMonth = radioRangeDatesLastMonth;
    this.radioRangeDatesSixMonths = radioRangeDatesSixMonths;
    this.radioRangeDatesThreeMonths = radioRangeDatesThreeMonths;
    this.radioRangeDatesTwelveMonths = radioRangeDatesTwelveMonths;
    this.radioStatusCanceled = radioStatusCanceled;
    this.radioStatusDelivered = radioStatusDelivered;
    this.radioStatusError = radioStatusError;
    this.radioStatusIncidents = radioStatusIncidents;
    this.radioStatusNew = radioStatusNew;
    this.radioStatusNotAvailable = radioStatusNotAvailable;
    this.radioStatusPreparation = radioStatusPreparation;
    this.radioStatusTransit = radioStatusTransit;
    this.rangeDatesFilterRadio = rangeDatesFilterRadio;
    this.rangeDatesFilterTitle = rangeDatesFilterTitle;
    this.rangePointsFilterSubtitle = rangePointsFilterSubtitle;
    this.rangePointsFilterTitle = rangePointsFilterTitle;
    this.scrollView = scrollView;
    this.spinnerEndCustomDate = spinnerEndCustomDate;
    this.spinnerStartCustomDate = spinnerStartCustomDate;
    this.startCustomDateFilterTitle = startCustomDateFilterTitle;
    this.statusFilterRadio = statusFilterRadio;
    this.statusFilterTitle = statusFilterTitle;
    this.toolbar = toolbar;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorCustomDates = viewSeparatorCustomDates;
    this.viewSeparatorPoints = viewSeparatorPoints;
    this.viewSeparatorRangeDates = viewSeparatorRangeDates;
    this.viewSeparatorStatus = viewSeparatorStatus;
  }

  /**
   * Returns the same root object bind received. Pass it to setContentView or add it to a
   * container.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. Without a parent, LayoutInflater ignores the root element's own
   * layout_ attributes, so the caller must supply layout params when attaching it.
   */
  @NonNull
  public static PointsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams suited to it are generated for the root.
    // Attaching is left false because LayoutInflater would otherwise return the parent rather than
    // the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_points_filter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing child therefore throws only after the root is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static PointsFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups follow the field order. A layout missing several ids reports only the first one in
      // this order, so fixing one error can reveal the next.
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

      id = R.id.end_custom_date_filter_title;
      TextView endCustomDateFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (endCustomDateFilterTitle == null) {
        break missingId;
      }

      id = R.id.organize_filter_title;
      TextView organizeFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizeFilterTitle == null) {
        break missingId;
      }

      id = R.id.organize_title;
      TextView organizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizeTitle == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of each child of the root, at any depth, but
      // never the root itself. That is why chips nested inside their groups still resolve.
      id = R.id.points_filter_radio;
      ChipGroup pointsFilterRadio = ViewBindings.findChildViewById(rootView, id);
      if (pointsFilterRadio == null) {
        break missingId;
      }

      id = R.id.points_slider;
      RangeSlider pointsSlider = ViewBindings.findChildViewById(rootView, id);
      if (pointsSlider == null) {
        break missingId;
      }

      id = R.id.radio_points_earned;
      Chip radioPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (radioPointsEarned == null) {
        break missingId;
      }

      id = R.id.radio_points_redeemed;
      Chip radioPointsRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (radioPointsRedeemed == null) {
        break missingId;
      }

      id = R.id.radio_range_dates_custom;
      Chip radioRangeDatesCustom = ViewBindings.findChildViewById(rootView, id);
      if (radioRangeDatesCustom == null) {
        break missingId;
      }

      id = R.id.radio_range_dates_last_month;
      Chip radioRangeDatesLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioRangeDatesLastMonth == null) {
        break missingId;
      }

      id = R.id.radio_range_dates_six_months;
      Chip radioRangeDatesSixMonths = ViewBindings.findChildViewById(rootView, id);
      if (radioRangeDatesSixMonths == null) {
        break missingId;
      }

      id = R.id.radio_range_dates_three_months;
      Chip radioRangeDatesThreeMonths = ViewBindings.findChildViewById(rootView, id);
      if (radioRangeDatesThreeMonths == null) {
        break missingId;
      }

      id = R.id.radio_range_dates_twelve_months;
      Chip radioRangeDatesTwelveMonths = ViewBindings.findChildViewById(rootView, id);
      if (radioRangeDatesTwelveMonths == null) {
        break missingId;
      }

      id = R.id.radio_status_canceled;
      Chip radioStatusCanceled = ViewBindings.findChildViewById(rootView, id);
      if (radioStatusCanceled == null) {
        break missingId;
      }

      id = R.id.radio_status_delivered;
      Chip radioStatusDelivered = ViewBindings.findChildViewById(rootView, id);
      if (radioStatusDelivered == null) {
        break missingId;
      }

      id = R.id.radio_status_error;
      Chip radioStatusError = ViewBindings.findChildViewById(rootView, id);
      if (radioStatusError == null) {
        break missingId;
      }

      id = R.id.radio_status_incidents;
      Chip radioStatusIncidents = ViewBindings.findChildViewById(rootView, id);
      if (radioStatusIncidents == null) {
        break missingId;
      }

      id = R.id.radio_status_new;
      Chip radioStatusNew = ViewBindings.findChildViewById(rootView, id);
      if (radioStatusNew == null) {
        break missingId;
      }

      id = R.id.radio_status_not_available;
      Chip radioStatusNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (radioStatusNotAvailable == null) {
        break missingId;
      }

      id = R.id.radio_status_preparation;
      Chip radioStatusPreparation = ViewBindings.findChildViewById(rootView, id);
      if (radioStatusPreparation == null) {
        break missingId;
      }

      id = R.id.radio_status_transit;
      Chip radioStatusTransit = ViewBindings.findChildViewById(rootView, id);
      if (radioStatusTransit == null) {
        break missingId;
      }

      id = R.id.range_dates_filter_radio;
      ChipGroup rangeDatesFilterRadio = ViewBindings.findChildViewById(rootView, id);
      if (rangeDatesFilterRadio == null) {
        break missingId;
      }

      id = R.id.range_dates_filter_title;
      TextView rangeDatesFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (rangeDatesFilterTitle == null) {
        break missingId;
      }

      id = R.id.range_points_filter_subtitle;
      TextView rangePointsFilterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rangePointsFilterSubtitle == null) {
        break missingId;
      }

      id = R.id.range_points_filter_title;
      TextView rangePointsFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (rangePointsFilterTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner_end_custom_date;
      Spinner spinnerEndCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEndCustomDate == null) {
        break missingId;
      }

      id = R.id.spinner_start_custom_date;
      Spinner spinnerStartCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStartCustomDate == null) {
        break missingId;
      }

      id = R.id.start_custom_date_filter_title;
      TextView startCustomDateFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (startCustomDateFilterTitle == null) {
        break missingId;
      }

      id = R.id.status_filter_radio;
      ChipGroup statusFilterRadio = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterRadio == null) {
        break missingId;
      }

      id = R.id.status_filter_title;
      TextView statusFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterTitle == null) {
        break missingId;
      }

      // The toolbar id must resolve to a PelreviaToolbar; a view of another type under this id would
      // fail at the assignment with a ClassCastException instead of the missing-view error.
      id = R.id.toolbar;
      // The assignment narrows the generic result to PelreviaToolbar, which is where the cast
      // described above happens.
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // R.id values are app-wide, so ProductFilterBinding looks up this same id. Each lookup is
      // scoped to its own root, so the two layouts never collide.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.view_separator_custom_dates;
      View viewSeparatorCustomDates = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorCustomDates == null) {
        break missingId;
      }

      id = R.id.view_separator_points;
      View viewSeparatorPoints = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorPoints == null) {
        break missingId;
      }

      id = R.id.view_separator_range_dates;
      View viewSeparatorRangeDates = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorRangeDates == null) {
        break missingId;
      }

      id = R.id.view_separator_status;
      View viewSeparatorStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorStatus == null) {
        break missingId;
      }

      // The root cast is the last check. A root of another class passes every lookup and then
      // fails here with ClassCastException rather than the missing-view error.
      return new PointsFilterBinding((ConstraintLayout) rootView, doneButton, refreshButton,
          endCustomDateFilterTitle, organizeFilterTitle, organizeTitle, pointsFilterRadio,
          pointsSlider, radioPointsEarned, radioPointsRedeemed, radioRangeDatesCustom,
          radioRangeDatesLastMonth, radioRangeDatesSixMonths, radioRangeDatesThreeMonths,
          radioRangeDatesTwelveMonths, radioStatusCanceled, radioStatusDelivered, radioStatusError,
          radioStatusIncidents, radioStatusNew, radioStatusNotAvailable, radioStatusPreparation,
          radioStatusTransit, rangeDatesFilterRadio, rangeDatesFilterTitle,
          rangePointsFilterSubtitle, rangePointsFilterTitle, scrollView, spinnerEndCustomDate,
          spinnerStartCustomDate, startCustomDateFilterTitle, statusFilterRadio, statusFilterTitle,
          toolbar, viewSeparator, viewSeparatorCustomDates, viewSeparatorPoints,
          viewSeparatorRangeDates, viewSeparatorStatus);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one.
    // getResourceName turns it into a readable package:type/entry string, ending for example in
    // id/btn_done.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced. Code that wants to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
