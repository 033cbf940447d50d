/*
 * Binds the side menu layout, whose root is a NestedScrollView, to typed fields for its header,
 * rows, dividers and texts. Only bind is offered, so callers pass a view that is already inflated,
 * such as the left_menu child that MainActivityBinding finds. bind checks twenty-seven ids one by
 * one in a fixed order, wraps the section_logist child in LogistContactBinding, and throws naming
 * the first id that returns null. Every field is final and set once through the private
 * constructor, which only bind calls.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class SideMenuBinding {
  /**
   * Same object as scrollView; callers reach the root through the public scrollView field.
   */
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Barrier is a helper positioned from the views it references; here the
   * binding only requires that one exists with this id.
   */
  public final Barrier barrierHeader;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; the same holds for
   * the other divider and separator fields.
   */
  public final View dividerHeader;

  public final View dividerLogout;

  public final View dividerUserSection;

  public final ImageView imageCloseSideMenu;

  public final ImageView invitationsBullet;

  public final LinearLayout layoutHeaderLocal;

  public final LinearLayout layoutHeaderProfile;

  public final LinearLayout layoutHelp;

  public final LinearLayout layoutIssues;

  public final LinearLayout layoutLoans;

  public final LinearLayout layoutLogout;

  public final LinearLayout layoutMemberGetMember;

  public final LinearLayout layoutMyData;

  public final LinearLayout layoutMyLocals;

  public final LinearLayout layoutMyPoints;

  public final LinearLayout layoutMyPurchases;

  public final LinearLayout layoutOnlineOrder;

  public final LinearLayout layoutOurProducts;

  public final LinearLayout layoutPincode;

  public final LinearLayout layoutTraining;

  public final LinearLayout layoutUsersManagement;

  public final View logistBottomSeparator;

  public final NestedScrollView scrollView;

  /**
   * Nested binding for the included logist contact layout, built from the section_logist view.
   */
  public final LogistContactBinding sectionLogist;

  public final TextView greetingsText;

  public final TextView localNameText;

  public final TextView myPointsText;

  /**
   * Parameter order must match the argument order in bind; many neighbouring parameters share the
   * LinearLayout or View type, so a swap would still compile and mix up the rows.
   */
  private SideMenuBinding(NestedScrollView rootView, Barrier barrierHeader, View dividerHeader,
      View dividerLogout, View dividerUserSection, ImageView imageCloseSideMenu,
      ImageView invitationsBullet, LinearLayout layoutHeaderLocal,
      LinearLayout layoutHeaderProfile, LinearLayout layoutHelp, LinearLayout layoutIssues,
      LinearLayout layoutLoans, LinearLayout layoutLogout, LinearLayout layoutMemberGetMember,
      LinearLayout layoutMyData, LinearLayout layoutMyLocals, LinearLayout layoutMyPoints,
      LinearLayout layoutMyPurchases, LinearLayout layoutOnlineOrder,
      LinearLayout layoutOurProducts, LinearLayout layoutPincode, LinearLayout layoutTraining,
      LinearLayout layoutUsersManagement, View logistBottomSeparator, NestedScrollView scrollView,
      LogistContactBinding sectionLogist, TextView greetingsText, TextView localNameText,
      TextView myPointsText) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.dividerHeader = dividerHeader;
    this.dividerLogout = dividerLogout;
    this.dividerUserSection = dividerUserSection;
    this.imageCloseSideMenu = imageCloseSideMenu;
    this.invitationsBullet = invitationsBullet;
    this.layoutHeaderLocal = layoutHeaderLocal;
    this.layoutHeaderProfile = layoutHeaderProfile;
    this.layoutHelp = layoutHelp;
    this.layoutIssues = layoutIssues;
    this.layoutLoans = layoutLoans;
    this.layoutLogout = layoutLogout;
    this.layoutMemberGetMember = layoutMemberGetMember;
    this.layoutMyData = layoutMyData;
    this.layoutMyLocals = layoutMyLocals;
    this.layoutMyPoints = layoutMyPoints;
    this.layoutMyPurchases = layoutMyPurchases;
    this.layoutOnlineOrder = layoutOnlineOrder;
    this.layoutOurProducts = layoutOurProducts;
    this.layoutPincode = layoutPincode;
    this.layoutTraining = layoutTraining;
    this.layoutUsersManagement = layoutUsersManagement;
    this.logistBottomSeparator = logistBottomSeparator;
    this.scrollView = scrollView;
    this.sectionLogist = sectionLogist;
    this.greetingsText = greetingsText;
    this.localNameText = localNameText;
    this.myPointsText = myPointsText;
  }

  public static SideMenuBinding bind(View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id still set to the id just tried;
    // the views after it are not searched.
    missingId: {
      id = R.id.barrierHeader;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.dividerHeader;
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = R.id.dividerLogout;
      View dividerLogout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLogout == null) {
        break missingId;
      }

      id = R.id.dividerUserSection;
      View dividerUserSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerUserSection == null) {
        break missingId;
      }

      id = R.id.imageCloseSideMenu;
      ImageView imageCloseSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseSideMenu == null) {
        break missingId;
      }

      // Field names drop the underscores of ids such as invitations_bullet and
      // logist_bottom_separator, so match the layout by id, not by field name.
      id = R.id.invitations_bullet;
      ImageView invitationsBullet = ViewBindings.findChildViewById(rootView, id);
      if (invitationsBullet == null) {
        break missingId;
      }

      // The rows from here through layoutUsersManagement are fetched in alphabetical id order;
      // each must be a LinearLayout, or the assignment throws ClassCastException.
      id = R.id.layoutHeaderLocal;
      LinearLayout layoutHeaderLocal = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderLocal == null) {
        break missingId;
      }

      id = R.id.layoutHeaderProfile;
      LinearLayout layoutHeaderProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderProfile == null) {
        break missingId;
      }

      id = R.id.layoutHelp;
      LinearLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layoutIssues;
      LinearLayout layoutIssues = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssues == null) {
        break missingId;
      }

      id = R.id.layoutLoans;
      LinearLayout layoutLoans = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoans == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutMemberGetMember;
      LinearLayout layoutMemberGetMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberGetMember == null) {
        break missingId;
      }

      id = R.id.layoutMyData;
      LinearLayout layoutMyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyData == null) {
        break missingId;
      }

      id = R.id.layoutMyLocals;
      LinearLayout layoutMyLocals = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyLocals == null) {
        break missingId;
      }

      id = R.id.layoutMyPoints;
      LinearLayout layoutMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPoints == null) {
        break missingId;
      }

      id = R.id.layoutMyPurchases;
      LinearLayout layoutMyPurchases = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPurchases == null) {
        break missingId;
      }

      id = R.id.layoutOnlineOrder;
      LinearLayout layoutOnlineOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineOrder == null) {
        break missingId;
      }

      id = R.id.layoutOurProducts;
      LinearLayout layoutOurProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutOurProducts == null) {
        break missingId;
      }

      id = R.id.layoutPincode;
      LinearLayout layoutPincode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPincode == null) {
        break missingId;
      }

      id = R.id.layoutTraining;
      LinearLayout layoutTraining = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraining == null) {
        break missingId;
      }

      id = R.id.layoutUsersManagement;
      LinearLayout layoutUsersManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsersManagement == null) {
        break missingId;
      }

      id = R.id.logist_bottom_separator;
      View logistBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (logistBottomSeparator == null) {
        break missingId;
      }

      // The root itself becomes scrollView by a cast, so bind must receive a NestedScrollView or
      // it throws ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.section_logist;
      View sectionLogist = ViewBindings.findChildViewById(rootView, id);
      if (sectionLogist == null) {
        break missingId;
      }
      // An id missing inside the logist section is reported by LogistContactBinding.bind's own
      // exception, which propagates out of this method.
      LogistContactBinding binding_sectionLogist = LogistContactBinding.bind(sectionLogist);

      // greetingsText, localNameText and myPointsText map to textGreetings, textSideMenuLocalName
      // and textSideMenuMyPoints respectively.
      id = R.id.textGreetings;
      TextView greetingsText = ViewBindings.findChildViewById(rootView, id);
      if (greetingsText == null) {
        break missingId;
      }

      id = R.id.textSideMenuLocalName;
      TextView localNameText = ViewBindings.findChildViewById(rootView, id);
      if (localNameText == null) {
        break missingId;
      }

      id = R.id.textSideMenuMyPoints;
      TextView myPointsText = ViewBindings.findChildViewById(rootView, id);
      if (myPointsText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; rootView and scrollView
      // receive the same object.
      return new SideMenuBinding((NestedScrollView) rootView, barrierHeader, dividerHeader,
          dividerLogout, dividerUserSection, imageCloseSideMenu, invitationsBullet,
          layoutHeaderLocal, layoutHeaderProfile, layoutHelp, layoutIssues, layoutLoans,
          layoutLogout, layoutMemberGetMember, layoutMyData, layoutMyLocals, layoutMyPoints,
          layoutMyPurchases, layoutOnlineOrder, layoutOurProducts, layoutPincode, layoutTraining,
          layoutUsersManagement, logistBottomSeparator, scrollView, binding_sectionLogist,
          greetingsText, localNameText, myPointsText);
    }
    // getResourceName turns the int id into a name of the form package:id/entry; for example, if
    // layoutPincode is absent, every earlier lookup succeeded and the message ends in
    // id/layoutPincode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
