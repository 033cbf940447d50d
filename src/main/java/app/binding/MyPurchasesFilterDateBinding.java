/*
 * Gives typed access to the seventeen required child views of the dialog_mypurchases_filter_date
 * layout. These are a toolbar, titles, two chip groups, from and until spinners with their labels,
 * separators, and accept and refresh buttons with their containers. The one-argument inflate
 * creates a detached tree, the three-argument form may attach it to a parent, and both end in
 * bind. bind searches the ids in a fixed order and returns an instance only when every one is
 * found. Otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class MyPurchasesFilterDateBinding {

  private final ConstraintLayout rootView;

  public final TextView availabilityFilterTitle;

  public final Button acceptButton;

  public final Button refreshButton;

  /**
   * Found by id chipGroupFormatSelector.
   */
  public final ChipGroup formatSelector;

  public final TextView filterTitle;

  public final TextView formatFilterTitle;

  /**
   * Found by id lyButtons.
   */
  public final LinearLayoutCompat buttonsLayout;

  public final LinearLayoutCompat formatSelectorLayout;

  public final LinearLayoutCompat selectorLayout;

  /**
   * Found by id radioGroupDateSelectorQuickOpts.
   */
  public final ChipGroup quickOptsGroup;

  public final Spinner fromSpinner;

  public final Spinner untilSpinner;

  public final TextView fromText;

  public final TextView untilText;

  /**
   * Found by the id toolbar and typed as PelreviaToolbar.
   */
  public final PelreviaToolbar toolbar;

  public final View separator;

  /**
   * Found by viewSeparatorFormat, while separator uses viewSeparator.
   */
  public final View formatSeparator;

  private MyPurchasesFilterDateBinding(
      ConstraintLayout rootView,
      TextView availabilityFilterTitle,
      Button acceptButton,
      Button refreshButton,
      ChipGroup formatSelector,
      TextView filterTitle,
      TextView formatFilterTitle,
      LinearLayoutCompat buttonsLayout,
      LinearLayoutCompat formatSelectorLayout,
      LinearLayoutCompat selectorLayout,
      ChipGroup quickOptsGroup,
      Spinner fromSpinner,
      Spinner untilSpinner,
      TextView fromText,
      TextView untilText,
      PelreviaToolbar toolbar,
      View separator,
      View formatSeparator) {
    this.rootView = rootView;
    this.availabilityFilterTitle = availabilityFilterTitle;
    this.acceptButton = acceptButton;
    this.refreshButton = refreshButton;
    this.formatSelector = formatSelector;
    this.filterTitle = filterTitle;
    this.formatFilterTitle = formatFilterTitle;
    this.buttonsLayout = buttonsLayout;
    this.formatSelectorLayout = formatSelectorLayout;
    this.selectorLayout = selectorLayout;
    this.quickOptsGroup = quickOptsGroup;
    this.fromSpinner = fromSpinner;
    this.untilSpinner = untilSpinner;
    this.fromText = fromText;
    this.untilText = untilText;
    this.toolbar = toolbar;
    this.separator = separator;
    this.formatSeparator = formatSeparator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root. The result stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done below only on request. Calling with
    // attachToParent true and a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_mypurchases_filter_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesFilterDateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id just searched. Checks run in the listed order, so if both spinnerFrom and toolbar
    // are absent, only spinnerFrom is reported.
    missingId: {
      id = R.id.availability_filter_title;
      TextView availabilityFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (availabilityFilterTitle == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.chipGroupFormatSelector;
      ChipGroup formatSelector = ViewBindings.findChildViewById(rootView, id);
      if (formatSelector == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.format_filter_title;
      TextView formatFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (formatFilterTitle == null) {
        break missingId;
      }

      id = R.id.lyButtons;
      LinearLayoutCompat buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.lyFormatSelector;
      LinearLayoutCompat formatSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (formatSelectorLayout == null) {
        break missingId;
      }

      id = R.id.lySelector;
      LinearLayoutCompat selectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorLayout == null) {
        break missingId;
      }

      id = R.id.radioGroupDateSelectorQuickOpts;
      // findChildViewById's result is cast to the declared type. A view with this id that is not a
      // ChipGroup therefore throws ClassCastException here instead of reaching the missing-id
      // path.
      ChipGroup quickOptsGroup = ViewBindings.findChildViewById(rootView, id);
      if (quickOptsGroup == null) {
        break missingId;
      }

      id = R.id.spinnerFrom;
      Spinner fromSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fromSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerUntil;
      Spinner untilSpinner = ViewBindings.findChildViewById(rootView, id);
      if (untilSpinner == null) {
        break missingId;
      }

      id = R.id.textFrom;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.textUntil;
      TextView untilText = ViewBindings.findChildViewById(rootView, id);
      if (untilText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The same cast rule applies: the view under toolbar must be a PelreviaToolbar.
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.viewSeparatorFormat;
      View formatSeparator = ViewBindings.findChildViewById(rootView, id);
      if (formatSeparator == null) {
        break missingId;
      }

      // Every local is non-null here. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new MyPurchasesFilterDateBinding((ConstraintLayout) rootView, availabilityFilterTitle,
          acceptButton, refreshButton, formatSelector, filterTitle, formatFilterTitle,
          buttonsLayout, formatSelectorLayout, selectorLayout, quickOptsGroup, fromSpinner,
          untilSpinner, fromText, untilText, toolbar, separator, formatSeparator);
    }
    // getResourceName returns the id in package:type/entry form, which the message appends after
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
