/*
 * Binds a dialog layout made of two buttons, a title, subtitle, message, bullets, footer, images,
 * a QR image, and three numbered icons, texts and sections; it can also inflate that layout
 * itself. inflate builds the view tree from modal_generic and passes it to bind. bind checks
 * twenty views in fixed order and throws with the name of the first one absent; only after that is
 * the root cast and stored for getRoot. Five of the ids are read from another package's R class,
 * so the layout's views must carry exactly those ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class ModalGenericBinding {
  /**
   * This is returned by getRoot and is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccess;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView bullets;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView icon;

  /**
   * The numbered icons, texts and sections match only by name; this binding does not link icon1 to
   * sectionIcon1 or text1 in any way.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final LinearLayoutCompat sectionIcon1;

  @NonNull
  public final LinearLayoutCompat sectionIcon2;

  @NonNull
  public final LinearLayoutCompat sectionIcon3;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView title;

  private ModalGenericBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccess,
      @NonNull Button btnCancel, @NonNull TextView bullets, @NonNull TextView footer,
      @NonNull ImageView icon, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull LinearLayout iconsLayout, @NonNull ImageView image,
      @NonNull TextView message, @NonNull ImageView qrImage,
      @NonNull LinearLayoutCompat sectionIcon1, @NonNull LinearLayoutCompat sectionIcon2,
      @NonNull LinearLayoutCompat sectionIcon3, @NonNull TextView subtitle, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAccess = btnAccess;
    this.btnCancel = btnCancel;
    this.bullets = bullets;
    this.footer = footer;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.iconsLayout = iconsLayout;
    this.image = image;
    this.message = message;
    this.qrImage = qrImage;
    this.sectionIcon1 = sectionIcon1;
    this.sectionIcon2 = sectionIcon2;
    this.sectionIcon3 = sectionIcon3;
    this.subtitle = subtitle;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static ModalGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ModalGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to create layout parameters, but it
    // returns the modal's own root, which bind requires.
    View root = inflater.inflate(R.layout.modal_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A caller that inflates the layout elsewhere can pass the view here directly. Its subtree must
   * contain all twenty ids, and the view itself must be a ConstraintLayout.
   */
  @NonNull
  public static ModalGenericBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnAccess;
      Button btnAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAccess == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.bullets;
      TextView bullets = ViewBindings.findChildViewById(rootView, id);
      if (bullets == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // This id comes from another package's R class, not the app's. If the layout's view does not
      // carry that same id value, the lookup returns null and this step reports it as missing.
      id = com.appsflyer.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icons_layout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      // This one also comes from the other package's R class, as do message, text2 and title
      // below.
      id = com.appsflyer.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.section_icon_1;
      LinearLayoutCompat sectionIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon1 == null) {
        break missingId;
      }

      id = R.id.section_icon_2;
      LinearLayoutCompat sectionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon2 == null) {
        break missingId;
      }

      id = R.id.section_icon_3;
      LinearLayoutCompat sectionIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon3 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // text1 and text3 use the app's R class while text2 uses the other package's, so the three
      // numbered texts do not share one id source.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. With eight TextViews and six
      // ImageViews among them, a swapped pair would still compile and silently mix up the fields.
      return new ModalGenericBinding((ConstraintLayout) rootView, btnAccess, btnCancel, bullets,
          footer, icon, icon1, icon2, icon3, iconsLayout, image, message, qrImage, sectionIcon1,
          sectionIcon2, sectionIcon3, subtitle, text1, text2, text3, title);
    }
    // Example: if both footer and qrImage are absent, only footer is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
