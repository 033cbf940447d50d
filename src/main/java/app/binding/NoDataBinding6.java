/*
 * Binds a layout whose root is a ConstraintLayout with one required image child, which bind looks
 * up by id and exposes next to the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class NoDataBinding6 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageNoData;

  @NonNull
  public final ConstraintLayout container;

  private NoDataBinding6(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageNoData, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.imageNoData = imageNoData;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding6 bind(@NonNull View rootView) {
    // Only imageNoData is searched for. If it is absent, bind throws with that id's resource name
    // instead of building the object.
    AppCompatImageView imageNoData = ViewBindings.findChildViewById(rootView, R.id.imageNoData);
    if (imageNoData == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.imageNoData)));
    }
    // The root layout also serves as the container
    final ConstraintLayout container = (ConstraintLayout) rootView;

    // rootView and container end up as the same object, so getRoot() == container holds for every
    // instance. A root that is not a ConstraintLayout fails the cast above with
    // ClassCastException.
    return new NoDataBinding6((ConstraintLayout) rootView, imageNoData, container);
  }
}
