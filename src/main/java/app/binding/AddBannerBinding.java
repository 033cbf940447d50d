/*
 * Binds a layout whose ConstraintLayout root holds an AdManagerAdView. Only bind is offered, so
 * the caller must supply a view that is already inflated.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import es.pelrevia.rentabilibar.R;

public final class AddBannerBinding {
  private final ConstraintLayout rootView;

  public final AdManagerAdView adManagerAdView;

  public final ConstraintLayout container;

  private AddBannerBinding(ConstraintLayout rootView,
      AdManagerAdView adManagerAdView, ConstraintLayout container) {
    this.rootView = rootView;
    this.adManagerAdView = adManagerAdView;
    this.container = container;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adManagerAdView;
      AdManagerAdView adManagerAdView = (AdManagerAdView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adManagerAdView == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, because findChildViewById looks only
      // below the root. container and getRoot therefore return the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new AddBannerBinding((ConstraintLayout) rootView, adManagerAdView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
