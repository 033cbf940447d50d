/*
 * Binds the purchases activity layout. inflate creates activity_purchases, and bind resolves
 * twelve children by id, one at a time in a fixed order, into final fields. Three warning views
 * are included layouts, and each is wrapped right after it is found by calling the matching
 * binding's bind, so their inner views are reached through nested bindings. getRoot exposes the
 * ConstraintLayout root. Lookups stop at the first missing id and throw a NullPointerException
 * that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class PurchasesActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cgBrands;

  @NonNull
  public final NestedScrollView layoutData;

  @NonNull
  public final FrameLayout layoutSummary;

  @NonNull
  public final LinearLayout layoutSummaryGlobalError;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final HorizontalScrollView brandsScroll;

  @NonNull
  public final TabLayout tabPurchases;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final LinearRootBinding viewNationalChainWarning;

  @NonNull
  public final UserLeadBinding viewNoLocalsWarning;

  @NonNull
  public final ReloadValidateButtonsBinding viewNotValidatedLocalWarning;

  @NonNull
  public final View separator;

  private PurchasesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup brandsGroup, @NonNull NestedScrollView dataScroll,
      @NonNull FrameLayout summaryLayout, @NonNull LinearLayout globalErrorLayout,
      @NonNull ProgressBar progressBar, @NonNull HorizontalScrollView brandsScroll,
      @NonNull TabLayout purchasesTabs, @NonNull PelreviaToolbar toolbar,
      @NonNull LinearRootBinding nationalChainWarning, @NonNull UserLeadBinding noLocalsWarning,
      @NonNull ReloadValidateButtonsBinding notValidatedWarning, @NonNull View separator) {
    this.rootView = rootView;
    this.cgBrands = brandsGroup;
    this.layoutData = dataScroll;
    this.layoutSummary = summaryLayout;
    this.layoutSummaryGlobalError = globalErrorLayout;
    this.progressBarLoading = progressBar;
    this.brandsScroll = brandsScroll;
    this.tabPurchases = purchasesTabs;
    this.toolbar = toolbar;
    this.viewNationalChainWarning = nationalChainWarning;
    this.viewNoLocalsWarning = noLocalsWarning;
    this.viewNotValidatedLocalWarning = notValidatedWarning;
    this.separator = separator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the activity root itself. Attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_purchases, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasesActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Checks run in the order of the fields. If both tabPurchases and viewSeparator are absent,
    // only tabPurchases is reported.
    missingId: {
      id = R.id.cgBrands;
      ChipGroup brandsGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandsGroup == null) {
        break missingId;
      }

      id = R.id.layoutData;
      NestedScrollView dataScroll = ViewBindings.findChildViewById(rootView, id);
      if (dataScroll == null) {
        break missingId;
      }

      id = R.id.layoutSummary;
      FrameLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.layoutSummaryGlobalError;
      LinearLayout globalErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalErrorLayout == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.svBrands;
      HorizontalScrollView brandsScroll = ViewBindings.findChildViewById(rootView, id);
      if (brandsScroll == null) {
        break missingId;
      }

      id = R.id.tabPurchases;
      TabLayout purchasesTabs = ViewBindings.findChildViewById(rootView, id);
      if (purchasesTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the cast to PelreviaToolbar happens at this assignment. A
      // view of another type under this id throws ClassCastException here, not the missing-id
      // exception.
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewNationalChainWarning;
      View viewNationalChainWarning = ViewBindings.findChildViewById(rootView, id);
      if (viewNationalChainWarning == null) {
        break missingId;
      }
      // The found view becomes the nested binding's root, and its children are resolved inside
      // LinearRootBinding.bind.
      LinearRootBinding binding_nationalChainWarning = LinearRootBinding.bind(viewNationalChainWarning);

      id = R.id.viewNoLocalsWarning;
      View viewNoLocalsWarning = ViewBindings.findChildViewById(rootView, id);
      if (viewNoLocalsWarning == null) {
        break missingId;
      }
      // The no-locals warning is wrapped the same way, with UserLeadBinding resolving its inner
      // views.
      UserLeadBinding binding_noLocalsWarning = UserLeadBinding.bind(viewNoLocalsWarning);

      id = R.id.viewNotValidatedLocalWarning;
      View viewNotValidatedLocalWarning = ViewBindings.findChildViewById(rootView, id);
      if (viewNotValidatedLocalWarning == null) {
        break missingId;
      }
      // The not-validated warning is bound last among the three, so an error inside its bind
      // appears only after the other two succeeded.
      ReloadValidateButtonsBinding binding_notValidatedWarning = ReloadValidateButtonsBinding.bind(viewNotValidatedLocalWarning);

      id = R.id.viewSeparator;
      // Any view type is accepted under viewSeparator, because it is stored as a plain View.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup passed.
      return new PurchasesActivityBinding((ConstraintLayout) rootView, brandsGroup, dataScroll,
          summaryLayout, globalErrorLayout, progressBar, brandsScroll, purchasesTabs, toolbar,
          binding_nationalChainWarning, binding_noLocalsWarning, binding_notValidatedWarning,
          separator);
    }
    // The message carries the full resource name of whichever id was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
