/*
 * Holds typed references to the six required views of the include_promo_participation_card layout,
 * among them a ConstraintLayout section and icon and text views. inflate passes the inflated root
 * to bind. bind checks the ids one by one, from tv_title to tv_description, and builds the binding
 * through the private constructor only on success, so a returned binding never has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.pelrevia.rentabilibar.R;

/**
 * Views of the include_promo_participation_card layout: the minimum purchase card of the consume promo detail.
 */
public final class IncludePromoParticipationCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final ImageView ivFormatIcon;

  @NonNull
  public final ConstraintLayout clDescriptionSection;

  @NonNull
  public final TextView tvDescription;

  private IncludePromoParticipationCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvPurchase, @NonNull TextView tvReward, @NonNull ImageView ivFormatIcon, @NonNull ConstraintLayout clDescriptionSection, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvPurchase = tvPurchase;
    this.tvReward = tvReward;
    this.ivFormatIcon = ivFormatIcon;
    this.clDescriptionSection = clDescriptionSection;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePromoParticipationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form with no parent and nothing attached; without a parent, the root's
    // layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePromoParticipationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_promo_participation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePromoParticipationCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id holds the view
    // that was missing; only the first missing view of the six is ever reported.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.iv_format_icon;
      ImageView ivFormatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFormatIcon == null) {
        break missingId;
      }

      id = R.id.cl_description_section;
      ConstraintLayout clDescriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (clDescriptionSection == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed; the root must also be a
      // LinearLayout or the cast fails.
      return new IncludePromoParticipationCardBinding((LinearLayout) rootView, tvTitle, tvPurchase, tvReward, ivFormatIcon, clDescriptionSection, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking iv_format_icon passes tv_title, tv_purchase and tv_reward,
    // then fails here naming iv_format_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
