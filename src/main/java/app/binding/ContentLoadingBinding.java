/*
 * Binds a loading screen made of a content frame, an included no-data placeholder and a progress
 * bar. bind finds the three children in order and wraps the placeholder in
 * NoDataPlaceholderBinding2 before constructing the binding, so it never returns a half-built
 * instance. The first missing child stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class ContentLoadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Its root is the view found under layout_no_data_placeholder, and its image and description are
   * resolved by its own bind.
   */
  @NonNull
  public final NoDataPlaceholderBinding2 noDataPlaceholder;

  @NonNull
  public final ProgressBar progressBar;

  private ContentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull NoDataPlaceholderBinding2 noDataPlaceholder,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.noDataPlaceholder = noDataPlaceholder;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ContentLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layoutContent;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_data_placeholder;
      View layoutNoDataPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataPlaceholder == null) {
        break missingId;
      }
      // This runs before the progress bar lookup, so a failure inside the placeholder's bind
      // surfaces first even if progressBarLoading is also absent.
      NoDataPlaceholderBinding2 binding_noDataPlaceholder = NoDataPlaceholderBinding2.bind(layoutNoDataPlaceholder);

      id = R.id.progressBarLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContentLoadingBinding((ConstraintLayout) rootView, contentLayout,
          binding_noDataPlaceholder, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
