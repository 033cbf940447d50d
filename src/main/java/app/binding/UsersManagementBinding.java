/*
 * Holds typed views of the users management screen, inflated from
 * R.layout.activity_users_management with a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind fetches six required children in order, wraps the two included
 * placeholder layouts in their own binding classes, and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

/** View binding for R.layout.activity_users_management. */
public final class UsersManagementBinding {
  private final ConstraintLayout rootView;

  public final NoDataPlaceholderBinding2 errorPlaceholder;

  public final NoDataBinding noAccessPlaceholder;

  public final ProgressBar progressBar;

  public final TabLayout tabLayout;

  public final PelreviaToolbar toolbar;

  public final ViewPager viewPager;

  private UsersManagementBinding(ConstraintLayout rootView,
      NoDataPlaceholderBinding2 errorPlaceholder, NoDataBinding noAccessPlaceholder,
      ProgressBar progressBar, TabLayout tabLayout, PelreviaToolbar toolbar, ViewPager viewPager) {
    this.rootView = rootView;
    this.errorPlaceholder = errorPlaceholder;
    this.noAccessPlaceholder = noAccessPlaceholder;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UsersManagementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and adding the view afterwards keeps parent's layout params,
   * and bind runs on the finished tree; parent must be non-null when attachToParent is true.
   */
  public static UsersManagementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_users_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UsersManagementBinding bind(View rootView) {
    int id;
    // id always holds the id of the lookup under way, so a break reports exactly the view that
    // returned null.
    missingId: {
      id = R.id.error_placeholder;
      View errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceholder == null) {
        break missingId;
      }
      // The error and no-access placeholders use two distinct binding classes; a missing id inside
      // either makes that class's bind throw, and the exception propagates from here.
      NoDataPlaceholderBinding2 binding_errorPlaceholder = NoDataPlaceholderBinding2.bind(errorPlaceholder);

      id = R.id.no_access_placeholder;
      View noAccessPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noAccessPlaceholder == null) {
        break missingId;
      }
      NoDataBinding binding_noAccessPlaceholder = NoDataBinding.bind(noAccessPlaceholder);

      // The field progressBar maps to the id progressBarLoading, and tabLayout and viewPager map
      // to ids with a users_management suffix.
      id = R.id.progressBarLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_users_management;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager_users_management;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a ConstraintLayout.
      return new UsersManagementBinding((ConstraintLayout) rootView, binding_errorPlaceholder,
          binding_noAccessPlaceholder, progressBar, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
