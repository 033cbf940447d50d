/*
 * Binds the item_online_order_description layout, rooted at a CardView, to an icon, a
 * ConstraintLayout and a text view. The layout and the itemCard id come from the app's R class.
 * The icon and text ids come from the imported com.appsflyer R class. inflate creates the tree and
 * passes it to bind. bind checks all three ids in order and throws, naming the first it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class OnlineOrderDescriptionItemBinding {

  private final CardView rootView;

  public final AppCompatImageView icon;

  /**
   * Found by itemCard, an id from the app's own R class.
   */
  public final ConstraintLayout itemCard;

  public final AppCompatTextView text;

  private OnlineOrderDescriptionItemBinding(
      CardView rootView,
      AppCompatImageView icon,
      ConstraintLayout itemCard,
      AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemCard = itemCard;
    this.text = text;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineOrderDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the short name R means the imported com.appsflyer class here. parent
    // only supplies layout params; attaching is the separate step below.
    View root = inflater.inflate(es.pelrevia.rentabilibar.R.layout.item_online_order_description,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineOrderDescriptionItemBinding bind(@NonNull View rootView) {
    int id;
    // With icon found but itemCard missing, id equals the app's R.id.itemCard at the break, and
    // the text lookup is skipped.
    missingId: {
      // This resolves against the com.appsflyer R class, so the lookup matches any child carrying
      // that integer id.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.itemCard;
      ConstraintLayout itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new OnlineOrderDescriptionItemBinding((CardView) rootView, icon, itemCard, text);
    }
    // getResourceName turns the leftover id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
