/*
 * Gives typed access to the views of a scrolling form: reason and reason-detail spinners; name,
 * last name, email, phone and message edit fields; a yes/no radio group with manual name and zip
 * sections; an attachment area; and a text view paired with a plain view for each validated field.
 * Only bind is offered, so the caller must already hold the inflated layout, whose root is a
 * NestedScrollView. bind looks up every view under that root in a fixed order and either returns
 * an instance with all fields set or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import es.pelrevia.rentabilibar.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to get an instance, and any instance it
 * returns has every field set.
 */
public final class ReasonFormBinding {
  /**
   * Holds the view passed to bind, cast to NestedScrollView; it is never searched, only stored.
   */
  @NonNull
  private final NestedScrollView rootScroll;

  @NonNull
  public final Button attachButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final EditText manualLocalNameEdit;

  @NonNull
  public final EditText manualLocalZipEdit;

  /**
   * Field names and layout ids often differ in form, here imageCard against the id imageCard but
   * imageLayout against image_layout, so search the layout by the id used in bind, not by the
   * field name.
   */
  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView attachedIcon;

  @NonNull
  public final LinearLayout manualLocalNameSection;

  @NonNull
  public final LinearLayout manualLocalZipSection;

  /**
   * messageCard, subtitleCard, textCard and titleCard are cast to AppCompatTextView in bind, so
   * the layout must use that class or a subclass for those ids.
   */
  @NonNull
  public final AppCompatTextView messageCard;

  @NonNull
  public final RadioButton noRadio;

  @NonNull
  public final RadioButton yesRadio;

  @NonNull
  public final RadioGroup localOptionsGroup;

  @NonNull
  public final RelativeLayout attachFileLayout;

  @NonNull
  public final ConstraintLayout attachedFileLayout;

  /**
   * Typed as plain View, like each field ending in ErrorLine, so bind looks it up without a cast
   * and any view class in the layout is accepted.
   */
  @NonNull
  public final View shadowSpinnerReasonDetail;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final Spinner reasonDetailSpinner;

  @NonNull
  public final AppCompatTextView subtitleCard;

  @NonNull
  public final AppCompatTextView textCard;

  /**
   * Each error text view from here on is paired with a View field of the same name plus Line, and
   * bind fetches the text view of a pair right before its line view.
   */
  @NonNull
  public final TextView textEmailError;

  @NonNull
  public final View textEmailErrorLine;

  @NonNull
  public final TextView textLastNameError;

  @NonNull
  public final View textLastNameErrorLine;

  @NonNull
  public final TextView textManualNameError;

  @NonNull
  public final View textManualNameErrorLine;

  @NonNull
  public final TextView textManualZipError;

  @NonNull
  public final View textManualZipErrorLine;

  @NonNull
  public final TextView textMessageError;

  @NonNull
  public final View textMessageErrorLine;

  @NonNull
  public final TextView textNameError;

  @NonNull
  public final View textNameErrorLine;

  @NonNull
  public final TextView textPhoneError;

  @NonNull
  public final View textPhoneErrorLine;

  @NonNull
  public final TextView textReasonDetailError;

  @NonNull
  public final View textReasonDetailErrorLine;

  /**
   * Unlike the error text views around it, this text view has no paired line view.
   */
  @NonNull
  public final TextView textReasonDetailInfo;

  @NonNull
  public final TextView textReasonError;

  @NonNull
  public final View textReasonErrorLine;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final AppCompatTextView titleCard;

  @NonNull
  public final TextView tvAttach;

  @NonNull
  public final TextView tvAttachMax;

  @NonNull
  public final TextView tvAttachedFileName;

  @NonNull
  public final TextView tvAttachedRemoveFile;

  @NonNull
  public final TextView tvConsultText;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText lastNameEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  /**
   * Takes the root and then every view in the same order as the fields, and bind passes its locals
   * in that order. Adding a view means changing the field, this parameter list and the call in
   * bind together. Neighbouring parameters of the same type, such as the two Buttons or the four
   * trailing EditTexts, would still compile if swapped, so their order must be kept aligned by
   * hand.
   */
  private ReasonFormBinding(@NonNull NestedScrollView rootScroll, @NonNull Button attachButton,
      @NonNull Button continueButton, @NonNull EditText manualLocalNameEdit,
      @NonNull EditText manualLocalZipEdit, @NonNull ImageView imageCard,
      @NonNull ConstraintLayout imageLayout, @NonNull ImageView attachedIcon,
      @NonNull LinearLayout manualLocalNameSection, @NonNull LinearLayout manualLocalZipSection,
      @NonNull AppCompatTextView messageCard, @NonNull RadioButton noRadio,
      @NonNull RadioButton yesRadio, @NonNull RadioGroup localOptionsGroup,
      @NonNull RelativeLayout attachFileLayout, @NonNull ConstraintLayout attachedFileLayout,
      @NonNull View shadowSpinnerReasonDetail, @NonNull Spinner reasonSpinner,
      @NonNull Spinner reasonDetailSpinner, @NonNull AppCompatTextView subtitleCard,
      @NonNull AppCompatTextView textCard, @NonNull TextView textEmailError,
      @NonNull View textEmailErrorLine, @NonNull TextView textLastNameError,
      @NonNull View textLastNameErrorLine, @NonNull TextView textManualNameError,
      @NonNull View textManualNameErrorLine, @NonNull TextView textManualZipError,
      @NonNull View textManualZipErrorLine, @NonNull TextView textMessageError,
      @NonNull View textMessageErrorLine, @NonNull TextView textNameError,
      @NonNull View textNameErrorLine, @NonNull TextView textPhoneError,
      @NonNull View textPhoneErrorLine, @NonNull TextView textReasonDetailError,
      @NonNull View textReasonDetailErrorLine, @NonNull TextView textReasonDetailInfo,
      @NonNull TextView textReasonError, @NonNull View textReasonErrorLine,
      @NonNull EditText messageEdit, @NonNull AppCompatTextView titleCard, @NonNull TextView tvAttach,
      @NonNull TextView tvAttachMax, @NonNull TextView tvAttachedFileName,
      @NonNull TextView tvAttachedRemoveFile, @NonNull TextView tvConsultText,
      @NonNull EditText emailEdit, @NonNull EditText lastNameEdit, @NonNull EditText nameEdit,
      @NonNull EditText phoneEdit) {
    this.rootScroll = rootScroll;
    this.attachButton = attachButton;
    this.continueButton = continueButton;
    this.manualLocalNameEdit = manualLocalNameEdit;
    this.manualLocalZipEdit = manualLocalZipEdit;
    this.imageCard = imageCard;
    this.imageLayout = imageLayout;
    this.attachedIcon = attachedIcon;
    this.manualLocalNameSection = manualLocalNameSection;
    this.manualLocalZipSection = manualLocalZipSection;
    this.messageCard = messageCard;
    this.noRadio = noRadio;
    this.yesRadio = yesRadio;
    this.localOptionsGroup = localOptionsGroup;
    this.attachFileLayout = attachFileLayout;
    this.attachedFileLayout = attachedFileLayout;
    this.shadowSpinnerReasonDetail = shadowSpinnerReasonDetail;
    this.reasonSpinner = reasonSpinner;
    this.reasonDetailSpinner = reasonDetailSpinner;
    this.subtitleCard = subtitleCard;
    this.textCard = textCard;
    this.textEmailError = textEmailError;
    this.textEmailErrorLine = textEmailErrorLine;
    this.textLastNameError = textLastNameError;
    this.textLastNameErrorLine = textLastNameErrorLine;
    this.textManualNameError = textManualNameError;
    this.textManualNameErrorLine = textManualNameErrorLine;
    this.textManualZipError = textManualZipError;
    this.textManualZipErrorLine = textManualZipErrorLine;
    this.textMessageError = textMessageError;
    this.textMessageErrorLine = textMessageErrorLine;
    this.textNameError = textNameError;
    this.textNameErrorLine = textNameErrorLine;
    this.textPhoneError = textPhoneError;
    this.textPhoneErrorLine = textPhoneErrorLine;
    this.textReasonDetailError = textReasonDetailError;
    this.textReasonDetailErrorLine = textReasonDetailErrorLine;
    this.textReasonDetailInfo = textReasonDetailInfo;
    this.textReasonError = textReasonError;
    this.textReasonErrorLine = textReasonErrorLine;
    this.messageEdit = messageEdit;
    this.titleCard = titleCard;
    this.tvAttach = tvAttach;
    this.tvAttachMax = tvAttachMax;
    this.tvAttachedFileName = tvAttachedFileName;
    this.tvAttachedRemoveFile = tvAttachedRemoveFile;
    this.tvConsultText = tvConsultText;
    this.emailEdit = emailEdit;
    this.lastNameEdit = lastNameEdit;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
  }

  /**
   * Precondition: rootView is the inflated form layout with a NestedScrollView root. Each step
   * stores the id before the lookup, so a null result can break out with the right id already set.
   * A view that exists but has another class makes its cast throw ClassCastException, not the
   * exception below.
   */
  @NonNull
  public static ReasonFormBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    // Ids are checked in order of their resource names, from btnAttach to viewEditTextPhone, and
    // the first miss ends the search. If both spinnerReason and textCard are absent, id holds the
    // spinnerReason id when the break runs, and only that one is reported.
    missingId: {
      // Unlike the icon step in the row bindings, id is assigned before each lookup, so no break
      // below needs an assignment of its own.
      id = R.id.btnAttach;
      Button attachButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.et_manual_local_name;
      EditText manualLocalNameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (manualLocalNameEdit == null) {
        break missingId;
      }

      id = R.id.et_manual_local_zip;
      EditText manualLocalZipEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (manualLocalZipEdit == null) {
        break missingId;
      }

      id = R.id.imageCard;
      ImageView imageCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_layout;
      // Cast to ConstraintLayout; a layout that gives image_layout another container class fails
      // here with ClassCastException.
      ConstraintLayout imageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.ivAttachedIcon;
      ImageView attachedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachedIcon == null) {
        break missingId;
      }

      id = R.id.ly_manual_local_name_section;
      LinearLayout manualLocalNameSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (manualLocalNameSection == null) {
        break missingId;
      }

      id = R.id.ly_manual_local_zip_section;
      LinearLayout manualLocalZipSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (manualLocalZipSection == null) {
        break missingId;
      }

      id = R.id.messageCard;
      AppCompatTextView messageCard = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.rb_no;
      // The two radio buttons are fetched on their own, apart from their group; bind does not
      // check that they sit inside rg_local_options.
      RadioButton noRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton yesRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (yesRadio == null) {
        break missingId;
      }

      id = R.id.rg_local_options;
      RadioGroup localOptionsGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (localOptionsGroup == null) {
        break missingId;
      }

      id = R.id.rlAttachFile;
      // rlAttachFile and rlAttachedFile differ only by two letters but are cast to different
      // classes, RelativeLayout here and ConstraintLayout next, so swapping the ids in the layout
      // makes one of these casts fail.
      RelativeLayout attachFileLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachFileLayout == null) {
        break missingId;
      }

      id = R.id.rlAttachedFile;
      ConstraintLayout attachedFileLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachedFileLayout == null) {
        break missingId;
      }

      id = R.id.shadowSpinnerReasonDetail;
      // No cast: findChildViewById already returns View, so this id may belong to any view class.
      View shadowSpinnerReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (shadowSpinnerReasonDetail == null) {
        break missingId;
      }

      id = R.id.spinnerReason;
      Spinner reasonSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerReasonDetail;
      Spinner reasonDetailSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (reasonDetailSpinner == null) {
        break missingId;
      }

      id = R.id.subtitleCard;
      AppCompatTextView subtitleCard = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleCard == null) {
        break missingId;
      }

      id = R.id.textCard;
      AppCompatTextView textCard = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCard == null) {
        break missingId;
      }

      id = R.id.textEmailError;
      TextView textEmailError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmailError == null) {
        break missingId;
      }

      id = R.id.textEmailErrorline;
      // First of the line views; each is fetched right after its error text and needs no cast.
      View textEmailErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (textEmailErrorLine == null) {
        break missingId;
      }

      id = R.id.textLastNameError;
      TextView textLastNameError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLastNameError == null) {
        break missingId;
      }

      id = R.id.textLastNameErrorline;
      View textLastNameErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (textLastNameErrorLine == null) {
        break missingId;
      }

      id = R.id.textManualNameError;
      TextView textManualNameError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textManualNameError == null) {
        break missingId;
      }

      id = R.id.textManualNameErrorline;
      View textManualNameErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (textManualNameErrorLine == null) {
        break missingId;
      }

      id = R.id.textManualZipError;
      TextView textManualZipError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textManualZipError == null) {
        break missingId;
      }

      id = R.id.textManualZipErrorline;
      View textManualZipErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (textManualZipErrorLine == null) {
        break missingId;
      }

      id = R.id.textMessageError;
      TextView textMessageError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMessageError == null) {
        break missingId;
      }

      id = R.id.textMessageErrorline;
      View textMessageErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (textMessageErrorLine == null) {
        break missingId;
      }

      id = R.id.textNameError;
      TextView textNameError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNameError == null) {
        break missingId;
      }

      id = R.id.textNameErrorline;
      View textNameErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (textNameErrorLine == null) {
        break missingId;
      }

      id = R.id.textPhoneError;
      TextView textPhoneError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPhoneError == null) {
        break missingId;
      }

      id = R.id.textPhoneErrorline;
      View textPhoneErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneErrorLine == null) {
        break missingId;
      }

      id = R.id.textReasonDetailError;
      TextView textReasonDetailError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReasonDetailError == null) {
        break missingId;
      }

      id = R.id.textReasonDetailErrorline;
      View textReasonDetailErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (textReasonDetailErrorLine == null) {
        break missingId;
      }

      id = R.id.textReasonDetailInfo;
      // Sits between the reason-detail and reason pairs only because the ids are in name order; a
      // miss here is reported as textReasonDetailInfo.
      TextView textReasonDetailInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReasonDetailInfo == null) {
        break missingId;
      }

      id = R.id.textReasonError;
      TextView textReasonError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReasonError == null) {
        break missingId;
      }

      id = R.id.textReasonErrorline;
      View textReasonErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (textReasonErrorLine == null) {
        break missingId;
      }

      id = R.id.tiEditTextMessage;
      // The field is messageEdit but the id is tiEditTextMessage, and the view is cast straight to
      // EditText.
      EditText messageEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.titleCard;
      AppCompatTextView titleCard = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.tvAttach;
      TextView tvAttach = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttach == null) {
        break missingId;
      }

      id = R.id.tvAttachMax;
      TextView tvAttachMax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttachMax == null) {
        break missingId;
      }

      id = R.id.tvAttachedFileName;
      TextView tvAttachedFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttachedFileName == null) {
        break missingId;
      }

      id = R.id.tvAttachedRemoveFile;
      TextView tvAttachedRemoveFile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttachedRemoveFile == null) {
        break missingId;
      }

      id = R.id.tv_consult_text;
      TextView tvConsultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsultText == null) {
        break missingId;
      }

      id = R.id.viewEditTextEmail;
      // The last four lookups use ids beginning with viewEditText, so emailEdit comes from
      // viewEditTextEmail, and a miss in any of them is reported under that id.
      EditText emailEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.viewEditTextLastName;
      EditText lastNameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.viewEditTextName;
      EditText nameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.viewEditTextPhone;
      EditText phoneEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      // Reached only after all fifty lookups succeed; a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new ReasonFormBinding((NestedScrollView) rootView, attachButton, continueButton,
          manualLocalNameEdit, manualLocalZipEdit, imageCard, imageLayout, attachedIcon,
          manualLocalNameSection, manualLocalZipSection, messageCard, noRadio, yesRadio,
          localOptionsGroup, attachFileLayout, attachedFileLayout, shadowSpinnerReasonDetail,
          reasonSpinner, reasonDetailSpinner, subtitleCard, textCard, textEmailError,
          textEmailErrorLine, textLastNameError, textLastNameErrorLine, textManualNameError,
          textManualNameErrorLine, textManualZipError, textManualZipErrorLine, textMessageError,
          textMessageErrorLine, textNameError, textNameErrorLine, textPhoneError,
          textPhoneErrorLine, textReasonDetailError, textReasonDetailErrorLine,
          textReasonDetailInfo, textReasonError, textReasonErrorLine, messageEdit, titleCard,
          tvAttach, tvAttachMax, tvAttachedFileName, tvAttachedRemoveFile, tvConsultText, emailEdit,
          lastNameEdit, nameEdit, phoneEdit);
    }
    // id still holds the value from the step that broke out; getResourceName turns it into
    // package:id/entry form, so a missing phone field is reported with the entry
    // viewEditTextPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so a caller that catches it gets no
    // instance at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
