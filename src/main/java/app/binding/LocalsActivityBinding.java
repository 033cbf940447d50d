/*
 * Holds typed references to the views of the locals screen under a ConstraintLayout root. inflate
 * produces the layout and passes its root to bind, which looks up six children in order and throws
 * on the first missing one. The profile section is not stored as a view but handed to
 * UserLeadBinding.bind, so this holder owns a nested holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class LocalsActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegisterCif;

  @NonNull
  public final FrameLayout localContainer;

  @NonNull
  public final TabLayout tabLocals;

  /**
   * Typed as the app's own toolbar class, so the view at this id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final ViewPager viewPagerLocals;

  /**
   * A nested holder rather than a view; its views are reached through its own fields.
   */
  @NonNull
  public final UserLeadBinding viewProfileLeaduser;

  private LocalsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegisterCif, @NonNull FrameLayout localContainer,
      @NonNull TabLayout tabLocals, @NonNull PelreviaToolbar toolbar,
      @NonNull ViewPager viewPagerLocals, @NonNull UserLeadBinding viewProfileLeaduser) {
    this.rootView = rootView;
    this.btnRegisterCif = btnRegisterCif;
    this.localContainer = localContainer;
    this.tabLocals = tabLocals;
    this.toolbar = toolbar;
    this.viewPagerLocals = viewPagerLocals;
    this.viewProfileLeaduser = viewProfileLeaduser;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. It is added to parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_locals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalsActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw, with id still naming that view. The six
    // lookups run top to bottom, so the first absent one is reported.
    missingId: {
      id = R.id.btn_register_cif;
      Button btnRegisterCif = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterCif == null) {
        break missingId;
      }

      id = R.id.localContainer;
      FrameLayout localContainer = ViewBindings.findChildViewById(rootView, id);
      if (localContainer == null) {
        break missingId;
      }

      id = R.id.tab_locals;
      TabLayout tabLocals = ViewBindings.findChildViewById(rootView, id);
      if (tabLocals == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_locals;
      ViewPager viewPagerLocals = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLocals == null) {
        break missingId;
      }

      id = R.id.viewProfileLeaduser;
      // Looked up as a plain View because only UserLeadBinding.bind uses it. Anything that call
      // throws propagates unchanged, and the holder is never built.
      View viewProfileLeaduser = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileLeaduser == null) {
        break missingId;
      }
      UserLeadBinding binding_viewProfileLeaduser = UserLeadBinding.bind(viewProfileLeaduser);

      // Requires a ConstraintLayout root. The nested holder is passed in, not the raw view.
      return new LocalsActivityBinding((ConstraintLayout) rootView, btnRegisterCif, localContainer,
          tabLocals, toolbar, viewPagerLocals, binding_viewProfileLeaduser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
