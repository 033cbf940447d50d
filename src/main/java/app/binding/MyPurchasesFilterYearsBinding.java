/*
 * Binds the dialog_mypurchases_filter_years layout, whose root is a ConstraintLayout, to ten
 * required child views. These are a toolbar, a year chip group, a format chip group, three titles,
 * two separators, and accept and refresh buttons. Both inflate forms lead to bind. bind resolves
 * the ids one after another and builds the binding only after the last succeeds, otherwise
 * throwing with the first missing id's name. Many ids, such as btnAccept, chipGroupFormatSelector,
 * viewSeparator and toolbar, are the same ones MyPurchasesFilterDateBinding reads for its matching
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class MyPurchasesFilterYearsBinding {

  private final ConstraintLayout rootView;

  public final Button acceptButton;

  public final Button refreshButton;

  /**
   * Found by id cg_year_select.
   */
  public final ChipGroup yearGroup;

  /**
   * Found by id chipGroupFormatSelector.
   */
  public final ChipGroup formatSelector;

  public final TextView filterTitle;

  public final TextView formatFilterTitle;

  public final PelreviaToolbar toolbar;

  public final View separator;

  /**
   * Found by viewSeparatorFormat, while separator uses viewSeparator.
   */
  public final View formatSeparator;

  public final TextView yearFilterTitle;

  private MyPurchasesFilterYearsBinding(
      ConstraintLayout rootView,
      Button acceptButton,
      Button refreshButton,
      ChipGroup yearGroup,
      ChipGroup formatSelector,
      TextView filterTitle,
      TextView formatFilterTitle,
      PelreviaToolbar toolbar,
      View separator,
      View formatSeparator,
      TextView yearFilterTitle) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.refreshButton = refreshButton;
    this.yearGroup = yearGroup;
    this.formatSelector = formatSelector;
    this.filterTitle = filterTitle;
    this.formatFilterTitle = formatFilterTitle;
    this.toolbar = toolbar;
    this.separator = separator;
    this.formatSeparator = formatSeparator;
    this.yearFilterTitle = yearFilterTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesFilterYearsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The result is detached and has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesFilterYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params during inflation. Attaching is the separate
    // addView step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mypurchases_filter_years, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesFilterYearsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the error path can report it. For example, with
    // btnAccept present and btn_refresh missing, id equals R.id.btn_refresh at the break and the
    // remaining eight ids are skipped.
    missingId: {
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

      id = R.id.cg_year_select;
      // A view under cg_year_select that is not a ChipGroup fails the implicit cast and throws
      // ClassCastException here.
      ChipGroup yearGroup = ViewBindings.findChildViewById(rootView, id);
      if (yearGroup == null) {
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

      id = R.id.toolbar;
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

      id = R.id.year_filter_title;
      TextView yearFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearFilterTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root of another type fails the
      // ConstraintLayout cast.
      return new MyPurchasesFilterYearsBinding((ConstraintLayout) rootView, acceptButton,
          refreshButton, yearGroup, formatSelector, filterTitle, formatFilterTitle, toolbar,
          separator, formatSeparator, yearFilterTitle);
    }
    // The message is the fixed prefix plus the resource name of the id left from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
