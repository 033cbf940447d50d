/*
 * Binds the invitations list screen: bind looks up each required child view of a ConstraintLayout
 * root by id, in a fixed order, and hands two of them to the nested binding types' own bind
 * methods. The results go into final fields, so a returned binding never holds a missing view. The
 * first lookup that fails ends bind with a NullPointerException naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class InvitationsListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataBinding5 errorPlaceholder;

  @NonNull
  public final NestedScrollView layoutListData;

  @NonNull
  public final EmptyStateBinding noInvitationsPlaceholder;

  @NonNull
  public final RecyclerView rvInvitations;

  @NonNull
  public final TextView tvInvitationsTitle;

  private InvitationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataBinding5 errorPlaceholder,
      @NonNull NestedScrollView layoutListData,
      @NonNull EmptyStateBinding noInvitationsPlaceholder,
      @NonNull RecyclerView rvInvitations, @NonNull TextView tvInvitationsTitle) {
    this.rootView = rootView;
    this.errorPlaceholder = errorPlaceholder;
    this.layoutListData = layoutListData;
    this.noInvitationsPlaceholder = noInvitationsPlaceholder;
    this.rvInvitations = rvInvitations;
    this.tvInvitationsTitle = tvInvitationsTitle;
  }

  @NonNull
  public static InvitationsListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its id.
    int id;
    missingId: {
      id = R.id.error_placeholder;
      // The view found here is the included layout's root; it is passed to NoDataBinding5.bind on
      // the next line, and only that nested binding is stored.
      View errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }
      NoDataBinding5 binding_errorPlaceholder = NoDataBinding5.bind(errorPlaceholder);

      id = R.id.layout_list_data;
      NestedScrollView layoutListData = ViewBindings.findChildViewById(rootView, id);
      if (layoutListData == null) {
        break missingId;
      }

      id = R.id.no_invitations_placeholder;
      View noInvitationsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noInvitationsPlaceholder == null) {
        break missingId;
      }
      EmptyStateBinding binding_noInvitationsPlaceholder = EmptyStateBinding.bind(noInvitationsPlaceholder);

      id = R.id.rv_invitations;
      RecyclerView rvInvitations = ViewBindings.findChildViewById(rootView, id);
      if (rvInvitations == null) {
        break missingId;
      }

      id = R.id.tv_invitations_title;
      TextView tvInvitationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationsTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new InvitationsListBinding((ConstraintLayout) rootView, binding_errorPlaceholder,
          layoutListData, binding_noInvitationsPlaceholder, rvInvitations, tvInvitationsTitle);
    }
    // getResourceName gives the full package:type/entry name, so a layout without
    // tv_invitations_title fails with a message ending in id/tv_invitations_title; if several
    // views are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
