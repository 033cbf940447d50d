/*
 * Binds one history list item whose root is a CardView. inflate builds the item and bind finds two
 * section containers, three icons and five text views by ID. A bound item exposes these as final
 * public fields for filling in, and getRoot returns the card itself. Construction happens only
 * inside bind, so a binding never exists with a null child reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.pelrevia.rentabilibar.R;

public final class PromoDetailHistoryItemBinding {
  /**
   * Typed as CardView, and bind's cast enforces it: a layout whose top element is not a card
   * throws ClassCastException.
   */
  private final CardView rootView;

  public final ConstraintLayout descriptionSection;

  public final ConstraintLayout statusSection;

  public final ImageView descriptionIcon;

  public final ImageView quantityIcon;

  public final ImageView statusIcon;

  /**
   * Keep this apart from descriptionText: this field comes from the tv_description ID and that one
   * from tv_description_text, so the two are easy to mix up when editing.
   */
  public final TextView descriptionLabel;

  public final TextView descriptionText;

  public final TextView monthText;

  public final TextView quantityText;

  public final TextView statusText;

  private PromoDetailHistoryItemBinding(CardView rootView,
      ConstraintLayout descriptionSection, ConstraintLayout statusSection,
      ImageView descriptionIcon, ImageView quantityIcon,
      ImageView statusIcon, TextView descriptionLabel,
      TextView descriptionText, TextView monthText, TextView quantityText,
      TextView statusText) {
    this.rootView = rootView;
    this.descriptionSection = descriptionSection;
    this.statusSection = statusSection;
    this.descriptionIcon = descriptionIcon;
    this.quantityIcon = quantityIcon;
    this.statusIcon = statusIcon;
    this.descriptionLabel = descriptionLabel;
    this.descriptionText = descriptionText;
    this.monthText = monthText;
    this.quantityText = quantityText;
    this.statusText = statusText;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach false and then adds the root to the parent itself when asked. With
   * attachToParent true, the parent must be non-null for addView to work.
   */
  public static PromoDetailHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promos_detail_historial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PromoDetailHistoryItemBinding bind(View rootView) {
    int id;
    // Lookups stop at the first null, leaving id on that view's ID for the message below. Views
    // later in the order are then never checked.
    missingId: {
      id = R.id.cl_description_section;
      ConstraintLayout descriptionSection = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionSection == null) {
        break missingId;
      }

      id = R.id.cl_status_section;
      ConstraintLayout statusSection = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusSection == null) {
        break missingId;
      }

      id = R.id.icon_description;
      ImageView descriptionIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = R.id.icon_quantity;
      ImageView quantityIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (quantityIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView statusIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_description_text;
      TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView monthText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView quantityText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, not the lookup order. Swapping two views of
      // the same type still compiles but binds them to the wrong fields.
      return new PromoDetailHistoryItemBinding((CardView) rootView, descriptionSection, statusSection,
          descriptionIcon, quantityIcon, statusIcon, descriptionLabel, descriptionText, monthText,
          quantityText, statusText);
    }
    // For example, a layout without the month view produces a NullPointerException whose message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
