/*
 * Gives typed access to the update-version modal layout: two buttons, two images, and the alert
 * title and message texts under a ConstraintLayout root. It offers only the three-argument
 * inflate, which inflates modal_update_version and passes the root to bind. bind can also take a
 * root inflated elsewhere; it resolves six ids in order and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class ModalUpdateVersionBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView iconAlert;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageAlert;

  @NonNull
  public final TextView titleAlert;

  private ModalUpdateVersionBinding(@NonNull ConstraintLayout root, @NonNull Button btnAccept,
      @NonNull Button btnClose, @NonNull ImageView iconAlert, @NonNull ImageView image,
      @NonNull TextView messageAlert, @NonNull TextView titleAlert) {
    this.root = root;
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.iconAlert = iconAlert;
    this.image = image;
    this.messageAlert = messageAlert;
    this.titleAlert = titleAlert;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * No single-argument overload exists here, so callers without a container pass null and false;
   * passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ModalUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the modal's ConstraintLayout root itself, since children are searched beneath
   * it and the root is cast at the end.
   */
  @NonNull
  public static ModalUpdateVersionBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept in `id`.
    int id;
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iconAlert;
      ImageView iconAlert = ViewBindings.findChildViewById(rootView, id);
      if (iconAlert == null) {
        break missingId;
      }

      // The image id is read from com.appsflyer.R while the others use the app's R; the layout's
      // view must carry that id value for the lookup to succeed.
      id = com.appsflyer.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.messageAlert;
      TextView messageAlert = ViewBindings.findChildViewById(rootView, id);
      if (messageAlert == null) {
        break missingId;
      }

      id = R.id.titleAlert;
      TextView titleAlert = ViewBindings.findChildViewById(rootView, id);
      if (titleAlert == null) {
        break missingId;
      }

      // btnAccept and btnClose share a type, as do iconAlert and image and the two texts, so the
      // arguments must stay in constructor order to avoid silently swapping views.
      return new ModalUpdateVersionBinding((ConstraintLayout) rootView, btnAccept, btnClose,
          iconAlert, image, messageAlert, titleAlert);
    }
    // Only reached through a break, with id still set to the constant of the failed lookup, for
    // example btn_close when the close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
