/*
 * Ties a settings screen layout to typed references. bind locates two lists, a save button, a
 * constraint Group, a scroll container, a progress bar, a custom toolbar and a separator view
 * under a ConstraintLayout root. Callers use getRoot as the screen content and reach the children
 * through the public fields. Every field is non-null once construction succeeds, because bind
 * refuses to build the object while any lookup has failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class NewsSettingsActivityBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView availableTagsList;

  public final Button saveButton;

  public final RecyclerView selectedTagsList;

  /**
   * In ConstraintLayout, a Group applies its visibility to the views it references, so it is held
   * apart from the views it controls.
   */
  public final Group groupData;

  public final NestedScrollView layoutTagsData;

  public final ProgressBar progressBar;

  public final PelreviaToolbar toolbar;

  public final View tagsSectionsSeparator;

  private NewsSettingsActivityBinding(ConstraintLayout rootView,
      RecyclerView availableTagsList, Button saveButton,
      RecyclerView selectedTagsList, Group groupData,
      NestedScrollView layoutTagsData, ProgressBar progressBar,
      PelreviaToolbar toolbar, View tagsSectionsSeparator) {
    this.rootView = rootView;
    this.availableTagsList = availableTagsList;
    this.saveButton = saveButton;
    this.selectedTagsList = selectedTagsList;
    this.groupData = groupData;
    this.layoutTagsData = layoutTagsData;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tagsSectionsSeparator = tagsSectionsSeparator;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Use this form when the layout is the whole screen: with no parent, nothing is attached and the
   * root gets no parent layout params.
   */
  public static NewsSettingsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsSettingsActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsSettingsActivityBinding bind(View rootView) {
    int id;
    // The lookups run in a fixed order. The first one that returns null jumps past the
    // constructor, leaving id set to that view's ID.
    missingId: {
      id = R.id.buttonSave;
      Button saveButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.groupData;
      Group groupData = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.layoutTagsData;
      NestedScrollView layoutTagsData = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTagsData == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewAvailableTags;
      RecyclerView availableTagsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (availableTagsList == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelectedTags;
      RecyclerView selectedTagsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedTagsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = (PelreviaToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewTagsSectionsSeparator;
      // This view is fetched as a plain View with no cast, so any widget type under this ID passes
      // the check.
      View tagsSectionsSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tagsSectionsSeparator == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new NewsSettingsActivityBinding((ConstraintLayout) rootView, availableTagsList,
          saveButton, selectedTagsList, groupData, layoutTagsData, progressBar, toolbar,
          tagsSectionsSeparator);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. This
    // runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
