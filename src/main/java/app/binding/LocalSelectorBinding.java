/*
 * Holds typed references to the views of the local selector screen, whose root is a
 * ConstraintLayout. Either inflate overload builds the layout and passes its root to bind; the
 * one-argument form inflates with no parent and attaches nothing. bind finds nine required
 * children by id, in order, and throws on the first one missing, naming it. A returned holder
 * therefore always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class LocalSelectorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view it references, so one
   * call shows or hides all of them together.
   */
  @NonNull
  public final Group groupData;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerLocals;

  @NonNull
  public final NestedScrollView scrollViewData;

  @NonNull
  public final TextView textBottomHint;

  @NonNull
  public final TextView textTitleFirst;

  @NonNull
  public final TextView textTitleSecond;

  private LocalSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue,
      @NonNull Group groupData, @NonNull ImageView imageLogo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerLocals, @NonNull NestedScrollView scrollViewData,
      @NonNull TextView textBottomHint, @NonNull TextView textTitleFirst,
      @NonNull TextView textTitleSecond) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.groupData = groupData;
    this.imageLogo = imageLogo;
    this.progressBar = progressBar;
    this.recyclerLocals = recyclerLocals;
    this.scrollViewData = scrollViewData;
    this.textBottomHint = textBottomHint;
    this.textTitleFirst = textTitleFirst;
    this.textTitleSecond = textTitleSecond;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and false means addView
    // is never called, so this form needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the root itself rather than parent. Attaching
    // happens separately below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_local_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null. If recyclerLocals and textBottomHint are both absent, the
    // break leaves id at recyclerLocals's id, and only that name reaches the message.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.groupData;
      // The view at this id must be a Group, because the generic lookup casts on assignment; a
      // different type fails with ClassCastException instead of the missing-view message.
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerLocals;
      RecyclerView recyclerLocals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocals == null) {
        break missingId;
      }

      id = R.id.scrollViewData;
      NestedScrollView scrollViewData = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewData == null) {
        break missingId;
      }

      id = R.id.textBottomHint;
      TextView textBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (textBottomHint == null) {
        break missingId;
      }

      id = R.id.textTitleFirst;
      TextView textTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (textTitleFirst == null) {
        break missingId;
      }

      id = R.id.textTitleSecond;
      TextView textTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSecond == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. The cast runs only after all nine children were found.
      return new LocalSelectorBinding((ConstraintLayout) rootView, buttonContinue, groupData,
          imageLogo, progressBar, recyclerLocals, scrollViewData, textBottomHint, textTitleFirst,
          textTitleSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
