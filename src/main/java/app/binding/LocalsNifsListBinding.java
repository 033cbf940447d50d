/*
 * Collects the views of a layout that holds two RecyclerViews, a title for each list, a nifs
 * section, and a placeholder made of an image, a title and a body. bind looks up nine required
 * views in fixed order, each typed by the variable it is assigned to, and builds the binding only
 * if all of them are present. Otherwise it throws with the name of the first missing id. There is
 * no inflate or getRoot, so the caller supplies the root and keeps it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class LocalsNifsListBinding {
  /**
   * This is the cast root, stored but not exposed by any accessor of this class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imagePlaceholder;

  /**
   * This is held as a raw ConstraintLayout found by id, not a nested binding, so no further checks
   * run on its contents.
   */
  @NonNull
  public final ConstraintLayout layoutNoSolutionsPlaceholder;

  @NonNull
  public final TextView localsListTitle;

  @NonNull
  public final TextView nifsListTitle;

  @NonNull
  public final LinearLayout nifsSection;

  /**
   * The field follows the layout id recycler_cifs, even though the matching title and section
   * fields use nifs.
   */
  @NonNull
  public final RecyclerView recyclerCifs;

  @NonNull
  public final RecyclerView recyclerLocals;

  @NonNull
  public final AppCompatTextView textPlaceholderBody;

  @NonNull
  public final AppCompatTextView textPlaceholderTitle;

  private LocalsNifsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imagePlaceholder,
      @NonNull ConstraintLayout layoutNoSolutionsPlaceholder, @NonNull TextView localsListTitle,
      @NonNull TextView nifsListTitle, @NonNull LinearLayout nifsSection,
      @NonNull RecyclerView recyclerCifs, @NonNull RecyclerView recyclerLocals,
      @NonNull AppCompatTextView textPlaceholderBody,
      @NonNull AppCompatTextView textPlaceholderTitle) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.layoutNoSolutionsPlaceholder = layoutNoSolutionsPlaceholder;
    this.localsListTitle = localsListTitle;
    this.nifsListTitle = nifsListTitle;
    this.nifsSection = nifsSection;
    this.recyclerCifs = recyclerCifs;
    this.recyclerLocals = recyclerLocals;
    this.textPlaceholderBody = textPlaceholderBody;
    this.textPlaceholderTitle = textPlaceholderTitle;
  }

  /**
   * Nothing is built until all nine lookups succeed, so a partial binding is never returned. The
   * root cast runs last and throws ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static LocalsNifsListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.imagePlaceholder;
      // A view with this id whose class is not assignable to AppCompatImageView fails here with
      // ClassCastException, since the target type is inferred from the local variable.
      AppCompatImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.layout_no_solutions_placeholder;
      ConstraintLayout layoutNoSolutionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSolutionsPlaceholder == null) {
        break missingId;
      }

      id = R.id.locals_list_title;
      TextView localsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (localsListTitle == null) {
        break missingId;
      }

      id = R.id.nifs_list_title;
      TextView nifsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (nifsListTitle == null) {
        break missingId;
      }

      id = R.id.nifs_section;
      LinearLayout nifsSection = ViewBindings.findChildViewById(rootView, id);
      if (nifsSection == null) {
        break missingId;
      }

      id = R.id.recycler_cifs;
      RecyclerView recyclerCifs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCifs == null) {
        break missingId;
      }

      id = R.id.recycler_locals;
      RecyclerView recyclerLocals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocals == null) {
        break missingId;
      }

      id = R.id.textPlaceholderBody;
      // Both placeholder texts must be AppCompatTextView, while the list titles above only need to
      // be plain TextView.
      AppCompatTextView textPlaceholderBody = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceholderBody == null) {
        break missingId;
      }

      id = R.id.textPlaceholderTitle;
      AppCompatTextView textPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceholderTitle == null) {
        break missingId;
      }

      return new LocalsNifsListBinding((ConstraintLayout) rootView, imagePlaceholder,
          layoutNoSolutionsPlaceholder, localsListTitle, nifsListTitle, nifsSection, recyclerCifs,
          recyclerLocals, textPlaceholderBody, textPlaceholderTitle);
    }
    // Example: if only recycler_locals is absent, the checks stop right after recycler_cifs
    // succeeds, id holds R.id.recycler_locals, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
