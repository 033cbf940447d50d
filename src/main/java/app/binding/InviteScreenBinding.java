/*
 * Gathers typed references to the views of the invite screen from an already inflated tree whose
 * root is a ConstraintLayout. bind looks up twenty-one children by id in a fixed order. One of
 * them, the error placeholder, is wrapped through NoDataBinding5.bind, so this holder contains
 * another holder. The first child not found stops the process and throws with that view's resource
 * name; otherwise every field is set once and never changes.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class InviteScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout despite its name, so the view with this id must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final Button btnInviteFriends;

  @NonNull
  public final Button btnNewCode;

  @NonNull
  public final TextView btnResize;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final TextView descriptionConditionsText;

  @NonNull
  public final TextView descriptionConditionsTitle;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final ScrollView descriptionLayout;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView editCode;

  @NonNull
  public final TextView editTitle;

  /**
   * Holds the holder built from the placeholder view rather than the view itself, so its children
   * are reached through this field's own fields.
   */
  @NonNull
  public final NoDataBinding5 errorPlaceholder;

  @NonNull
  public final ScrollView invitationLayout;

  @NonNull
  public final TextView inviteConditionsText;

  @NonNull
  public final TextView inviteConditionsTitle;

  /**
   * Only the list view is bound here; bind sets no adapter or layout manager on it or on
   * stepsDescriptionList.
   */
  @NonNull
  public final RecyclerView inviteStepsList;

  @NonNull
  public final TextView inviteStepsTitle;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  @NonNull
  public final RecyclerView stepsDescriptionList;

  /**
   * Only stores references. All lookups and checks happen in bind, its only caller, since the
   * constructor is private.
   */
  private InviteScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnCopy,
      @NonNull Button btnInviteFriends, @NonNull Button btnNewCode, @NonNull TextView btnResize,
      @NonNull ConstraintLayout codeLayout, @NonNull TextView descriptionConditionsText,
      @NonNull TextView descriptionConditionsTitle, @NonNull ImageView descriptionImage,
      @NonNull ScrollView descriptionLayout, @NonNull TextView descriptionTitle,
      @NonNull TextView editCode, @NonNull TextView editTitle,
      @NonNull NoDataBinding5 errorPlaceholder, @NonNull ScrollView invitationLayout,
      @NonNull TextView inviteConditionsText, @NonNull TextView inviteConditionsTitle,
      @NonNull RecyclerView inviteStepsList, @NonNull TextView inviteStepsTitle,
      @NonNull ProgressBar progressBarLoading, @NonNull AppCompatImageView qrCodeImage,
      @NonNull RecyclerView stepsDescriptionList) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnInviteFriends = btnInviteFriends;
    this.btnNewCode = btnNewCode;
    this.btnResize = btnResize;
    this.codeLayout = codeLayout;
    this.descriptionConditionsText = descriptionConditionsText;
    this.descriptionConditionsTitle = descriptionConditionsTitle;
    this.descriptionImage = descriptionImage;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTitle = descriptionTitle;
    this.editCode = editCode;
    this.editTitle = editTitle;
    this.errorPlaceholder = errorPlaceholder;
    this.invitationLayout = invitationLayout;
    this.inviteConditionsText = inviteConditionsText;
    this.inviteConditionsTitle = inviteConditionsTitle;
    this.inviteStepsList = inviteStepsList;
    this.inviteStepsTitle = inviteStepsTitle;
    this.progressBarLoading = progressBarLoading;
    this.qrCodeImage = qrCodeImage;
    this.stepsDescriptionList = stepsDescriptionList;
  }

  @NonNull
  public static InviteScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out to the throw after the block, so the holder is
    // built only when all twenty-one children exist. The search stops at the first miss, and later
    // views are not checked.
    missingId: {
      id = R.id.btn_copy;
      // The generic lookup casts on assignment, so a view of another type under this id fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_invite_friends;
      Button btnInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriends == null) {
        break missingId;
      }

      id = R.id.btn_new_code;
      Button btnNewCode = ViewBindings.findChildViewById(rootView, id);
      if (btnNewCode == null) {
        break missingId;
      }

      id = R.id.btn_resize;
      TextView btnResize = ViewBindings.findChildViewById(rootView, id);
      if (btnResize == null) {
        break missingId;
      }

      id = R.id.code_layout;
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.description_conditions_text;
      TextView descriptionConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionConditionsText == null) {
        break missingId;
      }

      id = R.id.description_conditions_title;
      TextView descriptionConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionConditionsTitle == null) {
        break missingId;
      }

      id = R.id.description_image;
      ImageView descriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImage == null) {
        break missingId;
      }

      id = R.id.description_layout;
      ScrollView descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.edit_code;
      TextView editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.error_placeholder;
      // Fetched as a plain View because it is handed to NoDataBinding5.bind rather than stored;
      // this method only checks that it exists.
      View errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }
      // Anything thrown inside NoDataBinding5.bind propagates out of this method unchanged, and
      // the lookups after it do not run.
      NoDataBinding5 binding_errorPlaceholder = NoDataBinding5.bind(errorPlaceholder);

      id = R.id.invitation_layout;
      ScrollView invitationLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationLayout == null) {
        break missingId;
      }

      id = R.id.invite_conditions_text;
      TextView inviteConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (inviteConditionsText == null) {
        break missingId;
      }

      id = R.id.invite_conditions_title;
      TextView inviteConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteConditionsTitle == null) {
        break missingId;
      }

      id = R.id.invite_steps_list;
      RecyclerView inviteStepsList = ViewBindings.findChildViewById(rootView, id);
      if (inviteStepsList == null) {
        break missingId;
      }

      id = R.id.invite_steps_title;
      TextView inviteStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteStepsTitle == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.steps_description_list;
      RecyclerView stepsDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (stepsDescriptionList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The error placeholder goes in as its
      // holder, binding_errorPlaceholder, not as the raw view found above.
      return new InviteScreenBinding((ConstraintLayout) rootView, btnCopy, btnInviteFriends,
          btnNewCode, btnResize, codeLayout, descriptionConditionsText, descriptionConditionsTitle,
          descriptionImage, descriptionLayout, descriptionTitle, editCode, editTitle,
          binding_errorPlaceholder, invitationLayout, inviteConditionsText, inviteConditionsTitle,
          inviteStepsList, inviteStepsTitle, progressBarLoading, qrCodeImage, stepsDescriptionList);
    }
    // Reached only through a break. The message carries the resource name of the first missing
    // view, for example ending in id/btn_copy when the copy button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
