/*
 * Binds the tutorial layout, whose root is a RelativeLayout, to its logo image, tab strip and view
 * pager. Both inflate overloads end in bind. bind finds the three children by ID in order and
 * throws NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import es.pelrevia.rentabilibar.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout activity_tutorial.xml
 */
public final class TutorialBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class. getRoot returns it with
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ImageView with the ID ivLogo
   */
  @NonNull
  public final ImageView ivLogo;

  /**
   * The TabLayout with the ID tlTutorial
   */
  @NonNull
  public final TabLayout tabTutorial;

  /**
   * The ViewPager with the ID vpTutorial
   */
  @NonNull
  public final ViewPager viewPagerTutorial;

  private TutorialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TabLayout tabTutorial, @NonNull ViewPager viewPagerTutorial) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tabTutorial = tabTutorial;
    this.viewPagerTutorial = viewPagerTutorial;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true would make the inflater return the parent rather than the tutorial root, so
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The layout IDs tlTutorial and vpTutorial are stored in the fields tabTutorial and
      // viewPagerTutorial.
      id = R.id.tlTutorial;
      TabLayout tabTutorial = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabTutorial == null) {
        break missingId;
      }

      id = R.id.vpTutorial;
      ViewPager viewPagerTutorial = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTutorial == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new TutorialBinding((RelativeLayout) rootView, ivLogo, tabTutorial, viewPagerTutorial);
    }
    // Builds the message from the failing ID's resource name. For example, if only vpTutorial is
    // absent, ivLogo and tlTutorial pass, id is R.id.vpTutorial at the break, and the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
