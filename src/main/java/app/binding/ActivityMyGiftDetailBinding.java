/*
 * Inflates or wraps the gift-detail layout and resolves its sixteen child views into final public
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks up every required id in a fixed order. It then either builds the binding from the
 * root cast to ConstraintLayout or throws on the first id it cannot find. Instances never change
 * after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

/**
 * Holds the seventeen views of R.layout.activity_my_gift_detail. The toolbar is the app's
 * PelreviaToolbar, so the layout must declare that class for the lookup to find a matching type.
 */
public final class ActivityMyGiftDetailBinding {
  /**
   * Top of the inflated hierarchy, typed as ConstraintLayout because bind casts the root to that
   * class; reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final Button buttonHelp;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final NestedScrollView layoutData;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textGiftName;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView textOrderNumberTitle;

  @NonNull
  public final TextView textPoints;

  @NonNull
  public final TextView textPointsTitle;

  @NonNull
  public final TextView textRedeemedOnTitle;

  @NonNull
  public final TextView textRedemptionDate;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStatusDate;

  @NonNull
  public final TextView textStatusInfo;

  @NonNull
  public final PelreviaToolbar toolbar;

  /**
   * Private so that every instance comes from bind, which passes each argument only after finding
   * it as a non-null view under the root.
   */
  private ActivityMyGiftDetailBinding(@NonNull ConstraintLayout root,
      @NonNull Button buttonDownload, @NonNull Button buttonHelp, @NonNull ImageView imageGift,
      @NonNull NestedScrollView layoutData, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView textGiftName, @NonNull TextView textOrderNumber,
      @NonNull TextView textOrderNumberTitle, @NonNull TextView textPoints,
      @NonNull TextView textPointsTitle, @NonNull TextView textRedeemedOnTitle,
      @NonNull TextView textRedemptionDate, @NonNull TextView textStatus,
      @NonNull TextView textStatusDate, @NonNull TextView textStatusInfo,
      @NonNull PelreviaToolbar toolbar) {
    this.root = root;
    this.buttonDownload = buttonDownload;
    this.buttonHelp = buttonHelp;
    this.imageGift = imageGift;
    this.layoutData = layoutData;
    this.progressBarLoading = progressBarLoading;
    this.textGiftName = textGiftName;
    this.textOrderNumber = textOrderNumber;
    this.textOrderNumberTitle = textOrderNumberTitle;
    this.textPoints = textPoints;
    this.textPointsTitle = textPointsTitle;
    this.textRedeemedOnTitle = textRedeemedOnTitle;
    this.textRedemptionDate = textRedemptionDate;
    this.textStatus = textStatus;
    this.textStatusDate = textStatusDate;
    this.textStatusInfo = textStatusInfo;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view to place on screen, since
   * every field points into its hierarchy.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater has no container from which to build the root's LayoutParams, so
   * root-level layout attributes in the XML are not applied and the view stays detached.
   */
  @NonNull
  public static ActivityMyGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done afterwards with addView. This
   * keeps the returned view as the layout's own root, which bind needs. The parent still supplies
   * LayoutParams. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityMyGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from activity_my_gift_detail. When several ids are missing,
   * the error names the earliest in the sequence below: if buttonHelp and toolbar are both absent,
   * buttonHelp is reported.
   */
  @NonNull
  public static ActivityMyGiftDetailBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept in `id`.
    int id;
    missingId: {
      id = R.id.buttonDownload;
      // findChildViewById is generic, so a view found under this id but of an unrelated class
      // fails with ClassCastException at this assignment rather than yielding null.
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.imageGift;
      ImageView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.layoutData;
      NestedScrollView layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.textGiftName;
      TextView textGiftName = ViewBindings.findChildViewById(rootView, id);
      if (textGiftName == null) {
        break missingId;
      }

      id = R.id.textOrderNumber;
      TextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.textOrderNumberTitle;
      TextView textOrderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumberTitle == null) {
        break missingId;
      }

      id = R.id.textPoints;
      TextView textPoints = ViewBindings.findChildViewById(rootView, id);
      if (textPoints == null) {
        break missingId;
      }

      id = R.id.textPointsTitle;
      TextView textPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPointsTitle == null) {
        break missingId;
      }

      id = R.id.textRedeemedOnTitle;
      TextView textRedeemedOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRedeemedOnTitle == null) {
        break missingId;
      }

      id = R.id.textRedemptionDate;
      TextView textRedemptionDate = ViewBindings.findChildViewById(rootView, id);
      if (textRedemptionDate == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textStatusDate;
      TextView textStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (textStatusDate == null) {
        break missingId;
      }

      id = R.id.textStatusInfo;
      TextView textStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (textStatusInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast happens here, so a root of
      // the wrong type surfaces only after every id was found.
      return new ActivityMyGiftDetailBinding((ConstraintLayout) rootView, buttonDownload,
          buttonHelp, imageGift, layoutData, progressBarLoading, textGiftName, textOrderNumber,
          textOrderNumberTitle, textPoints, textPointsTitle, textRedeemedOnTitle,
          textRedemptionDate, textStatus, textStatusDate, textStatusInfo, toolbar);
    }
    // Turns the numeric id left by the last assignment into its full resource name of the form
    // package:id/entry, so a missing progress bar is reported by its progressBarLoading name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
