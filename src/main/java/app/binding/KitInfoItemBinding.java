/*
 * Binds the card layout for one kit entry and exposes its image, description container, inner
 * constraint layout, and title and content text views as final fields. inflate creates the view
 * tree and hands its root to bind. bind finds each child under that root in a fixed order and only
 * then calls the private constructor, so every field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import es.pelrevia.rentabilibar.R;

public final class KitInfoItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivKit;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final ConstraintLayout rlKit;

  @NonNull
  public final TextView tvKitContent;

  @NonNull
  public final TextView tvKitTitle;

  private KitInfoItemBinding(@NonNull CardView rootView, @NonNull ImageView ivKit,
      @NonNull LinearLayout layoutDescription, @NonNull ConstraintLayout rlKit,
      @NonNull TextView tvKitContent, @NonNull TextView tvKitTitle) {
    this.rootView = rootView;
    this.ivKit = ivKit;
    this.layoutDescription = layoutDescription;
    this.rlKit = rlKit;
    this.tvKitContent = tvKitContent;
    this.tvKitTitle = tvKitTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KitInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when a parent is given, because inflate
    // would otherwise return the parent instead of the new card, and bind needs the card itself.
    // The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.item_kit_info_new, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a check, so attachToParent true needs a non-null
      // parent or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitInfoItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivKit;
      ImageView ivKit = ViewBindings.findChildViewById(rootView, R.id.ivKit);
      if (ivKit == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, R.id.layoutDescription);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.rlKit;
      ConstraintLayout rlKit = ViewBindings.findChildViewById(rootView, R.id.rlKit);
      if (rlKit == null) {
        break missingId;
      }

      id = R.id.tvKitContent;
      TextView tvKitContent = ViewBindings.findChildViewById(rootView, R.id.tvKitContent);
      if (tvKitContent == null) {
        break missingId;
      }

      id = R.id.tvKitTitle;
      TextView tvKitTitle = ViewBindings.findChildViewById(rootView, R.id.tvKitTitle);
      if (tvKitTitle == null) {
        break missingId;
      }

      // If, say, tvKitContent is missing, id still holds R.id.tvKitContent when the block is left,
      // and the exception names that id even if tvKitTitle is missing too.
      return new KitInfoItemBinding((CardView) rootView, ivKit, layoutDescription, rlKit,
          tvKitContent, tvKitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
