/*
 * Binds an already inflated face-ID settings layout to typed fields: bind looks up the switch and
 * its label under the given root, then builds a holder whose fields never change afterwards. The
 * caller must pass a view tree that already contains both children.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class FaceIdBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchActivateFaceId;

  @NonNull
  public final TextView tvActivateFaceId;

  private FaceIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchActivateFaceId, @NonNull TextView tvActivateFaceId) {
    this.rootView = rootView;
    this.switchActivateFaceId = switchActivateFaceId;
    this.tvActivateFaceId = tvActivateFaceId;
  }

  @NonNull
  public static FaceIdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block gives every miss one exit. id still holds the last id tried, so the thrown
    // message names the first absent child.
    missingId: {
      id = R.id.switchActivateFaceId;
      SwitchCompat switchActivateFaceId = ViewBindings.findChildViewById(rootView, id);
      if (switchActivateFaceId == null) {
        break missingId;
      }

      id = R.id.tvActivateFaceId;
      TextView tvActivateFaceId = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateFaceId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FaceIdBinding((ConstraintLayout) rootView, switchActivateFaceId,
          tvActivateFaceId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
