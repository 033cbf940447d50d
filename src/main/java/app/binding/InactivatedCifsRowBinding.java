/*
 * Binds one row layout. inflate builds the view tree and always passes it to bind. bind looks up
 * an alert container, an icon and a text view by ID, then stores them in final fields next to the
 * ConstraintLayout root. Because both paths end in bind, they fail the same way when a required
 * child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.pelrevia.rentabilibar.R;

public final class InactivatedCifsRowBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout alertLayout;

  public final ImageView localIcon;

  public final TextView cifText;

  private InactivatedCifsRowBinding(ConstraintLayout rootView,
      LinearLayout alertLayout, ImageView localIcon, TextView cifText) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.localIcon = localIcon;
    this.cifText = cifText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed so its layout params apply, but attach is always false. The row is added
   * to the parent here only when attachToParent is true, so the parent must be non-null in that
   * case.
   */
  public static InactivatedCifsRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_inactivated_cifs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InactivatedCifsRowBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried.
    // The exception below therefore names the first missing view in the order checked.
    missingId: {
      id = R.id.alert_layout;
      LinearLayout alertLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.ivLocal;
      ImageView localIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (localIcon == null) {
        break missingId;
      }

      id = R.id.tv_cif;
      TextView cifText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cifText == null) {
        break missingId;
      }

      return new InactivatedCifsRowBinding((ConstraintLayout) rootView, alertLayout, localIcon,
          cifText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
