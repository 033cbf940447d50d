/*
 * Wraps a view that has no bound children: bind only checks for null and casts the view to
 * ConstraintLayout, so a root of any other type throws ClassCastException.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ValidatePlaceholderBinding {
  private final ConstraintLayout rootView;

  private ValidatePlaceholderBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ValidatePlaceholderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ValidatePlaceholderBinding((ConstraintLayout) rootView);
  }
}
