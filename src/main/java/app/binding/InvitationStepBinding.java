/*
 * Wraps the views of the row_invitation_steps layout so callers reach them as typed fields: a
 * ConstraintLayout root holding three text views. inflate builds the view tree and hands its root
 * to bind. bind resolves each child by id in a fixed order, then either returns a fully populated
 * binding or throws, naming the first id it could not find.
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

public final class InvitationStepBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bullet;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private InvitationStepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bullet,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root rather than
    // parent, which is what bind needs. Attaching is then done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_invitation_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationStepBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bullet;
      TextView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so bind throws ClassCastException if handed a view
      // that is not a ConstraintLayout.
      return new InvitationStepBinding((ConstraintLayout) rootView, bullet, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
