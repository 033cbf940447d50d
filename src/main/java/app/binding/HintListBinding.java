/*
 * Wraps an already inflated hint-list layout in a typed holder, so callers reach its eleven child
 * views through final fields instead of repeated id lookups. Three of those fields are nested
 * bindings built from placeholder views rather than raw views. The static bind method looks each
 * child up by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. Only when every lookup succeeds does it cast the root to ConstraintLayout
 * and call the private constructor, so every field of a returned instance is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import es.pelrevia.rentabilibar.R;
import androidx.viewbinding.ViewBindings;

public final class HintListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHint;

  /**
   * Holds the nested binding that NoDataBinding5.bind builds from the error_placeholder view, not
   * the raw view; noCodesPlaceholder uses the same binding type for a different view.
   */
  @NonNull
  public final NoDataBinding5 errorPlaceholder;

  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final RecyclerView historicalList;

  @NonNull
  public final LinearLayout layoutListData;

  @NonNull
  public final NoDataBinding5 noCodesPlaceholder;

  @NonNull
  public final EmptyStateBinding noInvitationsPlaceholder;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView titleList;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked; the
   * constructor itself checks nothing.
   */
  private HintListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHint,
      @NonNull NoDataBinding5 errorPlaceholder, @NonNull ConstraintLayout hintLayout,
      @NonNull TextView hintText, @NonNull TextView hintTitle, @NonNull RecyclerView historicalList,
      @NonNull LinearLayout layoutListData, @NonNull NoDataBinding5 noCodesPlaceholder,
      @NonNull EmptyStateBinding noInvitationsPlaceholder, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView titleList) {
    this.rootView = rootView;
    this.btnHint = btnHint;
    this.errorPlaceholder = errorPlaceholder;
    this.hintLayout = hintLayout;
    this.hintText = hintText;
    this.hintTitle = hintTitle;
    this.historicalList = historicalList;
    this.layoutListData = layoutListData;
    this.noCodesPlaceholder = noCodesPlaceholder;
    this.noInvitationsPlaceholder = noInvitationsPlaceholder;
    this.progressBarLoading = progressBarLoading;
    this.titleList = titleList;
  }

  @NonNull
  public static HintListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the id
    // being looked up. For example, if hint_text is missing, the first three lookups succeed, id
    // is left at R.id.hint_text, and the remaining lookups never run.
    missingId: {
      id = R.id.btn_hint;
      // findChildViewById returns null when no view under rootView has this id; if a view with the
      // id exists but is not a Button, the cast throws ClassCastException instead.
      Button btnHint = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnHint == null) {
        break missingId;
      }

      id = R.id.error_placeholder;
      View errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }
      // The nested bind runs only after the raw view was found, so a missing placeholder is
      // reported here under its own id.
      NoDataBinding5 binding_errorPlaceholder = NoDataBinding5.bind(errorPlaceholder);

      id = R.id.hint_layout;
      ConstraintLayout hintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.historical_list;
      RecyclerView historicalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historicalList == null) {
        break missingId;
      }

      id = R.id.layoutListData;
      LinearLayout layoutListData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutListData == null) {
        break missingId;
      }

      id = R.id.no_codes_placeholder;
      View noCodesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noCodesPlaceholder == null) {
        break missingId;
      }
      NoDataBinding5 binding_noCodesPlaceholder = NoDataBinding5.bind(noCodesPlaceholder);

      id = R.id.no_invitations_placeholder;
      View noInvitationsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noInvitationsPlaceholder == null) {
        break missingId;
      }
      EmptyStateBinding binding_noInvitationsPlaceholder = EmptyStateBinding.bind(noInvitationsPlaceholder);

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.title_list;
      TextView titleList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast throws ClassCastException
      // unless the layout's root is a ConstraintLayout.
      return new HintListBinding((ConstraintLayout) rootView, btnHint,
          binding_errorPlaceholder, hintLayout, hintText, hintTitle, historicalList,
          layoutListData, binding_noCodesPlaceholder, binding_noInvitationsPlaceholder,
          progressBarLoading, titleList);
    }
    // getResourceName gives the full name in package:type/entry form, so the case traced above
    // ends in id/hint_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
