/*
 * Holds typed references to the solutions screen: a tab strip and view pager, a progress bar, a
 * content group, a grey separator, a shadow container and an error placeholder. Construction goes
 * only through bind, on a view the caller has already inflated. bind finds each child by ID in a
 * fixed order and returns the binding. If a child is absent, it throws NullPointerException naming
 * the first absent ID.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import es.pelrevia.rentabilibar.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the solutions layout.
 */
public final class SolutionsBinding {
  /**
   * Holds the root passed to bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The View with the ID errorPlaceHolder
   */
  @NonNull
  public final NoDataSolutionsBinding errorPlaceHolder;

  /**
   * The View with the ID greySeparator
   */
  @NonNull
  public final View greySeparator;

  /**
   * The Group with the ID groupSolutionsContent
   */
  @NonNull
  public final Group solutionsContentGroup;

  /**
   * The ProgressBar with the ID progressBarLoading
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The ConstraintLayout with the ID shadow
   */
  @NonNull
  public final ConstraintLayout shadow;

  /**
   * The TabLayout with the ID tabSolutions
   */
  @NonNull
  public final TabLayout tabSolutions;

  /**
   * The ViewPager with the ID viewPagerSolutions
   */
  @NonNull
  public final ViewPager viewPagerSolutions;

  /**
   * Private and called only from bind once every lookup has succeeded, so each field is non-null.
   */
  private SolutionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataSolutionsBinding errorPlaceHolder, @NonNull View greySeparator,
      @NonNull Group solutionsContentGroup, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout shadow, @NonNull TabLayout tabSolutions,
      @NonNull ViewPager viewPagerSolutions) {
    this.rootView = rootView;
    this.errorPlaceHolder = errorPlaceHolder;
    this.greySeparator = greySeparator;
    this.solutionsContentGroup = solutionsContentGroup;
    this.progressBar = progressBar;
    this.shadow = shadow;
    this.tabSolutions = tabSolutions;
    this.viewPagerSolutions = viewPagerSolutions;
  }

  /**
   * Builds the binding from an existing root. The lookups run in a fixed order, so when several
   * IDs are absent only the first one is reported.
   */
  @NonNull
  public static SolutionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorPlaceHolder;
      // errorPlaceHolder is fetched as a plain View and then wrapped by its own binding class. The
      // field stores that nested binding, not the view.
      View errorPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (errorPlaceHolder == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. Any
      // exception it throws propagates out of this call directly and does not go through the
      // missingId block.
      NoDataSolutionsBinding binding_errorPlaceHolder = NoDataSolutionsBinding.bind(errorPlaceHolder);

      id = R.id.greySeparator;
      View greySeparator = ViewBindings.findChildViewById(rootView, id);
      if (greySeparator == null) {
        break missingId;
      }

      id = R.id.groupSolutionsContent;
      Group solutionsContentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (solutionsContentGroup == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shadow;
      ConstraintLayout shadow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tabSolutions;
      TabLayout tabSolutions = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabSolutions == null) {
        break missingId;
      }

      id = R.id.viewPagerSolutions;
      ViewPager viewPagerSolutions = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSolutions == null) {
        break missingId;
      }

      // Every ID was found. The cast requires the root to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new SolutionsBinding((ConstraintLayout) rootView, binding_errorPlaceHolder,
          greySeparator, solutionsContentGroup, progressBar, shadow, tabSolutions,
          viewPagerSolutions);
    }
    // Builds the message from the failing ID's resource name. For example, if progressBarLoading
    // is absent, id is R.id.progressBarLoading when the break happens, and shadow, tabSolutions
    // and viewPagerSolutions are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
