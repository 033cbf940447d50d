/*
 * Binds the item_kit_info_pager_new layout to typed final fields. The layout is a ConstraintLayout
 * holding a radio button, a card, an image, two inner layouts and title and content text. inflate
 * creates the tree and passes it to bind. bind checks seven child ids in order, and the first one
 * missing ends the search with a NullPointerException carrying that id's resource name. An
 * instance exists only after all seven are found, so none of the child fields is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class KitInfoPagerItemBinding {

  private final ConstraintLayout rootView;

  /**
   * Found by id cb_kit.
   */
  public final RadioButton kitRadio;

  /**
   * Found by id cd_kit_card.
   */
  public final CardView kitCard;

  public final ImageView kitImage;

  /**
   * Found by layoutDescription, and bound as a LinearLayout while kitLayout is a ConstraintLayout.
   */
  public final LinearLayout descriptionLayout;

  /**
   * Found by id rlKit.
   */
  public final ConstraintLayout kitLayout;

  public final TextView kitContent;

  public final TextView kitTitle;

  private KitInfoPagerItemBinding(
      ConstraintLayout rootView,
      RadioButton kitRadio,
      CardView kitCard,
      ImageView kitImage,
      LinearLayout descriptionLayout,
      ConstraintLayout kitLayout,
      TextView kitContent,
      TextView kitTitle) {
    this.rootView = rootView;
    this.kitRadio = kitRadio;
    this.kitCard = kitCard;
    this.kitImage = kitImage;
    this.descriptionLayout = descriptionLayout;
    this.kitLayout = kitLayout;
    this.kitContent = kitContent;
    this.kitTitle = kitTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitInfoPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params. The
    // explicit addView runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kit_info_pager_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitInfoPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // If cb_kit and cd_kit_card are found but ivKit is not, id still holds R.id.ivKit when the
    // break jumps past the return. The message then ends with that id's resource name, and the
    // four later ids are never looked up.
    missingId: {
      id = R.id.cb_kit;
      RadioButton kitRadio = ViewBindings.findChildViewById(rootView, id);
      if (kitRadio == null) {
        break missingId;
      }

      id = R.id.cd_kit_card;
      CardView kitCard = ViewBindings.findChildViewById(rootView, id);
      if (kitCard == null) {
        break missingId;
      }

      id = R.id.ivKit;
      ImageView kitImage = ViewBindings.findChildViewById(rootView, id);
      if (kitImage == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.rlKit;
      ConstraintLayout kitLayout = ViewBindings.findChildViewById(rootView, id);
      if (kitLayout == null) {
        break missingId;
      }

      id = R.id.tvKitContent;
      TextView kitContent = ViewBindings.findChildViewById(rootView, id);
      if (kitContent == null) {
        break missingId;
      }

      id = R.id.tvKitTitle;
      TextView kitTitle = ViewBindings.findChildViewById(rootView, id);
      if (kitTitle == null) {
        break missingId;
      }

      // Casting a root of any other type throws ClassCastException.
      return new KitInfoPagerItemBinding((ConstraintLayout) rootView, kitRadio, kitCard, kitImage,
          descriptionLayout, kitLayout, kitContent, kitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
