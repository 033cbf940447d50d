/*
 * Holds direct references to the views of the row_description_steps layout, so callers need no
 * repeated findViewById calls. inflate builds the view tree and passes it to bind. bind looks up
 * each required child by id in a fixed order. It returns a filled instance only when all five
 * children are found, and otherwise throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class DescriptionStepsRowBinding {

  /**
   * The layout's top view, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView bullet;

  /**
   * Found by the id description_bullet rather than an id matching the field name.
   */
  public final ConstraintLayout descriptionLayout;

  public final TextView text;

  public final View underLine;

  public final View upLine;

  private DescriptionStepsRowBinding(
      ConstraintLayout rootView,
      TextView bullet,
      ConstraintLayout descriptionLayout,
      TextView text,
      View underLine,
      View upLine) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.descriptionLayout = descriptionLayout;
    this.text = text;
    this.underLine = underLine;
    this.upLine = upLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionStepsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view to it. The add happens below only on request, so
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.row_description_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionStepsRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view. For
    // example, if bullet is found but description_bullet is not, the message names
    // description_bullet and the later ids are never checked.
    missingId: {
      id = R.id.bullet;
      TextView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.description_bullet;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      // This id constant is read from the com.appsflyer R class, not the app's R, and matches
      // whichever child carries that integer.
      id = com.appsflyer.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.under_line;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      id = R.id.up_line;
      View upLine = ViewBindings.findChildViewById(rootView, id);
      if (upLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DescriptionStepsRowBinding((ConstraintLayout) rootView, bullet,
          descriptionLayout, text, underLine, upLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
