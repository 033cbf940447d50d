/*
 * Binds the item_promos_detail_pager layout to typed fields. Its CardView root holds an image
 * section, a no-image section, a category icon, a full image, a store row, a separator, and title
 * and description texts in two variants. inflate builds the item, attaches it if asked, and passes
 * the root to bind. bind resolves each child by id in order and throws, naming the first missing
 * id. The root is exposed twice, through getRoot and through the public cardView field, and both
 * refer to the same object.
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

public final class PromoDetailPagerBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clImageSection;

  @NonNull
  public final ConstraintLayout clWithoutImage;

  /**
   * Not looked up by id: bind assigns the root itself, so cardView and getRoot() always return the
   * same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icCategoryIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivFullImage;

  @NonNull
  public final ConstraintLayout layoutDescription;

  @NonNull
  public final LinearLayout lyWithImage;

  @NonNull
  public final LinearLayout rlStore;

  /**
   * Typed as plain View, so any view class under the separator id is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleImage;

  private PromoDetailPagerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clImageSection, @NonNull ConstraintLayout clWithoutImage,
      @NonNull CardView cardView, @NonNull ImageView icCategoryIcon, @NonNull ImageView image,
      @NonNull ImageView ivFullImage, @NonNull ConstraintLayout layoutDescription,
      @NonNull LinearLayout lyWithImage, @NonNull LinearLayout rlStore, @NonNull View separator,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionImage,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleImage) {
    this.rootView = rootView;
    this.clImageSection = clImageSection;
    this.clWithoutImage = clWithoutImage;
    this.cardView = cardView;
    this.icCategoryIcon = icCategoryIcon;
    this.image = image;
    this.ivFullImage = ivFullImage;
    this.layoutDescription = layoutDescription;
    this.lyWithImage = lyWithImage;
    this.rlStore = rlStore;
    this.separator = separator;
    this.tvDescription = tvDescription;
    this.tvDescriptionImage = tvDescriptionImage;
    this.tvTitle = tvTitle;
    this.tvTitleImage = tvTitleImage;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no shorter overload, so callers always state parent and attachToParent. Inflating
    // with attach false returns the layout root, and the manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_promos_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoDetailPagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cl_image_section;
      ConstraintLayout clImageSection = ViewBindings.findChildViewById(rootView, id);
      if (clImageSection == null) {
        break missingId;
      }

      id = R.id.cl_without_image;
      ConstraintLayout clWithoutImage = ViewBindings.findChildViewById(rootView, id);
      if (clWithoutImage == null) {
        break missingId;
      }

      // This cast runs after only the first two lookups. A root that is not a CardView therefore
      // throws ClassCastException once cl_image_section and cl_without_image are found, without
      // reaching the remaining checks. If either of those two is missing, the missing-view error
      // is reported instead.
      CardView cardView = (CardView) rootView;

      id = R.id.ic_category_icon;
      ImageView icCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (icCategoryIcon == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_full_image;
      ImageView ivFullImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFullImage == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      ConstraintLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.ly_with_image;
      LinearLayout lyWithImage = ViewBindings.findChildViewById(rootView, id);
      if (lyWithImage == null) {
        break missingId;
      }

      id = R.id.rl_store;
      LinearLayout rlStore = ViewBindings.findChildViewById(rootView, id);
      if (rlStore == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_image;
      TextView tvDescriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_image;
      TextView tvTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleImage == null) {
        break missingId;
      }

      // The root is cast again for rootView, and the earlier cast is passed as cardView, so both
      // fields hold one reference.
      return new PromoDetailPagerBinding((CardView) rootView, clImageSection, clWithoutImage,
          cardView, icCategoryIcon, image, ivFullImage, layoutDescription, lyWithImage, rlStore,
          separator, tvDescription, tvDescriptionImage, tvTitle, tvTitleImage);
    }
    // Example: if every view through rl_store is found but separator is not, id holds
    // R.id.separator and the message ends with its package:id/separator name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
