/*
 * Finds the ten views of the FAQ search screen once, wraps the placeholder include in its own
 * binding and keeps them all in final fields. inflate builds the layout and hands its root to
 * bind, which either returns the full holder or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import es.pelrevia.rentabilibar.R;

/**
 * Holds the views of the fragment_faqs layout (the FAQ search: search field, category chips,
 * title, result count, list and empty placeholder), whose root is a ConstraintLayout.
 */
public final class FaqSearchBinding {
  /**
   * Private and returned by getRoot; bind casts its argument to ConstraintLayout, so the layout
   * root must be one.
   */
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding, so placeholder views are reached through it and the include root
   * through its getRoot.
   */
  public final NoDataPlaceholderBinding icPlaceholder;
  public final ImageView removeButton;
  public final TextView tvListTitle;
  public final TextView tvListSubtitle;
  public final HorizontalScrollView chipScroll;
  public final ConstraintLayout clSearchSection;
  public final EditText etSearch;
  public final ChipGroup chipGroup;
  public final RecyclerView rvFaqs;
  public final Button btnSearch;

  private FaqSearchBinding(ConstraintLayout rootView, NoDataPlaceholderBinding icPlaceholder, ImageView removeButton, TextView tvListTitle, TextView tvListSubtitle, HorizontalScrollView chipScroll, ConstraintLayout clSearchSection, EditText etSearch, ChipGroup chipGroup, RecyclerView rvFaqs, Button btnSearch) {
    this.rootView = rootView;
    this.icPlaceholder = icPlaceholder;
    this.removeButton = removeButton;
    this.tvListTitle = tvListTitle;
    this.tvListSubtitle = tvListSubtitle;
    this.chipScroll = chipScroll;
    this.clSearchSection = clSearchSection;
    this.etSearch = etSearch;
    this.chipGroup = chipGroup;
    this.rvFaqs = rvFaqs;
    this.btnSearch = btnSearch;
  }

  /**
   * This class does not implement ViewBinding, so code that expects that interface cannot take it;
   * getRoot still returns the root bind was given.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate: callers always choose a parent and whether to attach, and with
   * attachToParent true the parent must not be null.
   */
  public static FaqSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is kept even when attaching, because with true the inflater would return parent rather
    // than the fragment_faqs root that bind expects.
    View root = inflater.inflate(R.layout.fragment_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing is named in the exception.
   */
  public static FaqSearchBinding bind(View rootView) {
    int id;
    // The label lets any miss jump past the return, with id still holding the value of the lookup
    // that failed.
    missingId: {
      id = R.id.icPlaceholder;
      View icPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (icPlaceholder == null) {
        break missingId;
      }
      // Runs only once the include root is found; what the nested binding requires is decided by
      // its own bind.
      NoDataPlaceholderBinding bindingIcPlaceholder = NoDataPlaceholderBinding.bind(icPlaceholder);

      id = R.id.removeButton;
      // A view with the right id but another class fails with ClassCastException at the
      // assignment, not with the missing-view message.
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tvListSubtitle;
      TextView tvListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListSubtitle == null) {
        break missingId;
      }

      id = R.id.chipScroll;
      HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, id);
      if (chipScroll == null) {
        break missingId;
      }

      id = R.id.clSearchSection;
      ConstraintLayout clSearchSection = ViewBindings.findChildViewById(rootView, id);
      if (clSearchSection == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.rvFaqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqs == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a ConstraintLayout passes
      // them all and fails on this cast.
      return new FaqSearchBinding((ConstraintLayout) rootView, bindingIcPlaceholder, removeButton, tvListTitle, tvListSubtitle, chipScroll, clSearchSection, etSearch, chipGroup, rvFaqs, btnSearch);
    }
    // Only a break reaches here; getResourceName gives the id's package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
