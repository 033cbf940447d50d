/*
 * Binds a LinearLayout root that holds an image and two text views. bind looks these up in the
 * order image, description, title, and throws a NullPointerException naming the first id it cannot
 * find. There are no inflate methods, so the caller supplies a view already built from the
 * matching layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import es.pelrevia.rentabilibar.R;

public final class NoDataLayoutBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView imageNoData;

  public final LinearLayout container;

  public final AppCompatTextView textNoDataDescription;

  public final AppCompatTextView textNoDataTitle;

  private NoDataLayoutBinding(LinearLayout rootView,
      AppCompatImageView imageNoData, LinearLayout container,
      AppCompatTextView textNoDataDescription,
      AppCompatTextView textNoDataTitle) {
    this.rootView = rootView;
    this.imageNoData = imageNoData;
    this.container = container;
    this.textNoDataDescription = textNoDataDescription;
    this.textNoDataTitle = textNoDataTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NoDataLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageNoData;
      AppCompatImageView imageNoData = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so it can never be missing and sets
      // no id; it is the same object getRoot returns. A root that is not a LinearLayout fails here
      // with ClassCastException, before the two text lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.textNoDataDescription;
      AppCompatTextView textNoDataDescription = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textNoDataDescription == null) {
        break missingId;
      }

      id = R.id.textNoDataTitle;
      AppCompatTextView textNoDataTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textNoDataTitle == null) {
        break missingId;
      }

      return new NoDataLayoutBinding((LinearLayout) rootView, imageNoData, container,
          textNoDataDescription, textNoDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
