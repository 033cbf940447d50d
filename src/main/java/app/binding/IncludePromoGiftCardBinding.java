/*
 * Gives typed access to the four required child views of the include_promo_gift_card layout. Both
 * inflate overloads hand the inflated root to bind. bind looks each id up in a fixed order and
 * returns a binding only when every view was found; otherwise it throws, naming the first absent
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.pelrevia.rentabilibar.R;

/**
 * Views of the include_promo_gift_card layout: the single gift card of the consume promo detail.
 */
public final class IncludePromoGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView imageImageView;

  /**
   * Private, so bind is the only way to get an instance, and every field of a returned binding is
   * set.
   */
  private IncludePromoGiftCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvName, @NonNull TextView tvDescription, @NonNull ImageView imageImageView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvName = tvName;
    this.tvDescription = tvDescription;
    this.imageImageView = imageImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePromoGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePromoGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent; the parent is still passed so layout params are generated for it.
    View root = inflater.inflate(R.layout.include_promo_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePromoGiftCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.imageImageView;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even after all
      // four children were found.
      return new IncludePromoGiftCardBinding((LinearLayout) rootView, tvTitle, tvName, tvDescription, imageImageView);
    }
    // If both tv_name and imageImageView are absent, the block breaks at tv_name with id still
    // holding R.id.tv_name, so the message names that entry in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
