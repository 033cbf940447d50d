/*
 * Binds a screen with a toolbar, a tab layout, a ViewPager, a progress bar and an included
 * placeholder, and can inflate that layout itself. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then hand it to bind. bind checks the
 * required views in order and throws with the name of the first absent id. getRoot returns the
 * ConstraintLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class MemberGetMemberBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding for the include at no_access_placeholder; its own bind runs inside
   * this class's bind.
   */
  @NonNull
  public final NoDataBinding2 noAccessPlaceholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private MemberGetMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataBinding2 noAccessPlaceholder, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull PelreviaToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.noAccessPlaceholder = noAccessPlaceholder;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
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
  public static MemberGetMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static MemberGetMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent type. It also returns the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_member_get_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static MemberGetMemberBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.no_access_placeholder;
      View noAccessPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noAccessPlaceholder == null) {
        break missingId;
      }
      // A failure inside the include throws from NoDataBinding2.bind with its own id, before
      // progressBarLoading is checked.
      NoDataBinding2 binding_noAccessPlaceholder = NoDataBinding2.bind(noAccessPlaceholder);

      id = R.id.progressBarLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayoutInvitations;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPagerInvitations;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MemberGetMemberBinding((ConstraintLayout) rootView, binding_noAccessPlaceholder,
          progressBar, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
