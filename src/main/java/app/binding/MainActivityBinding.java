/*
 * Holds typed references to the views of the main activity layout, whose root is a DrawerLayout.
 * inflate builds the tree from R.layout.activity_main and hands it to bind. bind looks up each
 * required child by id in a fixed order, wraps the two included sub-layouts in their own binding
 * classes, and builds the immutable holder. If any lookup returns null, bind stops there and
 * throws with that id's resource name, so a layout without a required view fails at bind time
 * rather than on first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

/** View binding for R.layout.activity_main. */
public final class MainActivityBinding {
  /**
   * Same object as drawerLayout; callers reach it through getRoot().
   */
  private final DrawerLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final CardView cardNavigation;

  public final FrameLayout container;

  public final DrawerLayout drawerLayout;

  public final SideMenuBinding leftMenu;

  public final NavigationView leftNavigation;

  public final PlaceholderBinding placeholderLayout;

  public final PelreviaToolbar toolbar;

  private MainActivityBinding(DrawerLayout rootView, BottomNavigationView bottomNavigation,
      CardView cardNavigation, FrameLayout container, DrawerLayout drawerLayout,
      SideMenuBinding leftMenu, NavigationView leftNavigation, PlaceholderBinding placeholderLayout,
      PelreviaToolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.cardNavigation = cardNavigation;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.leftMenu = leftMenu;
    this.leftNavigation = leftNavigation;
    this.placeholderLayout = placeholderLayout;
    this.toolbar = toolbar;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView afterwards lets the inflater still use parent to build
    // layout params while this method controls the attach step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id still holds the id
    // just tried, which is the one that was missing.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cardNavigation;
      CardView cardNavigation = ViewBindings.findChildViewById(rootView, id);
      if (cardNavigation == null) {
        break missingId;
      }

      // This id is read from another package's R class, unlike the others, so the layout's
      // container must carry that exact resource id.
      id = com.cyvazo.android.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself is used as drawerLayout by a cast; a root of any other class throws
      // ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_menu;
      View leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
        break missingId;
      }
      // An id missing inside the side menu surfaces as SideMenuBinding's own exception, which
      // propagates out of this method.
      SideMenuBinding binding_leftMenu = SideMenuBinding.bind(leftMenu);

      id = R.id.leftNavigation;
      NavigationView leftNavigation = ViewBindings.findChildViewById(rootView, id);
      if (leftNavigation == null) {
        break missingId;
      }

      id = R.id.rlPlaceholder;
      View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      PlaceholderBinding binding_placeholderLayout = PlaceholderBinding.bind(placeholderLayout);

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MainActivityBinding((DrawerLayout) rootView, bottomNavigation, cardNavigation,
          container, drawerLayout, binding_leftMenu, leftNavigation, binding_placeholderLayout,
          toolbar);
    }
    // For example, if cardNavigation is absent, id equals R.id.cardNavigation and the message ends
    // in a name of the form package:id/cardNavigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
