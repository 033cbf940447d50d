/*
 * Ties the login screen layout to typed references, so callers reach each of its seventeen child
 * views without doing their own lookups. Both inflate overloads lead into bind. bind finds every
 * child by resource ID, casts it to its declared type and hands them all to the private
 * constructor. If any lookup comes back null, bind stops at that ID and throws rather than
 * returning a partly filled object, so a binding that exists holds every view. The root must be a
 * ConstraintLayout, because bind casts it to that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import es.pelrevia.rentabilibar.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout activity_login.xml
 */
public final class LoginBinding {
  /**
   * Holds the view that bind received and is exposed only through getRoot. It is the top of the
   * tree that every public field below sits in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView with the ID buttonBiometricLogin
   */
  @NonNull
  public final ImageView buttonBiometricLogin;

  /**
   * The ImageView with the ID buttonLogin
   */
  @NonNull
  public final ImageView buttonLogin;

  /**
   * The Group with the ID groupBiometricLogin
   */
  @NonNull
  public final Group groupBiometricLogin;

  /**
   * The Group with the ID groupNormalLogin
   */
  @NonNull
  public final Group groupNormalLogin;

  /**
   * The ImageView with the ID imageLogo
   */
  @NonNull
  public final ImageView imageLogo;

  /**
   * The LinearLayout with the ID ly_help_section
   */
  @NonNull
  public final LinearLayout helpSection;

  /**
   * The SwitchCompat with the ID switchBiometric
   */
  @NonNull
  public final SwitchCompat switchBiometric;

  /**
   * The TextView with the ID textAccessBiometric
   */
  @NonNull
  public final TextView textAccessBiometric;

  /**
   * The TextView with the ID textAccessMail
   */
  @NonNull
  public final TextView textAccessMail;

  /**
   * The TextView with the ID textHelp
   */
  @NonNull
  public final TextView textHelp;

  /**
   * The TextView with the ID textHelpButton
   */
  @NonNull
  public final TextView textHelpButton;

  /**
   * The TextView with the ID textOptionMail
   */
  @NonNull
  public final TextView textOptionMail;

  /**
   * The TextView with the ID textSigup
   */
  @NonNull
  public final TextView textSignup;

  /**
   * The TextView with the ID textSigupButton
   */
  @NonNull
  public final TextView textSignupButton;

  /**
   * The TextView with the ID textSubtitle
   */
  @NonNull
  public final TextView textSubtitle;

  /**
   * The TextView with the ID textSwitchBiometric
   */
  @NonNull
  public final TextView textSwitchBiometric;

  /**
   * The TextView with the ID textTitle
   */
  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way to build an instance. bind calls this only after all
   * seventeen lookups succeed, which is what keeps the non-null promise on every field.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBiometricLogin, @NonNull ImageView buttonLogin,
      @NonNull Group groupBiometricLogin, @NonNull Group groupNormalLogin,
      @NonNull ImageView imageLogo, @NonNull LinearLayout helpSection,
      @NonNull SwitchCompat switchBiometric, @NonNull TextView textAccessBiometric,
      @NonNull TextView textAccessMail, @NonNull TextView textHelp,
      @NonNull TextView textHelpButton, @NonNull TextView textOptionMail,
      @NonNull TextView textSignup, @NonNull TextView textSignupButton,
      @NonNull TextView textSubtitle, @NonNull TextView textSwitchBiometric,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonBiometricLogin = buttonBiometricLogin;
    this.buttonLogin = buttonLogin;
    this.groupBiometricLogin = groupBiometricLogin;
    this.groupNormalLogin = groupNormalLogin;
    this.imageLogo = imageLogo;
    this.helpSection = helpSection;
    this.switchBiometric = switchBiometric;
    this.textAccessBiometric = textAccessBiometric;
    this.textAccessMail = textAccessMail;
    this.textHelp = textHelp;
    this.textHelpButton = textHelpButton;
    this.textOptionMail = textOptionMail;
    this.textSignup = textSignup;
    this.textSignupButton = textSignupButton;
    this.textSubtitle = textSubtitle;
    this.textSwitchBiometric = textSwitchBiometric;
    this.textTitle = textTitle;
  }

  /**
   * Returns the inflated or bound root, for the caller to place on screen or into a hierarchy.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With no parent, the inflater builds
   * no layout params for the new root.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_login and binds it. A non-null parent lets the inflater build layout params
   * that suit that parent. attachToParent decides whether the root is also added to that parent.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false on purpose. With true, LayoutInflater returns the parent
    // rather than the new layout, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand here instead. attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and returns a binding only if every
   * one is found. On the first absent ID it throws NullPointerException naming that ID. A view
   * that has the right ID but a different class fails its cast with ClassCastException instead.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a jump target. Any break leaves it with id still holding the ID
    // that failed, and control falls through to the throw below. The success path leaves only
    // through the return.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it names the view that
      // was being searched for.
      id = R.id.buttonBiometricLogin;
      ImageView buttonBiometricLogin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBiometricLogin == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      ImageView buttonLogin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.groupBiometricLogin;
      Group groupBiometricLogin = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupBiometricLogin == null) {
        break missingId;
      }

      id = R.id.groupNormalLogin;
      Group groupNormalLogin = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupNormalLogin == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // The layout ID ly_help_section is stored in the field helpSection, so field names do not
      // have to match the IDs.
      id = R.id.ly_help_section;
      LinearLayout helpSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (helpSection == null) {
        break missingId;
      }

      id = R.id.switchBiometric;
      SwitchCompat switchBiometric = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchBiometric == null) {
        break missingId;
      }

      id = R.id.textAccessBiometric;
      TextView textAccessBiometric = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAccessBiometric == null) {
        break missingId;
      }

      id = R.id.textAccessMail;
      TextView textAccessMail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAccessMail == null) {
        break missingId;
      }

      id = R.id.textHelp;
      TextView textHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.textHelpButton;
      TextView textHelpButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHelpButton == null) {
        break missingId;
      }

      id = R.id.textOptionMail;
      TextView textOptionMail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOptionMail == null) {
        break missingId;
      }

      // The layout ID is spelled textSigup while the field is textSignup. Renaming the ID in the
      // layout means changing this R.id reference as well.
      id = R.id.textSigup;
      TextView textSignup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSignup == null) {
        break missingId;
      }

      id = R.id.textSigupButton;
      TextView textSignupButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSignupButton == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textSwitchBiometric;
      TextView textSwitchBiometric = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSwitchBiometric == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new LoginBinding((ConstraintLayout) rootView, buttonBiometricLogin, buttonLogin,
          groupBiometricLogin, groupNormalLogin, imageLogo, helpSection, switchBiometric,
          textAccessBiometric, textAccessMail, textHelp, textHelpButton, textOptionMail,
          textSignup, textSignupButton, textSubtitle, textSwitchBiometric, textTitle);
    }
    // Turns the failing integer ID into its resource name for the message. For example, if every
    // ID through ly_help_section is found but switchBiometric is absent, id equals
    // R.id.switchBiometric and the message ends with a name of the form
    // package:id/switchBiometric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
