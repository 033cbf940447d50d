/*
 * Finds the six views of the extra points card once and keeps them in final fields under a
 * LinearLayout root. The promo detail binding calls bind on the included card root, while inflate
 * lets the card be built on its own. Either way bind returns the holder or throws, naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.pelrevia.rentabilibar.R;

/**
 * Views of the include_promo_extra_points_card layout: the extra points card of the consume promo detail.
 */
public final class IncludePromoExtraPointsCardBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so whatever root it is given, including the include
   * root found by the detail screen, must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardExtraPoints;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPointsLabel;

  private IncludePromoExtraPointsCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardExtraPoints, @NonNull TextView tvTitle, @NonNull TextView tvInfo, @NonNull TextView tvPoints, @NonNull ImageView ivIcon, @NonNull TextView tvPointsLabel) {
    this.rootView = rootView;
    this.cardExtraPoints = cardExtraPoints;
    this.tvTitle = tvTitle;
    this.tvInfo = tvInfo;
    this.tvPoints = tvPoints;
    this.ivIcon = ivIcon;
    this.tvPointsLabel = tvPointsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached card with no parent, so layout_ attributes on its root are not applied until
   * it is added to a container.
   */
  @NonNull
  public static IncludePromoExtraPointsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePromoExtraPointsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is kept even when attaching, since with true the inflater returns parent and bind
    // would cast that instead of the card root.
    View root = inflater.inflate(R.layout.include_promo_extra_points_card, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePromoExtraPointsCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      // Lookups run in field order, so with both tv_title and tv_points missing the message names
      // tv_title.
      id = R.id.card_extra_points;
      CardView cardExtraPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardExtraPoints == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_points_label;
      TextView tvPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast is the last check and throws
      // ClassCastException for a root that is not a LinearLayout.
      return new IncludePromoExtraPointsCardBinding((LinearLayout) rootView, cardExtraPoints, tvTitle, tvInfo, tvPoints, ivIcon, tvPointsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
