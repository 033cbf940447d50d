/*
 * Binds the gift detail layout to typed fields. inflate builds the view tree from
 * activity_gift_detail, adds it to a parent when asked, and then calls bind. bind looks up twelve
 * required children in a fixed order and passes them, with the root, to the private constructor.
 * The first missing child aborts binding with a NullPointerException naming it, so a returned
 * binding holds no null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class GiftDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final ImageView ivImageDetail;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final RelativeLayout layoutPhotoHeader;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView textDiscount;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsWithDiscount;

  @NonNull
  public final TextView tvText;

  private GiftDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRedeem,
      @NonNull ImageView ivImageDetail, @NonNull ImageView ivNew,
      @NonNull RelativeLayout layoutPhotoHeader, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView textDiscount, @NonNull PelreviaToolbar toolbar,
      @NonNull TextView tvCategory, @NonNull TextView tvName, @NonNull TextView tvPoints,
      @NonNull TextView tvPointsWithDiscount, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.ivImageDetail = ivImageDetail;
    this.ivNew = ivNew;
    this.layoutPhotoHeader = layoutPhotoHeader;
    this.pbLoading = pbLoading;
    this.textDiscount = textDiscount;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPointsWithDiscount = tvPointsWithDiscount;
    this.tvText = tvText;
  }

  /**
   * Returns the view that was inflated or passed to bind, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root's layout_ attributes therefore get no parent to build
   * LayoutParams from, and the view is left detached.
   */
  @NonNull
  public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies LayoutParams for the root.
    // Attaching is done separately below so that bind receives the layout's own root rather than
    // the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_gift_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a lookup failure throws with the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static GiftDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnRedeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.ivImageDetail;
      ImageView ivImageDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDetail == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.layoutPhotoHeader;
      RelativeLayout layoutPhotoHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoHeader == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      AppCompatTextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      // Requested as the custom toolbar type. findChildViewById is generic, so a child with this
      // id of another class fails with ClassCastException at this assignment, not on the
      // missing-view path.
      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPointsWithDiscount;
      TextView tvPointsWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsWithDiscount == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned non-null. The root is cast here, so a root
      // of another type throws ClassCastException.
      return new GiftDetailBinding((ConstraintLayout) rootView, btnRedeem, ivImageDetail, ivNew,
          layoutPhotoHeader, pbLoading, textDiscount, toolbar, tvCategory, tvName, tvPoints,
          tvPointsWithDiscount, tvText);
    }
    // Each id assignment comes before its lookup, so id holds the failed view's id. If tvPoints is
    // missing, for example, the message ends with a resource name of the form package:id/tvPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
