/*
 * Wraps an already inflated contact section, resolving twelve child views: the section title, the
 * name, phone and email texts, their row containers, a manager section and four icons. Only bind
 * is provided, so the caller supplies the root. bind looks up each id in a fixed order and either
 * builds the binding from the root cast to ConstraintLayout or throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class LogistContactBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final ImageView emailRowImage;

  /**
   * layoutLogistEmail and layoutLogistPhone are ConstraintLayout rows while layoutLogistName is a
   * LinearLayout; changing a row's class in the XML means changing its field type here, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutLogistEmail;

  @NonNull
  public final LinearLayout layoutLogistName;

  @NonNull
  public final ConstraintLayout layoutLogistPhone;

  @NonNull
  public final TextView logistEmail;

  @NonNull
  public final TextView logistName;

  @NonNull
  public final TextView logistPhone;

  @NonNull
  public final TextView logistSectionTitle;

  /**
   * Filled from R.id.mannager_section, so that id, spelled that way, must stay in the layout even
   * though the field name differs.
   */
  @NonNull
  public final LinearLayout managerSection;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final ImageView phoneRowImage;

  /**
   * Parameters follow field declaration order, which is also the order bind looks views up in.
   */
  private LogistContactBinding(@NonNull ConstraintLayout root, @NonNull ImageView emailImage,
      @NonNull ImageView emailRowImage, @NonNull ConstraintLayout layoutLogistEmail,
      @NonNull LinearLayout layoutLogistName, @NonNull ConstraintLayout layoutLogistPhone,
      @NonNull TextView logistEmail, @NonNull TextView logistName, @NonNull TextView logistPhone,
      @NonNull TextView logistSectionTitle, @NonNull LinearLayout managerSection,
      @NonNull ImageView phoneImage, @NonNull ImageView phoneRowImage) {
    this.root = root;
    this.emailImage = emailImage;
    this.emailRowImage = emailRowImage;
    this.layoutLogistEmail = layoutLogistEmail;
    this.layoutLogistName = layoutLogistName;
    this.layoutLogistPhone = layoutLogistPhone;
    this.logistEmail = logistEmail;
    this.logistName = logistName;
    this.logistPhone = logistPhone;
    this.logistSectionTitle = logistSectionTitle;
    this.managerSection = managerSection;
    this.phoneImage = phoneImage;
    this.phoneRowImage = phoneRowImage;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, the same object on every call.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the section's own ConstraintLayout root; the lookups search beneath it, and
   * any other class fails the final cast.
   */
  @NonNull
  public static LogistContactBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept in `id`.
    int id;
    missingId: {
      // Lookups start with the icons, so if email_img and logist_phone are both missing, only
      // email_img is reported, because the block exits at the first gap.
      id = R.id.email_img;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.email_row_img;
      ImageView emailRowImage = ViewBindings.findChildViewById(rootView, id);
      if (emailRowImage == null) {
        break missingId;
      }

      id = R.id.layout_logist_email;
      ConstraintLayout layoutLogistEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogistEmail == null) {
        break missingId;
      }

      id = R.id.layout_logist_name;
      LinearLayout layoutLogistName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogistName == null) {
        break missingId;
      }

      id = R.id.layout_logist_phone;
      ConstraintLayout layoutLogistPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogistPhone == null) {
        break missingId;
      }

      id = R.id.logist_email;
      TextView logistEmail = ViewBindings.findChildViewById(rootView, id);
      if (logistEmail == null) {
        break missingId;
      }

      id = R.id.logist_name;
      TextView logistName = ViewBindings.findChildViewById(rootView, id);
      if (logistName == null) {
        break missingId;
      }

      id = R.id.logist_phone;
      TextView logistPhone = ViewBindings.findChildViewById(rootView, id);
      if (logistPhone == null) {
        break missingId;
      }

      id = R.id.logist_section_title;
      TextView logistSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (logistSectionTitle == null) {
        break missingId;
      }

      id = R.id.mannager_section;
      LinearLayout managerSection = ViewBindings.findChildViewById(rootView, id);
      if (managerSection == null) {
        break missingId;
      }

      id = R.id.phone_img;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.phone_row_img;
      ImageView phoneRowImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneRowImage == null) {
        break missingId;
      }

      // Four ImageViews and four TextViews are passed by position, so swapping two of the same
      // type here would compile and silently attach views to the wrong fields.
      return new LogistContactBinding((ConstraintLayout) rootView, emailImage, emailRowImage,
          layoutLogistEmail, layoutLogistName, layoutLogistPhone, logistEmail, logistName,
          logistPhone, logistSectionTitle, managerSection, phoneImage, phoneRowImage);
    }
    // Only reached through a break, with id still set to the constant of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
