/*
 * Holds typed references to a points card whose root is a CardView. bind casts the root up front,
 * then finds five required children by id and throws on the first one missing. The root is stored
 * twice: once privately behind getRoot and once as the public cardView field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;

public final class PointsItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, set from the root passed to bind rather than from an id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private PointsItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivCoin, @NonNull TextView tvPoints, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCoin = ivCoin;
    this.tvPoints = tvPoints;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsItemBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a CardView throws
    // ClassCastException even when every child is present.
    CardView cardView = (CardView) rootView;

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The card itself is not searched for. Only the five children below it are required, checked
    // in order, with the first miss reported.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView and cardView receive the same view, one of them through a second identical cast.
      return new PointsItemBinding((CardView) rootView, cardView, ivCoin, tvPoints, tvSubtitle,
          tvTitle, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
