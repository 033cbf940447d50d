/*
 * Wraps the include_promo_loyalty_description root and its single required text view. Both inflate
 * overloads end in bind, which either returns a binding with the field set or throws, naming
 * tv_description.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.pelrevia.rentabilibar.R;

/**
 * Views of the include_promo_loyalty_description layout: the loyalty text of the consume promo detail.
 */
public final class IncludePromoLoyaltyDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  private IncludePromoLoyaltyDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePromoLoyaltyDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePromoLoyaltyDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given it only supplies layout params here; attaching happens afterwards
    // through addView, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.include_promo_loyalty_description, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePromoLoyaltyDescriptionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.tv_description;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, so a
      // tv_description id on the root itself would not be matched.
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new IncludePromoLoyaltyDescriptionBinding((LinearLayout) rootView, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
