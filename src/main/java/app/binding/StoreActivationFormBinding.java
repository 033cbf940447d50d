/*
 * Binds the store activation form layout. It holds two text inputs, send and cancel buttons, a
 * description and a contact text, a logo area, a toolbar, and a video player with a play button.
 * Both inflate overloads end in bind, which finds the eleven children of the root by ID, casts
 * each to its declared class and builds the binding, or throws when one is absent. The private
 * constructor is reached only from bind, so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout activity_store_activation_form.xml
 */
public final class StoreActivationFormBinding {
  /**
   * Holds the root given to bind, cast to ConstraintLayout, and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView with the ID btn_play
   */
  @NonNull
  public final ImageView btnPlay;

  /**
   * The Button with the ID button_cancel
   */
  @NonNull
  public final Button buttonCancel;

  /**
   * The Button with the ID button_send
   */
  @NonNull
  public final Button buttonSend;

  /**
   * The TextView with the ID contact_text
   */
  @NonNull
  public final TextView contactText;

  /**
   * The TextView with the ID description
   */
  @NonNull
  public final TextView description;

  /**
   * The EditText with the ID edit_client_code
   */
  @NonNull
  public final EditText editClientCode;

  /**
   * The EditText with the ID edit_nif
   */
  @NonNull
  public final EditText editNif;

  /**
   * The ImageView with the ID logo
   */
  @NonNull
  public final ImageView logo;

  /**
   * The ConstraintLayout with the ID logo_section
   */
  @NonNull
  public final ConstraintLayout logoSection;

  /**
   * The PelreviaToolbar with the ID toolbar
   */
  @NonNull
  public final PelreviaToolbar toolbar;

  /**
   * The PlayerView with the ID video
   */
  @NonNull
  public final PlayerView video;

  /**
   * Called only from bind after all eleven lookups succeed. Arguments arrive in the same order the
   * lookups run.
   */
  private StoreActivationFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull Button buttonCancel, @NonNull Button buttonSend, @NonNull TextView contactText,
      @NonNull TextView description, @NonNull EditText editClientCode,
      @NonNull EditText editNif, @NonNull ImageView logo, @NonNull ConstraintLayout logoSection,
      @NonNull PelreviaToolbar toolbar, @NonNull PlayerView video) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.buttonCancel = buttonCancel;
    this.buttonSend = buttonSend;
    this.contactText = contactText;
    this.description = description;
    this.editClientCode = editClientCode;
    this.editNif = editNif;
    this.logo = logo;
    this.logoSection = logoSection;
    this.toolbar = toolbar;
    this.video = video;
  }

  /**
   * Returns the form's root view for the caller to display.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attachment, so no layout params come from a container.
   */
  @NonNull
  public static StoreActivationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_store_activation_form and binds it. A parent supplies layout params, and
   * attachToParent chooses whether the root is added to it.
   */
  @NonNull
  public static StoreActivationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is used here because with true the inflater returns the parent instead of the form
    // root, which would send the wrong view to bind.
    View root = inflater.inflate(R.layout.activity_store_activation_form, parent, false);
    // Attachment is done by hand. attachToParent true requires a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The toolbar and video lookups cast to a custom toolbar class and to ExoPlayer's PlayerView, so
   * the layout must use those classes or subclasses at those IDs. A mismatch throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static StoreActivationFormBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere inside exits with id set to the ID that was not found, which leads to the
    // throw below. Success leaves through the return.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_send;
      Button buttonSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Both input fields are cast to EditText, so the layout must use editable text views at
      // edit_client_code and edit_nif.
      id = R.id.edit_client_code;
      EditText editClientCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editClientCode == null) {
        break missingId;
      }

      id = R.id.edit_nif;
      EditText editNif = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editNif == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_section;
      ConstraintLayout logoSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (logoSection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = (PelreviaToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video;
      PlayerView video = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // All eleven children were found. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new StoreActivationFormBinding((ConstraintLayout) rootView, btnPlay, buttonCancel,
          buttonSend, contactText, description, editClientCode, editNif, logo, logoSection,
          toolbar, video);
    }
    // Builds the message from the failing ID's resource name. For example, if edit_nif is absent,
    // the lookups for btn_play through edit_client_code pass, id is R.id.edit_nif at the break,
    // and logo, logo_section, toolbar and video are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
