/*
 * Binds the store_item layout, whose root is a CardView, to its six required children: logo, name,
 * category, promo, and a promo-code card with its text. Both inflate overloads finish in bind.
 * bind returns a binding only after every child was found, and otherwise throws, naming the first
 * absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.pelrevia.rentabilibar.R;

/**
 * Views of the store_item layout: one store of a local, with its logo, name, category and promo code.
 */
public final class StoreItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreCategory;

  @NonNull
  public final TextView tvStorePromo;

  @NonNull
  public final CardView cvStorePromoCode;

  @NonNull
  public final TextView tvStorePromoCode;

  private StoreItemBinding(@NonNull CardView rootView, @NonNull ImageView logo, @NonNull TextView tvStoreName, @NonNull TextView tvStoreCategory, @NonNull TextView tvStorePromo, @NonNull CardView cvStorePromoCode, @NonNull TextView tvStorePromoCode) {
    this.rootView = rootView;
    this.logo = logo;
    this.tvStoreName = tvStoreName;
    this.tvStoreCategory = tvStoreCategory;
    this.tvStorePromo = tvStorePromo;
    this.cvStorePromoCode = cvStorePromoCode;
    this.tvStorePromoCode = tvStorePromoCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, for a caller that adds
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named.
    int id;
    // Lookups run logo, tvStoreName, tvStoreCategory, tvStorePromo, cvStorePromoCode,
    // tvStorePromoCode; a layout missing both tvStorePromo and tvStorePromoCode reports
    // tvStorePromo, the earlier one.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvStoreCategory;
      TextView tvStoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCategory == null) {
        break missingId;
      }

      id = R.id.tvStorePromo;
      TextView tvStorePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePromo == null) {
        break missingId;
      }

      id = R.id.cvStorePromoCode;
      // The generic result is cast to CardView at this assignment, so a view with this id but of
      // another class fails with ClassCastException.
      CardView cvStorePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (cvStorePromoCode == null) {
        break missingId;
      }

      id = R.id.tvStorePromoCode;
      TextView tvStorePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePromoCode == null) {
        break missingId;
      }

      // The root cast depends on store_item's root element being a CardView.
      return new StoreItemBinding((CardView) rootView, logo, tvStoreName, tvStoreCategory, tvStorePromo, cvStorePromoCode, tvStorePromoCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
