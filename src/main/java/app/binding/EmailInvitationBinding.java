/*
 * Holds typed references to the views of an email invitation layout, found once by bind from a
 * root that is already inflated, so callers skip repeated id lookups. bind checks the required ids
 * in a fixed order, wraps the two included layouts in their own bindings, and passes every result
 * to the private constructor. The first absent view stops the process with an exception that names
 * its id. Instances never change after construction and offer no inflate or getRoot, so the caller
 * keeps its own reference to the root it passed in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class EmailInvitationBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout; it is stored, but this class
   * exposes no accessor for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  /**
   * This is a nested binding over the included layout rather than the raw view, so the include's
   * children are reached as fields of this object.
   */
  @NonNull
  public final NoDataBinding5 errorPlaceholder;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Like errorPlaceholder, this is a nested binding, here over the include found at
   * no_invitations_placeholder.
   */
  @NonNull
  public final NoDataBinding3 noInvitationsPlaceholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView emailsList;

  @NonNull
  public final RecyclerView usersList;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView emailsTitle;

  @NonNull
  public final TextView usersTitle;

  private EmailInvitationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull NoDataBinding5 errorPlaceholder, @NonNull EditText emailInput,
      @NonNull NestedScrollView contentScroll, @NonNull NoDataBinding3 noInvitationsPlaceholder,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView emailsList,
      @NonNull RecyclerView usersList, @NonNull TextView description,
      @NonNull TextView emailsTitle, @NonNull TextView usersTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.errorPlaceholder = errorPlaceholder;
    this.emailInput = emailInput;
    this.contentScroll = contentScroll;
    this.noInvitationsPlaceholder = noInvitationsPlaceholder;
    this.progressBar = progressBar;
    this.emailsList = emailsList;
    this.usersList = usersList;
    this.description = description;
    this.emailsTitle = emailsTitle;
    this.usersTitle = usersTitle;
  }

  /**
   * rootView must be a ConstraintLayout, but the cast runs only after every lookup succeeds. A
   * root of another type therefore passes all checks and then fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static EmailInvitationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it still holds the
    // id that failed. For example, if et_email is absent, id equals R.id.et_email and the message
    // names that resource.
    missingId: {
      id = R.id.btn_send;
      // The generic return type is inferred from the local variable's type. A view with this id
      // but of another class therefore causes a ClassCastException here, not a null.
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.error_placeholder;
      // The error placeholder include is checked here by id; NoDataBinding5.bind then
      // checks its own children and throws if one is missing.
      View errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }
      // This runs before the later lookups, so a fault inside the include is reported even when a
      // later required view is also missing.
      NoDataBinding5 binding_errorPlaceholder = NoDataBinding5.bind(errorPlaceholder);

      id = R.id.et_email;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.no_invitations_placeholder;
      View noInvitationsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noInvitationsPlaceholder == null) {
        break missingId;
      }
      NoDataBinding3 binding_noInvitationsPlaceholder = NoDataBinding3.bind(noInvitationsPlaceholder);

      // MemberGetMemberBinding looks up this same progressBarLoading id, and each binding searches
      // only the root it was given.
      id = R.id.progressBarLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_emails_list;
      RecyclerView emailsList = ViewBindings.findChildViewById(rootView, id);
      if (emailsList == null) {
        break missingId;
      }

      id = R.id.rv_users_list;
      RecyclerView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_emails_title;
      TextView emailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_users_title;
      TextView usersTitle = ViewBindings.findChildViewById(rootView, id);
      if (usersTitle == null) {
        break missingId;
      }

      return new EmailInvitationBinding((ConstraintLayout) rootView, btnSend, binding_errorPlaceholder,
          emailInput, contentScroll, binding_noInvitationsPlaceholder, progressBar, emailsList,
          usersList, description, emailsTitle, usersTitle);
    }
    // getResourceName returns the full package:type/entry name and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so a caller that wants to catch a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
