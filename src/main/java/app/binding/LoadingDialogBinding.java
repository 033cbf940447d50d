/*
 * Binds the loading dialog layout, giving typed access to its top image, linear progress indicator
 * and title text. Both inflate overloads end in bind, which fills the three fields only after all
 * of them are found under the root. A missing view stops construction with a NullPointerException
 * naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBindings;
import es.pelrevia.rentabilibar.R;

public final class LoadingDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final LinearProgressIndicator progressBarLoading;

  @NonNull
  public final AppCompatTextView textTitle;

  private LoadingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageTop,
      @NonNull LinearProgressIndicator progressBarLoading, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imageTop = imageTop;
    this.progressBarLoading = progressBarLoading;
    this.textTitle = textTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root gets no
    // parent-based layout params and the caller must attach it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the dialog root itself and bind can cast
    // it. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_loading_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageTop;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, R.id.imageTop);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      // The lookup result is typed by the assignment target. A view with this id that is not a
      // LinearProgressIndicator fails with ClassCastException here, not with the missing-view
      // exception.
      LinearProgressIndicator progressBarLoading = ViewBindings.findChildViewById(rootView, R.id.progressBarLoading);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      // The order of the arguments follows the constructor. The cast means the root must be a
      // ConstraintLayout.
      return new LoadingDialogBinding((ConstraintLayout) rootView, imageTop, progressBarLoading,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
