/*
 * Wraps an already inflated locals layout that has a placeholder, resolving its image, two
 * placeholder texts, the placeholder ConstraintLayout and the locals RecyclerView. Only bind is
 * offered, so the caller inflates the layout and passes its root. bind checks the five ids in
 * order and throws on the first one absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class LocalsPlaceholderBinding {
  /**
   * Holds the root cast to ConstraintLayout; no getter exposes it, so callers keep their own
   * reference to the view they passed in.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imagePlaceholder;

  /**
   * A nested ConstraintLayout found by id beneath the root, distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutNoSolutionsPlaceholder;

  @NonNull
  public final RecyclerView recyclerLocals;

  @NonNull
  public final AppCompatTextView textPlaceholderBody;

  @NonNull
  public final AppCompatTextView textPlaceholderTitle;

  private LocalsPlaceholderBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imagePlaceholder,
      @NonNull ConstraintLayout layoutNoSolutionsPlaceholder,
      @NonNull RecyclerView recyclerLocals, @NonNull AppCompatTextView textPlaceholderBody,
      @NonNull AppCompatTextView textPlaceholderTitle) {
    this.root = root;
    this.imagePlaceholder = imagePlaceholder;
    this.layoutNoSolutionsPlaceholder = layoutNoSolutionsPlaceholder;
    this.recyclerLocals = recyclerLocals;
    this.textPlaceholderBody = textPlaceholderBody;
    this.textPlaceholderTitle = textPlaceholderTitle;
  }

  /**
   * rootView must be the layout's root ConstraintLayout, not a parent of it: the lookups search
   * beneath rootView and the final cast requires that class.
   */
  @NonNull
  public static LocalsPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept in `id`.
    int id;
    missingId: {
      id = R.id.imagePlaceholder;
      AppCompatImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.layout_no_solutions_placeholder;
      // If a view under this id is not a ConstraintLayout, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      ConstraintLayout layoutNoSolutionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSolutionsPlaceholder == null) {
        break missingId;
      }

      id = R.id.recycler_locals;
      RecyclerView recyclerLocals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocals == null) {
        break missingId;
      }

      id = R.id.textPlaceholderBody;
      AppCompatTextView textPlaceholderBody = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceholderBody == null) {
        break missingId;
      }

      id = R.id.textPlaceholderTitle;
      AppCompatTextView textPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceholderTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is another class.
      return new LocalsPlaceholderBinding((ConstraintLayout) rootView, imagePlaceholder,
          layoutNoSolutionsPlaceholder, recyclerLocals, textPlaceholderBody, textPlaceholderTitle);
    }
    // id holds whichever R.id constant was assigned before the failed lookup, for example
    // R.id.recycler_locals when the list is absent, and getResourceName turns it into a
    // package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
