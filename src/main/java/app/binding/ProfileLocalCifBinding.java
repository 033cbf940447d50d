/*
 * Binds the local CIF profile screen, inflated from activity_profile_local_cif. Both inflate
 * methods end by passing the tree to bind. bind looks up eleven required views by id, in the order
 * the fields are declared, and stores them with the root in final fields; getRoot returns that
 * root for the host to display. A missing view makes bind throw a NullPointerException naming the
 * first missing id, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class ProfileLocalCifBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddCif;

  @NonNull
  public final Button btnRemoveCif;

  @NonNull
  public final EditText etCif;

  @NonNull
  public final ImageView ivCif;

  @NonNull
  public final RelativeLayout llNewCif;

  @NonNull
  public final Spinner spinnerCifs;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final TextView tvLocalCifRegister;

  @NonNull
  public final TextView tvLocalCifTitle;

  @NonNull
  public final TextView tvLocalCifUnsubscribe;

  /**
   * Bound from the id tvedit_title, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView tvEditTitle;

  private ProfileLocalCifBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddCif,
      @NonNull Button btnRemoveCif, @NonNull EditText etCif, @NonNull ImageView ivCif,
      @NonNull RelativeLayout llNewCif, @NonNull Spinner spinnerCifs,
      @NonNull PelreviaToolbar toolbar, @NonNull TextView tvLocalCifRegister,
      @NonNull TextView tvLocalCifTitle, @NonNull TextView tvLocalCifUnsubscribe,
      @NonNull TextView tvEditTitle) {
    this.rootView = rootView;
    this.btnAddCif = btnAddCif;
    this.btnRemoveCif = btnRemoveCif;
    this.etCif = etCif;
    this.ivCif = ivCif;
    this.llNewCif = llNewCif;
    this.spinnerCifs = spinnerCifs;
    this.toolbar = toolbar;
    this.tvLocalCifRegister = tvLocalCifRegister;
    this.tvLocalCifTitle = tvLocalCifTitle;
    this.tvLocalCifUnsubscribe = tvLocalCifUnsubscribe;
    this.tvEditTitle = tvEditTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLocalCifBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout
    // attributes are dropped and a container that adds it later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLocalCifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below with addView, so the view handed to bind is the inflated layout itself and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_profile_local_cif, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLocalCifBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its id.
    int id;
    missingId: {
      id = R.id.btnAddCif;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of reaching the null check.
      Button btnAddCif = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCif == null) {
        break missingId;
      }

      id = R.id.btnRemoveCif;
      Button btnRemoveCif = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveCif == null) {
        break missingId;
      }

      id = R.id.etCif;
      EditText etCif = ViewBindings.findChildViewById(rootView, id);
      if (etCif == null) {
        break missingId;
      }

      id = R.id.ivCif;
      ImageView ivCif = ViewBindings.findChildViewById(rootView, id);
      if (ivCif == null) {
        break missingId;
      }

      id = R.id.llNewCif;
      RelativeLayout llNewCif = ViewBindings.findChildViewById(rootView, id);
      if (llNewCif == null) {
        break missingId;
      }

      id = R.id.spinnerCifs;
      Spinner spinnerCifs = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCifs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLocalCifRegister;
      TextView tvLocalCifRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalCifRegister == null) {
        break missingId;
      }

      id = R.id.tvLocalCifTitle;
      TextView tvLocalCifTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalCifTitle == null) {
        break missingId;
      }

      id = R.id.tvLocalCifUnsubscribe;
      TextView tvLocalCifUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalCifUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tvedit_title;
      TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the toolbar and the other
      // views are stored as found, with no further setup.
      return new ProfileLocalCifBinding((ConstraintLayout) rootView, btnAddCif, btnRemoveCif,
          etCif, ivCif, llNewCif, spinnerCifs, toolbar, tvLocalCifRegister, tvLocalCifTitle,
          tvLocalCifUnsubscribe, tvEditTitle);
    }
    // Example: a layout lacking spinnerCifs passes the first five lookups and breaks at the sixth,
    // and the message carries the full resource name of spinnerCifs; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
