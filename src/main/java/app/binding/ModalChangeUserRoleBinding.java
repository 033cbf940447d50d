/*
 * Wraps the role-change modal layout in a binding that holds fifteen child views. These are three
 * ConstraintLayout rows with their icons, titles and descriptions, plus a close image, a title and
 * a separator line. Either inflate overload inflates modal_change_user_role and passes the root to
 * bind. bind searches for each ID in a fixed order and builds the object only when all are
 * present; otherwise it throws, naming the first ID it could not find. Every reference is final
 * and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.pelrevia.rentabilibar.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout modal_change_user_role.xml
 */
public final class ModalChangeUserRoleBinding {
  /**
   * Holds the root that bind received, cast to ConstraintLayout, and is returned by getRoot. Every
   * public field is a view inside this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ConstraintLayout with the ID btn_admin
   */
  @NonNull
  public final ConstraintLayout btnAdmin;

  /**
   * The ImageView with the ID btn_close
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * The ConstraintLayout with the ID btn_dissability
   */
  @NonNull
  public final ConstraintLayout btnDissability;

  /**
   * The ConstraintLayout with the ID btn_user
   */
  @NonNull
  public final ConstraintLayout btnUser;

  /**
   * The ImageView with the ID iv_admin
   */
  @NonNull
  public final ImageView ivAdmin;

  /**
   * The ImageView with the ID iv_dissability
   */
  @NonNull
  public final ImageView ivDissability;

  /**
   * The ImageView with the ID iv_user
   */
  @NonNull
  public final ImageView ivUser;

  /**
   * The View with the ID separator_line_1
   */
  @NonNull
  public final View separatorLine1;

  /**
   * The TextView with the ID tv_admin_description
   */
  @NonNull
  public final TextView tvAdminDescription;

  /**
   * The TextView with the ID tv_admin_title
   */
  @NonNull
  public final TextView tvAdminTitle;

  /**
   * The TextView with the ID tv_dissability_description
   */
  @NonNull
  public final TextView tvDissabilityDescription;

  /**
   * The TextView with the ID tv_dissability_title
   */
  @NonNull
  public final TextView tvDissabilityTitle;

  /**
   * The TextView with the ID tv_title
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The TextView with the ID tv_user_description
   */
  @NonNull
  public final TextView tvUserDescription;

  /**
   * The TextView with the ID tv_user_title
   */
  @NonNull
  public final TextView tvUserTitle;

  /**
   * Reached only from bind after all fifteen lookups have succeeded, so no field of a built
   * instance is ever null.
   */
  private ModalChangeUserRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAdmin, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout btnDissability, @NonNull ConstraintLayout btnUser,
      @NonNull ImageView ivAdmin, @NonNull ImageView ivDissability, @NonNull ImageView ivUser,
      @NonNull View separatorLine1, @NonNull TextView tvAdminDescription,
      @NonNull TextView tvAdminTitle, @NonNull TextView tvDissabilityDescription,
      @NonNull TextView tvDissabilityTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUserDescription, @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.btnAdmin = btnAdmin;
    this.btnClose = btnClose;
    this.btnDissability = btnDissability;
    this.btnUser = btnUser;
    this.ivAdmin = ivAdmin;
    this.ivDissability = ivDissability;
    this.ivUser = ivUser;
    this.separatorLine1 = separatorLine1;
    this.tvAdminDescription = tvAdminDescription;
    this.tvAdminTitle = tvAdminTitle;
    this.tvDissabilityDescription = tvDissabilityDescription;
    this.tvDissabilityTitle = tvDissabilityTitle;
    this.tvTitle = tvTitle;
    this.tvUserDescription = tvUserDescription;
    this.tvUserTitle = tvUserTitle;
  }

  /**
   * Returns the modal's root view for the caller to show or attach.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ModalChangeUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates modal_change_user_role and then binds it. The parent is used to build layout params,
   * and attachToParent controls whether the root is also added to that parent.
   */
  @NonNull
  public static ModalChangeUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here because with true the inflater would return the parent rather than the
    // modal's root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.modal_change_user_role, parent, false);
    // Attachment happens manually. attachToParent true needs a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen IDs in the order below and stops at the first one that is missing. A view
   * with a matching ID but an incompatible class fails its cast with ClassCastException rather
   * than reaching the throw.
   */
  @NonNull
  public static ModalChangeUserRoleBinding bind(@NonNull View rootView) {
    int id;
    // Any break exits this block with id naming the lookup that failed, which routes control to
    // the throw after it. The only other exit is the return.
    missingId: {
      // The btn_ IDs are cast to ConstraintLayout, not to a button class, so the layout must
      // declare them as ConstraintLayout or a subclass.
      id = R.id.btn_admin;
      ConstraintLayout btnAdmin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAdmin == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_dissability;
      ConstraintLayout btnDissability = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnDissability == null) {
        break missingId;
      }

      id = R.id.btn_user;
      ConstraintLayout btnUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      id = R.id.iv_admin;
      ImageView ivAdmin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.iv_dissability;
      ImageView ivDissability = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDissability == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // separatorLine1 is kept as a plain View, so no cast is needed and any view type with this
      // ID is accepted.
      id = R.id.separator_line_1;
      View separatorLine1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine1 == null) {
        break missingId;
      }

      id = R.id.tv_admin_description;
      TextView tvAdminDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdminDescription == null) {
        break missingId;
      }

      id = R.id.tv_admin_title;
      TextView tvAdminTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdminTitle == null) {
        break missingId;
      }

      id = R.id.tv_dissability_description;
      TextView tvDissabilityDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDissabilityDescription == null) {
        break missingId;
      }

      id = R.id.tv_dissability_title;
      TextView tvDissabilityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDissabilityTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_description;
      TextView tvUserDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserDescription == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView tvUserTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children were found. A different
      // root type throws ClassCastException.
      return new ModalChangeUserRoleBinding((ConstraintLayout) rootView, btnAdmin, btnClose,
          btnDissability, btnUser, ivAdmin, ivDissability, ivUser, separatorLine1,
          tvAdminDescription, tvAdminTitle, tvDissabilityDescription, tvDissabilityTitle, tvTitle,
          tvUserDescription, tvUserTitle);
    }
    // Builds the message from the failing ID's resource name. For example, if every ID through
    // tv_dissability_title is found but tv_title is absent, id is R.id.tv_title at the break. The
    // message then ends with a name of the form package:id/tv_title, and later IDs such as
    // tv_user_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
