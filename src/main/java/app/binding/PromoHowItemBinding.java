/*
 * Gives typed access to an icon and a text view of one list item under a ConstraintLayout root;
 * inflate builds the item layout and passes it to bind, which either returns an instance with both
 * fields set or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

public final class PromoHowItemBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  private PromoHowItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView,
      @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.textView = textView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PromoHowItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item itself; attaching afterwards, only when requested,
    // still places it in the parent.
    View root = inflater.inflate(es.pelrevia.rentabilibar.R.layout.item_promos_detail_how_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoHowItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      int iconIdId = R.id.icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, iconIdId);
      if (iconView == null) {
        id = iconIdId;
        break missingId;
      }

      // Checked only after the icon was found, so when both views are absent the message names the
      // icon's id.
      int textId = R.id.text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, textId);
      if (textView == null) {
        id = textId;
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // instead of the NullPointerException below.
      return new PromoHowItemBinding((ConstraintLayout) rootView, iconView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
