/*
 * Binds an already inflated promotions layout made of a loading container, a tab strip, a pager
 * and a nested lead-user section. bind finds each child in order. For the nested section, it
 * passes the found view to UserLeadBinding.bind, so the holder stores that nested binding rather
 * than the raw view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import es.pelrevia.rentabilibar.R;

public final class PromosBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutLoadingPromos;

  @NonNull
  public final TabLayout tabPromos;

  /**
   * A nested binding object, not a View, built from the child found under viewPromosLeaduser.
   */
  @NonNull
  public final UserLeadBinding viewPromosLeaduser;

  @NonNull
  public final ViewPager vpPromos;

  private PromosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutLoadingPromos, @NonNull TabLayout tabPromos,
      @NonNull UserLeadBinding viewPromosLeaduser, @NonNull ViewPager vpPromos) {
    this.rootView = rootView;
    this.layoutLoadingPromos = layoutLoadingPromos;
    this.tabPromos = tabPromos;
    this.viewPromosLeaduser = viewPromosLeaduser;
    this.vpPromos = vpPromos;
  }

  @NonNull
  public static PromosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layoutLoadingPromos;
      LinearLayout layoutLoadingPromos = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingPromos == null) {
        break missingId;
      }

      id = R.id.tabPromos;
      TabLayout tabPromos = ViewBindings.findChildViewById(rootView, id);
      if (tabPromos == null) {
        break missingId;
      }

      id = R.id.viewPromosLeaduser;
      View viewPromosLeaduser = ViewBindings.findChildViewById(rootView, id);
      if (viewPromosLeaduser == null) {
        break missingId;
      }
      // Runs before vpPromos is looked up, so any exception thrown by the nested bind surfaces
      // ahead of a missing vpPromos.
      UserLeadBinding binding_viewPromosLeaduser = UserLeadBinding.bind(viewPromosLeaduser);

      id = R.id.vpPromos;
      ViewPager vpPromos = ViewBindings.findChildViewById(rootView, id);
      if (vpPromos == null) {
        break missingId;
      }

      // Here the root must be a RelativeLayout; a ConstraintLayout root would fail this cast.
      return new PromosBinding((RelativeLayout) rootView, layoutLoadingPromos, tabPromos,
          binding_viewPromosLeaduser, vpPromos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
