/*
 * Inflates or wraps the gifts filter screen and exposes each of its widgets as a final typed
 * field. The two inflate overloads build the view tree from activity_gifts_filter and hand it to
 * bind. bind resolves thirty children in a fixed order and passes them to the private constructor.
 * A caller can also call bind directly on a tree inflated elsewhere. Once built, the holder never
 * changes, so the same widget references stay valid for as long as the caller keeps the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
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

/**
 * Holds the root and thirty child views of one inflated filter layout. Instances come only from
 * bind, since the constructor is private.
 */
public final class GiftsFilterBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availabilityFilterTitle;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnRefresh;

  /**
   * The availability chip group. The two chipAvai fields below are bound separately, so a caller
   * can read or set one chip without walking the group's children.
   */
  @NonNull
  public final ChipGroup cgAvailability;

  @NonNull
  public final Chip chipAvaiDelivery;

  @NonNull
  public final Chip chipAvaiPoints;

  @NonNull
  public final Chip chipOrderNews;

  @NonNull
  public final Chip chipOrderPointsAs;

  @NonNull
  public final Chip chipOrderPointsDes;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView organizeTitle;

  @NonNull
  public final ChipGroup pointsFilterRadio;

  /**
   * A Material RangeSlider, whose selection is read as a list of thumb values rather than a single
   * number.
   */
  @NonNull
  public final RangeSlider pointsSlider;

  /**
   * The eight radioStatus fields are typed as Chip, so their checked state is read with Chip
   * methods. They are looked up one by one, separately from the ChipGroup statusFilterRadio.
   */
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

  @NonNull
  public final TextView rangePointsFilterSubtitle;

  @NonNull
  public final TextView rangePointsFilterTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ChipGroup statusFilterRadio;

  @NonNull
  public final TextView statusFilterTitle;

  @NonNull
  public final PelreviaToolbar toolbar;

  /**
   * Separator views are held as plain View, so any view type under these ids satisfies the lookup.
   */
  @NonNull
  public final View viewSeparatorPoints;

  @NonNull
  public final View viewSeparatorRangeDates;

  @NonNull
  public final View viewSeparatorStatus;

  /**
   * Private, so only bind can build an instance, after every lookup succeeded. The parameter order
   * must match the argument list at the end of bind exactly: many neighbouring parameters share a
   * type, so a swap would still compile and bind the wrong widget.
   */
  private GiftsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabilityFilterTitle, @NonNull Button btnDone, @NonNull Button btnRefresh,
      @NonNull ChipGroup cgAvailibility, @NonNull Chip chipAviDelivery,
      @NonNull Chip chipAviPoints, @NonNull Chip chipOrderNews,
      @NonNull Chip chipOrderPointsAs, @NonNull Chip chipOrderPointsDes,
      @NonNull TextView filterTitle, @NonNull TextView organizeTitle,
      @NonNull ChipGroup pointsFilterRadio, @NonNull RangeSlider pointsSlider,
      @NonNull Chip radioStatusCanceled, @NonNull Chip radioStatusDelivered,
      @NonNull Chip radioStatusError, @NonNull Chip radioStatusIncidents,
      @NonNull Chip radioStatusNew, @NonNull Chip radioStatusNotAvailable,
      @NonNull Chip radioStatusPreparation, @NonNull Chip radioStatusTransit,
      @NonNull TextView rangePointsFilterSubtitle, @NonNull TextView rangePointsFilterTitle,
      @NonNull ScrollView scrollView, @NonNull ChipGroup statusFilterRadio,
      @NonNull TextView statusFilterTitle, @NonNull PelreviaToolbar toolbar,
      @NonNull View viewSeparatorPoints, @NonNull View viewSeparatorRangeDates,
      @NonNull View viewSeparatorStatus) {
    this.rootView = rootView;
    this.availabilityFilterTitle = availabilityFilterTitle;
    this.btnDone = btnDone;
    this.btnRefresh = btnRefresh;
    // The parameter names differ in spelling from the field names; the field names are the public
    // ones callers use.
    this.cgAvailability = cgAvailibility;
    this.chipAvaiDelivery = chipAviDelivery;
    this.chipAvaiPoints = chipAviPoints;
    this.chipOrderNews = chipOrderNews;
    this.chipOrderPointsAs = chipOrderPointsAs;
    this.chipOrderPointsDes = chipOrderPointsDes;
    this.filterTitle = filterTitle;
    this.organizeTitle = organizeTitle;
    this.pointsFilterRadio = pointsFilterRadio;
    this.pointsSlider = pointsSlider;
    this.radioStatusCanceled = radioStatusCanceled;
    this.radioStatusDelivered = radioStatusDelivered;
    this.radioStatusError = radioStatusError;
    this.radioStatusIncidents = radioStatusIncidents;
    this.radioStatusNew = radioStatusNew;
    this.radioStatusNotAvailable = radioStatusNotAvailable;
    this.radioStatusPreparation = radioStatusPreparation;
    this.radioStatusTransit = radioStatusTransit;
    this.rangePointsFilterSubtitle = rangePointsFilterSubtitle;
    this.rangePointsFilterTitle = rangePointsFilterTitle;
    this.scrollView = scrollView;
    this.statusFilterRadio = statusFilterRadio;
    this.statusFilterTitle = statusFilterTitle;
    this.toolbar = toolbar;
    this.viewSeparatorPoints = viewSeparatorPoints;
    this.viewSeparatorRangeDates = viewSeparatorRangeDates;
    this.viewSeparatorStatus = viewSeparatorStatus;
  }

  /**
   * Returns the top-level layout, the same object passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to produce LayoutParams from,
   * so they are dropped.
   */
  @NonNull
  public static GiftsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static GiftsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams matching the
    // parent type without adding the view yet. The explicit addView below does the attaching, so
    // root is always the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_gifts_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  /**
   * Resolves every child from a tree whose root must be a ConstraintLayout carrying these ids. The
   * types are checked by the implicit cast at each assignment, so a view of the wrong class under
   * an id fails with ClassCastException rather than returning null.
   */
  @NonNull
  public static GiftsFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The first missing id stops the search. A layout lacking several views therefore reports only
    // the earliest one in this order, which starts at availability_filter_title.
    missingId: {
      id = R.id.availability_filter_title;
      TextView availabilityFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (availabilityFilterTitle == null) {
        break missingId;
      }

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

      // Resource id names must match the layout XML as spelled, including cg_availibility and
      // chip_avai_*, or this lookup returns null.
      id = R.id.cg_availibility;
      ChipGroup cgAvailibility = ViewBindings.findChildViewById(rootView, id);
      if (cgAvailibility == null) {
        break missingId;
      }

      id = R.id.chip_avai_delivery;
      Chip chipAviDelivery = ViewBindings.findChildViewById(rootView, id);
      if (chipAviDelivery == null) {
        break missingId;
      }

      id = R.id.chip_avai_points;
      Chip chipAviPoints = ViewBindings.findChildViewById(rootView, id);
      if (chipAviPoints == null) {
        break missingId;
      }

      id = R.id.chip_order_news;
      Chip chipOrderNews = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderNews == null) {
        break missingId;
      }

      id = R.id.chip_order_points_as;
      Chip chipOrderPointsAs = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderPointsAs == null) {
        break missingId;
      }

      id = R.id.chip_order_points_des;
      Chip chipOrderPointsDes = ViewBindings.findChildViewById(rootView, id);
      if (chipOrderPointsDes == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.organize_title;
      TextView organizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizeTitle == null) {
        break missingId;
      }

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

      // PelreviaToolbar is the app's own widget class; the view under R.id.toolbar must be an
      // instance of it.
      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only when all thirty lookups returned non-null. The root cast happens here, after
      // the lookups, so a non-ConstraintLayout root with a missing child fails with the
      // NullPointerException first.
      return new GiftsFilterBinding((ConstraintLayout) rootView, availabilityFilterTitle, btnDone,
          btnRefresh, cgAvailibility, chipAviDelivery, chipAviPoints, chipOrderNews,
          chipOrderPointsAs, chipOrderPointsDes, filterTitle, organizeTitle, pointsFilterRadio,
          pointsSlider, radioStatusCanceled, radioStatusDelivered, radioStatusError,
          radioStatusIncidents, radioStatusNew, radioStatusNotAvailable, radioStatusPreparation,
          radioStatusTransit, rangePointsFilterSubtitle, rangePointsFilterTitle, scrollView,
          statusFilterRadio, statusFilterTitle, toolbar, viewSeparatorPoints,
          viewSeparatorRangeDates, viewSeparatorStatus);
    }
    // getResourceName turns the int id into its full name, of the form package:id/btn_done when
    // btn_done is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers see for an incomplete layout, so any catching code
    // must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
