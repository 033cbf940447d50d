/*
 * Inflates or binds the kit-info modal layout: a ConstraintLayout holding two buttons, an icon,
 * title, subtitle and message texts, a TabLayout and a ViewPager2. Both inflate overloads route
 * through bind, which resolves eight ids in a fixed order and throws on the first one it cannot
 * find.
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
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import es.pelrevia.rentabilibar.R;

public final class ModalKitInfoBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnAccess;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subtitle;

  /**
   * The binding does not connect tabLayoutKits to viewPagerKits; it only exposes both views.
   */
  @NonNull
  public final TabLayout tabLayoutKits;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPagerKits;

  private ModalKitInfoBinding(@NonNull ConstraintLayout root, @NonNull Button btnAccess,
      @NonNull Button btnCancel, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull TextView subtitle, @NonNull TabLayout tabLayoutKits, @NonNull TextView title,
      @NonNull ViewPager2 viewPagerKits) {
    this.root = root;
    this.btnAccess = btnAccess;
    this.btnCancel = btnCancel;
    this.icon = icon;
    this.message = message;
    this.subtitle = subtitle;
    this.tabLayoutKits = tabLayoutKits;
    this.title = title;
    this.viewPagerKits = viewPagerKits;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModalKitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalKitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards so that bind receives the layout
    // root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.modal_kit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from modal_kit_info; when several ids are missing, the
   * earliest in the sequence below is the one reported.
   */
  @NonNull
  public static ModalKitInfoBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept in `id`.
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

      // The icon, message and title ids are read from com.appsflyer.R rather than the app's R; the
      // layout must carry views with those id values for these lookups to succeed.
      id = com.appsflyer.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tabLayoutKits;
      // Requires a TabLayout or subclass at tabLayoutKits; any other class throws
      // ClassCastException here rather than reporting a missing view.
      TabLayout tabLayoutKits = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutKits == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPagerKits;
      ViewPager2 viewPagerKits = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerKits == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; another root class throws ClassCastException after all eight
      // lookups pass.
      return new ModalKitInfoBinding((ConstraintLayout) rootView, btnAccess, btnCancel, icon,
          message, subtitle, tabLayoutKits, title, viewPagerKits);
    }
    // For a missing tab layout this names the tabLayoutKits resource, since id was set just before
    // that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
