/*
 * Binds one store card: a CardView root holding layouts, a logo, a separator and text fields.
 * inflate creates the card from item_store_home and passes its root to bind. bind first takes the
 * root itself as the card field, then resolves each child by id, and builds the holder only when
 * all are found. getRoot returns the CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class StoreHomeItemBinding {
  /**
   * The same object as card. Both come from the single root view bind receives.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id. findChildViewById only searches below the root and can never return the root
   * itself, so bind fills this field by casting the root directly.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout layoutDescription;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout logoSection;

  @NonNull
  public final View logoSeparator;

  @NonNull
  public final ConstraintLayout rlStore;

  @NonNull
  public final TextView tvStoreCategory;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Typed as AppCompatTextView, so the views under tvStorePromo and tvStorePromoCode must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvStorePromo;

  @NonNull
  public final AppCompatTextView tvStorePromoCode;

  /**
   * Private; card and rootView are separate parameters but receive the same object. The argument
   * order must match the call at the end of bind.
   */
  private StoreHomeItemBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ConstraintLayout layoutDescription, @NonNull ImageView logo,
      @NonNull ConstraintLayout logoSection, @NonNull View logoSeparator,
      @NonNull ConstraintLayout rlStore, @NonNull TextView tvStoreCategory,
      @NonNull TextView tvStoreName, @NonNull AppCompatTextView tvStorePromo,
      @NonNull AppCompatTextView tvStorePromoCode) {
    this.rootView = rootView;
    this.card = card;
    this.layoutDescription = layoutDescription;
    this.logo = logo;
    this.logoSection = logoSection;
    this.logoSeparator = logoSeparator;
    this.rlStore = rlStore;
    this.tvStoreCategory = tvStoreCategory;
    this.tvStoreName = tvStoreName;
    this.tvStorePromo = tvStorePromo;
    this.tvStorePromoCode = tvStorePromoCode;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the card itself is returned. The parent still supplies matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_store_home, parent, false);
    // parent must be non-null when attachToParent is true. Attaching happens before bind can
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHomeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a CardView fails here with
      // ClassCastException before any missing child could be reported.
      CardView card = (CardView) rootView;

      // The three ConstraintLayout lookups each need a view of that class or a subclass under the
      // id, or the assignment throws ClassCastException.
      id = R.id.layoutDescription;
      ConstraintLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_section;
      ConstraintLayout logoSection = ViewBindings.findChildViewById(rootView, id);
      if (logoSection == null) {
        break missingId;
      }

      id = R.id.logo_separator;
      View logoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (logoSeparator == null) {
        break missingId;
      }

      id = R.id.rlStore;
      ConstraintLayout rlStore = ViewBindings.findChildViewById(rootView, id);
      if (rlStore == null) {
        break missingId;
      }

      id = R.id.tvStoreCategory;
      TextView tvStoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCategory == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvStorePromo;
      AppCompatTextView tvStorePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePromo == null) {
        break missingId;
      }

      id = R.id.tvStorePromoCode;
      AppCompatTextView tvStorePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePromoCode == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. This cannot fail once the cast at the
      // top of bind has passed.
      return new StoreHomeItemBinding((CardView) rootView, card, layoutDescription, logo,
          logoSection, logoSeparator, rlStore, tvStoreCategory, tvStoreName, tvStorePromo,
          tvStorePromoCode);
    }
    // id holds the last id tried, which is the missing one. getResourceName gives its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
