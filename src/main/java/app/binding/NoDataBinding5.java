/*
 * Binds a no-data panel with an image, a title, a subtitle, a description, footer text and a
 * button. bind looks up six children by id. container is not looked up: it is the root itself cast
 * to ConstraintLayout, so container and getRoot return the same view. As in the other bindings
 * here, the first missing child ends bind with a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class NoDataBinding5 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView footerDescription;

  @NonNull
  public final Button goToCodeButton;

  @NonNull
  public final AppCompatImageView noDataImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textSubtitle;

  private NoDataBinding5(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView footerDescription, @NonNull Button goToCodeButton,
      @NonNull AppCompatImageView noDataImage, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textSubtitle) {
    this.rootView = rootView;
    this.footerDescription = footerDescription;
    this.goToCodeButton = goToCodeButton;
    this.noDataImage = noDataImage;
    this.container = container;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding5 bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.footerNoDataDescription;
      AppCompatTextView footerDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerDescription == null) {
        break missingId;
      }

      id = R.id.goToCode;
      Button goToCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCodeButton == null) {
        break missingId;
      }

      id = R.id.imageNoData;
      AppCompatImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      // The cast runs before the last three lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, even when a later child is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.textNoDataDescription;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textNoDataTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textNoDatasubtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // rootView is cast again here and is passed as both the root and container arguments.
      return new NoDataBinding5((ConstraintLayout) rootView, footerDescription, goToCodeButton,
          noDataImage, container, textDescription, textTitle, textSubtitle);
    }
    // If only textNoDataTitle is missing, id still holds R.id.textNoDataTitle, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
