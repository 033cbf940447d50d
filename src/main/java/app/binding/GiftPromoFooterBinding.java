/*
 * Keeps typed references to the views of the gift promo footer, a layout whose root is a card.
 * inflate builds the layout and passes its root to bind. bind finds each of eight required
 * children by id, then either constructs the holder or throws, naming the first view it could not
 * find. Callers then read views from the final fields and reach the whole tree through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class GiftPromoFooterBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView imageImageView;

  @NonNull
  public final CardView imageSection;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ConstraintLayout textImageViewLayout;

  @NonNull
  public final TextView textTextView;

  @NonNull
  public final TextView titleTextView;

  private GiftPromoFooterBinding(@NonNull CardView rootView, @NonNull View dividerView,
      @NonNull ImageView iconImageView, @NonNull ImageView imageImageView,
      @NonNull CardView imageSection, @NonNull TextView subtitleTextView,
      @NonNull ConstraintLayout textImageViewLayout, @NonNull TextView textTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
    this.imageImageView = imageImageView;
    this.imageSection = imageSection;
    this.subtitleTextView = subtitleTextView;
    this.textImageViewLayout = textImageViewLayout;
    this.textTextView = textTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPromoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself while parent
    // still supplies its layout params. The root is added by hand only on request, so bind always
    // gets the card, never the parent.
    View root = inflater.inflate(R.layout.view_footer_gift_promo, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPromoFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding that
    // view's id. Lookups run in order, so if both dividerView and titleTextView are absent,
    // dividerView is the one reported.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.imageImageView;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      id = R.id.image_section;
      CardView imageSection = ViewBindings.findChildViewById(rootView, id);
      if (imageSection == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.textImageViewLayout;
      ConstraintLayout textImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (textImageViewLayout == null) {
        break missingId;
      }

      id = R.id.textTextView;
      TextView textTextView = ViewBindings.findChildViewById(rootView, id);
      if (textTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView. Any other root type throws ClassCastException
      // even when every child was found.
      return new GiftPromoFooterBinding((CardView) rootView, dividerView, iconImageView,
          imageImageView, imageSection, subtitleTextView, textImageViewLayout, textTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
