/*
 * Wraps an already inflated prizes section with a title and a RecyclerView. bind resolves both ids
 * in order and builds the binding from the root cast to ConstraintLayout, or throws naming the
 * first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class PrizesBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView prizesTitle;

  @NonNull
  public final RecyclerView recyclerPrizes;

  private PrizesBinding(@NonNull ConstraintLayout root, @NonNull TextView prizesTitle,
      @NonNull RecyclerView recyclerPrizes) {
    this.root = root;
    this.prizesTitle = prizesTitle;
    this.recyclerPrizes = recyclerPrizes;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Needs the section's root view itself; recyclerPrizes is only exposed, and nothing here sets
   * its adapter or layout manager.
   */
  @NonNull
  public static PrizesBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept in `id`.
    int id;
    missingId: {
      id = R.id.prizesTitle;
      TextView prizesTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizesTitle == null) {
        break missingId;
      }

      id = R.id.recyclerPrizes;
      RecyclerView recyclerPrizes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrizes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PrizesBinding((ConstraintLayout) rootView, prizesTitle, recyclerPrizes);
    }
    // If prizesTitle is missing, id still holds R.id.prizesTitle, so its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
