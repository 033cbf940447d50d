/*
 * Gives typed access to an icon and four text views of one invitation list row that sits under a
 * ConstraintLayout root. inflate builds the row layout and passes it to bind, and bind can also be
 * called on a row that is already inflated. bind either returns an instance with every public
 * field set or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import androidx.viewbinding.ViewBindings;

public final class InvitationRowBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView premiseText;

  @NonNull
  public final TextView subjectText;

  private InvitationRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView,
      @NonNull TextView dateText, @NonNull TextView pointsText, @NonNull TextView premiseText,
      @NonNull TextView subjectText) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.dateText = dateText;
    this.pointsText = pointsText;
    this.premiseText = premiseText;
    this.subjectText = subjectText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InvitationRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it while still
    // returning the row itself instead of the parent, so the row is attached by hand only when
    // asked.
    View root = inflater.inflate(es.pelrevia.rentabilibar.R.layout.row_invitation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationRowBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      int iconIdId = R.id.icon;
      // Searches the views inside rootView, not rootView itself; the icon is checked first, so
      // when several views are absent the icon's id is the one reported.
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, iconIdId);
      if (iconView == null) {
        id = iconIdId;
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.text_date;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.text_points;
      TextView pointsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.text_premise;
      TextView premiseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premiseText == null) {
        break missingId;
      }

      id = es.pelrevia.rentabilibar.R.id.text_subject;
      TextView subjectText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the exception below.
      return new InvitationRowBinding((ConstraintLayout) rootView, iconView, dateText, pointsText,
          premiseText, subjectText);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing date view is
    // reported with the entry text_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
