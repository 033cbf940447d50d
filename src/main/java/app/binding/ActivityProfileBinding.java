/*
 * Holds typed references to the views of the profile layout so callers can reach them without
 * repeated lookups. The inflate overloads build the view tree from the activity_profile layout
 * resource and hand its root to bind. bind looks up each required child by resource ID, casts it
 * to its expected widget type and, once every lookup has succeeded, passes them all to the private
 * constructor. If any lookup comes back null, bind stops there and throws an exception naming the
 * missing view's resource, so a binding is never returned with a view left unresolved. Every field
 * is final, so the references never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from the static bind method, directly or through inflate, because the
 * constructor is private; the class is final, so no subclass can add or replace fields.
 */
public final class ActivityProfileBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's root must be of that type or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor; callers can read the views
   * through these fields but cannot replace them.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirmDeleteAccount;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final TextView btnPasswordTitle;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Button buttonChangePassword;

  @NonNull
  public final SwitchCompat cbAgreeEmail;

  @NonNull
  public final SwitchCompat cbAgreePhone;

  @NonNull
  public final SwitchCompat cbAgreePostMail;

  @NonNull
  public final SwitchCompat cbAgreePush;

  @NonNull
  public final SwitchCompat cbAgreeWhatsapp;

  @NonNull
  public final SwitchCompat cbAll;

  @NonNull
  public final SwitchCompat cbDataTreatment;

  @NonNull
  public final ConstraintLayout clDeleteAccountData;

  @NonNull
  public final ConstraintLayout clNotificationsAll;

  @NonNull
  public final ConstraintLayout clickVerifyPhone;

  @NonNull
  public final ConstraintLayout descriptionDeleteAccount;

  @NonNull
  public final ConstraintLayout descriptionDeleteMessage;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Resolved with an ID from another package's R class rather than the app's own, so the child in
   * the layout must carry that ID for the lookup to succeed.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final ImageView imageVerifyEmail;

  @NonNull
  public final ImageView imageVerifyPhone;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final LinearLayout layoutDeleteReasons;

  @NonNull
  public final LinearLayout layoutReasons;

  @NonNull
  public final LinearLayout llDataContainer;

  /**
   * Holds a nested binding, not a View: bind finds the included view by its ID and wraps it with
   * FaceIdBinding.bind, and callers reach the inner views through this object.
   */
  @NonNull
  public final FaceIdBinding llFaceId;

  @NonNull
  public final ConstraintLayout llGdprContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final ConstraintLayout notificationsSelector;

  /**
   * Declared as plain View, so the layout may use any view type for this ID; bind applies no
   * narrower cast to it.
   */
  @NonNull
  public final View passwordSeparator;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup rgDeleteReasons;

  @NonNull
  public final ConstraintLayout rlPassword;

  @NonNull
  public final RecyclerView rvDeleteAccountWarning;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final View separatorNotificationsAll;

  @NonNull
  public final View separatorNotificationsSelector;

  @NonNull
  public final SwitchCompat slDeleteAccount;

  @NonNull
  public final TextView switchLabel;

  @NonNull
  public final TextView textVerifyEmail;

  @NonNull
  public final TextView textVerifyPhone;

  /**
   * Like icon, resolved with an ID from another package's R class instead of the app's.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleGdprContainer;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final TextView tvAgreeEmail;

  @NonNull
  public final TextView tvAgreeWhatsapp;

  @NonNull
  public final TextView tvDataTreatment;

  @NonNull
  public final TextView tvDeleteReasonsTitle;

  @NonNull
  public final TextView tvDescriptionDeleteMessage;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvLastNameTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNotificationsAll;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvReasonsTitle;

  @NonNull
  public final TextView tvRemoveTitle;

  @NonNull
  public final TextView tvSubtitleDeleteMessage;

  @NonNull
  public final TextView tvTitleDeleteMessage;

  @NonNull
  public final TextView tvTitleForm;

  @NonNull
  public final TextView tvUserInitials;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View updateSeparator;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirmDeleteAccount, @NonNull Button btnDeleteAccount,
      @NonNull TextView btnPasswordTitle, @NonNull Button btnUpdate,
      @NonNull Button buttonChangePassword, @NonNull SwitchCompat cbAgreeEmail,
      @NonNull SwitchCompat cbAgreePhone, @NonNull SwitchCompat cbAgreePostMail,
      @NonNull SwitchCompat cbAgreePush, @NonNull SwitchCompat cbAgreeWhatsapp,
      @NonNull SwitchCompat cbAll, @NonNull SwitchCompat cbDataTreatment,
      @NonNull ConstraintLayout clDeleteAccountData, @NonNull ConstraintLayout clNotificationsAll,
      @NonNull ConstraintLayout clickVerifyPhone,
      @NonNull ConstraintLayout descriptionDeleteAccount,
      @NonNull ConstraintLayout descriptionDeleteMessage, @NonNull EditText etEmail,
      @NonNull EditText etLastname, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull FrameLayout frameContainer, @NonNull ImageView icon, @NonNull ImageView iconMessage,
      @NonNull ImageView imageVerifyEmail, @NonNull ImageView imageVerifyPhone,
      @NonNull ConstraintLayout layoutData, @NonNull LinearLayout layoutDeleteReasons,
      @NonNull LinearLayout layoutReasons, @NonNull LinearLayout llDataContainer,
      @NonNull FaceIdBinding llFaceId, @NonNull ConstraintLayout llGdprContainer,
      @NonNull TextView messageText, @NonNull NestedScrollView nested,
      @NonNull ConstraintLayout notificationsSelector, @NonNull View passwordSeparator,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3,
      @NonNull RadioButton radio4, @NonNull RadioButton radio5, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup rgDeleteReasons, @NonNull ConstraintLayout rlPassword,
      @NonNull RecyclerView rvDeleteAccountWarning, @NonNull TextView secondText,
      @NonNull TextView secondTitle, @NonNull View separatorNotificationsAll,
      @NonNull View separatorNotificationsSelector, @NonNull SwitchCompat slDeleteAccount,
      @NonNull TextView switchLabel, @NonNull TextView textVerifyEmail,
      @NonNull TextView textVerifyPhone, @NonNull TextView title,
      @NonNull TextView titleGdprContainer, @NonNull TextView titleMessage,
      @NonNull PelreviaToolbar toolbar, @NonNull TextView tvAgreeEmail,
      @NonNull TextView tvAgreeWhatsapp, @NonNull TextView tvDataTreatment,
      @NonNull TextView tvDeleteReasonsTitle, @NonNull TextView tvDescriptionDeleteMessage,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvLastNameTitle,
      @NonNull TextView tvNameTitle, @NonNull TextView tvNotificationsAll,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvReasonsTitle,
      @NonNull TextView tvRemoveTitle, @NonNull TextView tvSubtitleDeleteMessage,
      @NonNull TextView tvTitleDeleteMessage, @NonNull TextView tvTitleForm,
      @NonNull TextView tvUserInitials, @NonNull TextView tvUserName,
      @NonNull View updateSeparator) {
    // Each parameter goes to the field of the same name; no view is touched or modified here, so
    // the order of these assignments has no effect.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirmDeleteAccount = btnConfirmDeleteAccount;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnPasswordTitle = btnPasswordTitle;
    this.btnUpdate = btnUpdate;
    this.buttonChangePassword = buttonChangePassword;
    this.cbAgreeEmail = cbAgreeEmail;
    this.cbAgreePhone = cbAgreePhone;
    this.cbAgreePostMail = cbAgreePostMail;
    this.cbAgreePush = cbAgreePush;
    this.cbAgreeWhatsapp = cbAgreeWhatsapp;
    this.cbAll = cbAll;
    this.cbDataTreatment = cbDataTreatment;
    this.clDeleteAccountData = clDeleteAccountData;
    this.clNotificationsAll = clNotificationsAll;
    this.clickVerifyPhone = clickVerifyPhone;
    this.descriptionDeleteAccount = descriptionDeleteAccount;
    this.descriptionDeleteMessage = descriptionDeleteMessage;
    this.etEmail = etEmail;
    this.etLastname = etLastname;
    this.etName = etName;
    this.etPhone = etPhone;
    this.frameContainer = frameContainer;
    this.icon = icon;
    this.iconMessage = iconMessage;
    this.imageVerifyEmail = imageVerifyEmail;
    this.imageVerifyPhone = imageVerifyPhone;
    this.layoutData = layoutData;
    this.layoutDeleteReasons = layoutDeleteReasons;
    this.layoutReasons = layoutReasons;
    this.llDataContainer = llDataContainer;
    this.llFaceId = llFaceId;
    this.llGdprContainer = llGdprContainer;
    this.messageText = messageText;
    this.nested = nested;
    this.notificationsSelector = notificationsSelector;
    this.passwordSeparator = passwordSeparator;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radioGroup = radioGroup;
    this.rgDeleteReasons = rgDeleteReasons;
    this.rlPassword = rlPassword;
    this.rvDeleteAccountWarning = rvDeleteAccountWarning;
    this.secondText = secondText;
    this.secondTitle = secondTitle;
    this.separatorNotificationsAll = separatorNotificationsAll;
    this.separatorNotificationsSelector = separatorNotificationsSelector;
    this.slDeleteAccount = slDeleteAccount;
    this.switchLabel = switchLabel;
    this.textVerifyEmail = textVerifyEmail;
    this.textVerifyPhone = textVerifyPhone;
    this.title = title;
    this.titleGdprContainer = titleGdprContainer;
    this.titleMessage = titleMessage;
    this.toolbar = toolbar;
    this.tvAgreeEmail = tvAgreeEmail;
    this.tvAgreeWhatsapp = tvAgreeWhatsapp;
    this.tvDataTreatment = tvDataTreatment;
    this.tvDeleteReasonsTitle = tvDeleteReasonsTitle;
    this.tvDescriptionDeleteMessage = tvDescriptionDeleteMessage;
    this.tvEmailTitle = tvEmailTitle;
    this.tvLastNameTitle = tvLastNameTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvNotificationsAll = tvNotificationsAll;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvReasonsTitle = tvReasonsTitle;
    this.tvRemoveTitle = tvRemoveTitle;
    this.tvSubtitleDeleteMessage = tvSubtitleDeleteMessage;
    this.tvTitleDeleteMessage = tvTitleDeleteMessage;
    this.tvTitleForm = tvTitleForm;
    this.tvUserInitials = tvUserInitials;
    this.tvUserName = tvUserName;
    this.updateSeparator = updateSeparator;
  }

  /**
   * Returns the view that bind was called with, cast once at construction; repeated calls return
   * that same instance and never inflate or look anything up again.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument overload with a null parent and attachToParent false. The
   * inflated root therefore receives no layout params from any container and is left detached for
   * the caller to place.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attachment. With
    // attachment, LayoutInflater.inflate returns the parent rather than the layout's root, and
    // bind needs the layout's own root. Passing parent here still lets the root take layout params
    // generated by that parent.
    View root = inflater.inflate(es.pelrevia.rentabilibar.R.layout.activity_profile, parent, false);
    // Attachment is done by hand after inflation, so the view handed to bind is the inflated root
    // in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is created only after any attachment, so if bind throws for a missing view, the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be a ConstraintLayout holding every required ID;
   * otherwise this throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the code after the block turns into the error message.
    int id;
    // Each lookup below follows the same three steps: store the ID in id, search for the view, and
    // break out of this block on null. Reaching the return at the end means every lookup
    // succeeded; a break skips that return and lands on the throw. The label shares its name with
    // a local variable declared after the block, which Java permits because labels and variables
    // live in separate namespaces.
    missingId: {
      // First lookup. The order of lookups decides which ID is reported when several views are
      // missing, because only the first failure is ever seen: if both btn_cancel and btn_update
      // were absent, the exception would name btn_cancel only.
      id = es.pelrevia.rentabilibar.R.id.btn_cancel;
      // findChildViewById returns null when no view with that ID is found, which the check below
      // handles. If a view with the ID exists but is not a Button, the cast throws
      // ClassCastException instead of taking the missing-ID path.
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.btn_confirm_delete_account;
      Button btnConfirmDeleteAccount = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDeleteAccount == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.btn_delete_account;
      Button btnDeleteAccount = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.btn_password_title;
      // Typed as TextView, so any TextView or subclass carrying this ID passes the cast.
      TextView btnPasswordTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordTitle == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.btn_update;
      Button btnUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.button_change_password;
      Button buttonChangePassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.cb_agree_email;
      // The cast succeeds for a SwitchCompat or a subclass of it; a platform Switch with this ID
      // would fail the cast, since it is not a SwitchCompat.
      SwitchCompat cbAgreeEmail = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeEmail == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.cb_agree_phone;
      SwitchCompat cbAgreePhone = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (cbAgreePhone == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.cb_agree_post_mail;
      SwitchCompat cbAgreePostMail = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (cbAgreePostMail == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.cb_agree_push;
      SwitchCompat cbAgreePush = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (cbAgreePush == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.cb_agree_whatsapp;
      SwitchCompat cbAgreeWhatsapp = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeWhatsapp == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.cb_all;
      SwitchCompat cbAll = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.cb_data_treatment;
      SwitchCompat cbDataTreatment = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (cbDataTreatment == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.cl_delete_account_data;
      ConstraintLayout clDeleteAccountData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAccountData == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.cl_notifications_all;
      ConstraintLayout clNotificationsAll = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNotificationsAll == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.click_verify_phone;
      ConstraintLayout clickVerifyPhone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickVerifyPhone == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.description_delete_account;
      ConstraintLayout descriptionDeleteAccount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionDeleteAccount == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.description_delete_message;
      ConstraintLayout descriptionDeleteMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionDeleteMessage == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.et_email;
      // Only the reference is captured; the field's text content and any listeners are left to
      // whoever uses the binding.
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.et_lastname;
      EditText etLastname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.et_name;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.et_phone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // This ID is taken from another package's R class rather than the app's; the lookup and null
      // check work the same way as for the others.
      id = com.appsflyer.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.icon_message;
      ImageView iconMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.image_verify_email;
      ImageView imageVerifyEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageVerifyEmail == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.image_verify_phone;
      ImageView imageVerifyPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageVerifyPhone == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.layoutData;
      ConstraintLayout layoutData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.layout_delete_reasons;
      LinearLayout layoutDeleteReasons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteReasons == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.layout_reasons;
      LinearLayout layoutReasons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReasons == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.ll_data_container;
      LinearLayout llDataContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDataContainer == null) {
        break missingId;
      }

      // Looked up as a plain View, with no cast, because this code uses it only as the root handed
      // to FaceIdBinding.bind below.
      id = es.pelrevia.rentabilibar.R.id.llFaceId;
      View llFaceId = ViewBindings.findChildViewById(rootView, id);
      if (llFaceId == null) {
        break missingId;
      }
      // Runs only after the null check above, so a missing llFaceId view is reported through this
      // block's missingId path before FaceIdBinding.bind is ever called.
      FaceIdBinding binding_llFaceId = FaceIdBinding.bind(llFaceId);

      id = es.pelrevia.rentabilibar.R.id.ll_gdpr_container;
      ConstraintLayout llGdprContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGdprContainer == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.nested;
      NestedScrollView nested = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.notifications_selector;
      ConstraintLayout notificationsSelector = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationsSelector == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.password_separator;
      // No cast follows this lookup, unlike the widget lookups, so the null check is the only way
      // it can fail.
      View passwordSeparator = ViewBindings.findChildViewById(rootView, id);
      if (passwordSeparator == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.radio_1;
      RadioButton radio1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.radio_2;
      RadioButton radio2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.radio_3;
      RadioButton radio3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.radio_4;
      RadioButton radio4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.radio_5;
      RadioButton radio5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.rg_delete_reasons;
      RadioGroup rgDeleteReasons = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgDeleteReasons == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.rl_password;
      ConstraintLayout rlPassword = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.rv_delete_account_warning;
      // Only the view is bound; no adapter or layout manager is set here, so whatever fills this
      // list must attach them itself.
      RecyclerView rvDeleteAccountWarning = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDeleteAccountWarning == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.second_title;
      TextView secondTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.separator_notifications_all;
      View separatorNotificationsAll = ViewBindings.findChildViewById(rootView, id);
      if (separatorNotificationsAll == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.separator_notifications_selector;
      View separatorNotificationsSelector = ViewBindings.findChildViewById(rootView, id);
      if (separatorNotificationsSelector == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.sl_delete_account;
      SwitchCompat slDeleteAccount = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (slDeleteAccount == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.switch_label;
      TextView switchLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.textVerifyEmail;
      TextView textVerifyEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVerifyEmail == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.text_verify_phone;
      TextView textVerifyPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVerifyPhone == null) {
        break missingId;
      }

      // Second ID taken from another package's R class, resolved the same way as icon.
      id = com.appsflyer.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.title_gdpr_container;
      TextView titleGdprContainer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleGdprContainer == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.title_message;
      TextView titleMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.toolbar;
      // The cast requires the toolbar type declared on the field, or a subclass of it; a standard
      // platform Toolbar with this ID would fail the cast.
      PelreviaToolbar toolbar = (PelreviaToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_agree_email;
      TextView tvAgreeEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeEmail == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_agree_whatsapp;
      TextView tvAgreeWhatsapp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeWhatsapp == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tvDataTreatment;
      TextView tvDataTreatment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDataTreatment == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_delete_reasons_title;
      TextView tvDeleteReasonsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteReasonsTitle == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_description_delete_message;
      TextView tvDescriptionDeleteMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionDeleteMessage == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_email_title;
      TextView tvEmailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_last_name_title;
      TextView tvLastNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameTitle == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_name_title;
      TextView tvNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_notifications_all;
      TextView tvNotificationsAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsAll == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_phone_title;
      TextView tvPhoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_reasons_title;
      TextView tvReasonsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReasonsTitle == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_remove_title;
      TextView tvRemoveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveTitle == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_subtitle_delete_message;
      TextView tvSubtitleDeleteMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDeleteMessage == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_title_delete_message;
      TextView tvTitleDeleteMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeleteMessage == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_title_form;
      TextView tvTitleForm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForm == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_user_initials;
      TextView tvUserInitials = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserInitials == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.update_separator;
      // Last lookup; if it succeeds, control falls through to the return and the throw below is
      // never reached.
      View updateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (updateSeparator == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. rootView is cast to ConstraintLayout
      // here, after all child lookups, so a root of another type fails with ClassCastException
      // only once every child has been found. The llFaceId slot receives the nested binding, not
      // the raw view.
      return new ActivityProfileBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirmDeleteAccount, btnDeleteAccount, btnPasswordTitle, btnUpdate,
          buttonChangePassword, cbAgreeEmail, cbAgreePhone, cbAgreePostMail, cbAgreePush,
          cbAgreeWhatsapp, cbAll, cbDataTreatment, clDeleteAccountData, clNotificationsAll,
          clickVerifyPhone, descriptionDeleteAccount, descriptionDeleteMessage, etEmail, etLastname,
          etName, etPhone, frameContainer, icon, iconMessage, imageVerifyEmail, imageVerifyPhone,
          layoutData, layoutDeleteReasons, layoutReasons, llDataContainer, binding_llFaceId,
          llGdprContainer, messageText, nested, notificationsSelector, passwordSeparator, radio1,
          radio2, radio3, radio4, radio5, radioGroup, rgDeleteReasons, rlPassword,
          rvDeleteAccountWarning, secondText, secondTitle, separatorNotificationsAll,
          separatorNotificationsSelector, slDeleteAccount, switchLabel, textVerifyEmail,
          textVerifyPhone, title, titleGdprContainer, titleMessage, toolbar, tvAgreeEmail,
          tvAgreeWhatsapp, tvDataTreatment, tvDeleteReasonsTitle, tvDescriptionDeleteMessage,
          tvEmailTitle, tvLastNameTitle, tvNameTitle, tvNotificationsAll, tvPhoneTitle,
          tvReasonsTitle, tvRemoveTitle, tvSubtitleDeleteMessage, tvTitleDeleteMessage, tvTitleForm,
          tvUserInitials, tvUserName, updateSeparator);
    }
    // Reached only through a break, so id holds the ID of the first view not found.
    // getResourceName turns it into a readable name of the form package:type/entry; if the ID were
    // unknown to these resources, getResourceName would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate get either a complete
    // binding or an exception naming the first missing view. For example, if btn_update were the
    // first one absent, the message would end in id/btn_update.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
