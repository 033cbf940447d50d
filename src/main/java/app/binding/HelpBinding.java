/*
 * Inflates or wraps the help screen layout and exposes its tab strip, toolbar and pager as final
 * fields. The inflate overloads build the tree from activity_help and delegate to bind. bind
 * resolves the three children in order and fails on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class HelpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabHelp;

  @NonNull
  public final PelreviaToolbar toolbar;

  /**
   * Nothing here connects vpHelp to tabHelp; a caller that wants the tabs to follow the pager must
   * link them itself.
   */
  @NonNull
  public final ViewPager vpHelp;

  private HelpBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabHelp,
      @NonNull PelreviaToolbar toolbar, @NonNull ViewPager vpHelp) {
    this.rootView = rootView;
    this.tabHelp = tabHelp;
    this.toolbar = toolbar;
    this.vpHelp = vpHelp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for LayoutParams. If attachToParent is true with a null parent,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tabHelp;
      TabLayout tabHelp = ViewBindings.findChildViewById(rootView, id);
      if (tabHelp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpHelp;
      ViewPager vpHelp = ViewBindings.findChildViewById(rootView, id);
      if (vpHelp == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new HelpBinding((ConstraintLayout) rootView, tabHelp, toolbar, vpHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
