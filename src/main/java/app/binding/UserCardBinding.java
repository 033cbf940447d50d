/*
 * Binds one user-management card whose root is a CardView rather than a ConstraintLayout. inflate
 * creates row_user_management_card, and bind finds nine children by id, including a role section,
 * an e-commerce access section and a SwitchCompat, then builds the holder. getRoot returns the
 * CardView. The first missing id makes bind throw a NullPointerException with that id's resource
 * name.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class UserCardBinding {
  /**
   * It is typed as CardView, unlike the ConstraintLayout roots of the other bindings here, so bind
   * casts the root to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout roleSection;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout ecommerceAccessSection;

  @NonNull
  public final ConstraintLayout switchContainer;

  @NonNull
  public final SwitchCompat ecommerceSwitch;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  private UserCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout roleSection,
      @NonNull ImageView icon, @NonNull ImageView arrow,
      @NonNull LinearLayout ecommerceAccessSection, @NonNull ConstraintLayout switchContainer,
      @NonNull SwitchCompat ecommerceSwitch, @NonNull TextView roleText,
      @NonNull TextView userEmail, @NonNull TextView userName) {
    this.rootView = rootView;
    this.roleSection = roleSection;
    this.icon = icon;
    this.arrow = arrow;
    this.ecommerceAccessSection = ecommerceAccessSection;
    this.switchContainer = switchContainer;
    this.ecommerceSwitch = ecommerceSwitch;
    this.roleText = roleText;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card itself is returned and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.row_user_management_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    // bind re-finds every child in the fresh card, so the ids in row_user_management_card must
    // match the lookups below.
    return bind(root);
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup. If cl_role_section exists but icono does not, the
    // exception names icono, and later ids are never checked.
    missingId: {
      id = R.id.cl_role_section;
      ConstraintLayout roleSection = ViewBindings.findChildViewById(rootView, id);
      if (roleSection == null) {
        break missingId;
      }

      id = R.id.icono;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ly_ecommerce_access_section;
      LinearLayout ecommerceAccessSection = ViewBindings.findChildViewById(rootView, id);
      if (ecommerceAccessSection == null) {
        break missingId;
      }

      id = R.id.shadow_switch;
      ConstraintLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.sw_ecommerce;
      // The generic lookup is cast to SwitchCompat at this assignment, so any other widget type
      // under sw_ecommerce throws ClassCastException.
      SwitchCompat ecommerceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ecommerceSwitch == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a CardView. A root of another type passes every lookup and then fails on
      // this cast.
      return new UserCardBinding((CardView) rootView, roleSection, icon, arrow,
          ecommerceAccessSection, switchContainer, ecommerceSwitch, roleText, userEmail, userName);
    }
    // For example, a missing tv_user_email leaves id at R.id.tv_user_email, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
