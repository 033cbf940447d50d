/*
 * Wraps a RelativeLayout root that holds one image. bind checks that the image is present and
 * otherwise throws a NullPointerException naming its id. The root itself is stored twice, as
 * rootView and as layoutPlaceholder.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

/**
 * Binding to the placeholder layout.
 */
public final class PlaceholderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final RelativeLayout layoutPlaceholder;

  private PlaceholderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlaceholder,
      @NonNull RelativeLayout layoutPlaceholder) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.layoutPlaceholder = layoutPlaceholder;
  }

  @NonNull
  public static PlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another class therefore fails here
      // with ClassCastException, and only after the image check has passed.
      RelativeLayout layoutPlaceholder = (RelativeLayout) rootView;

      return new PlaceholderBinding((RelativeLayout) rootView, ivPlaceholder, layoutPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
