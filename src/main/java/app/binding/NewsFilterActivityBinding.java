/*
 * Binds the activity_news_filter layout to eighteen required child views. These are a toolbar,
 * done and refresh buttons, two radio groups, five radio buttons, several titles and texts, a
 * nested ConstraintLayout and two separators. Both inflate overloads produce a tree and hand it to
 * bind. bind walks the ids in a fixed sequence and stops at the first absent one with a
 * NullPointerException naming it. Only a complete set of views yields an instance, so callers can
 * use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class NewsFilterActivityBinding {

  private final ConstraintLayout rootView;

  public final Button doneButton;

  public final Button refreshButton;

  /**
   * Found by id organize_filter_radio.
   */
  public final RadioGroup organizeFilterGroup;

  public final TextView organizeFilterTitle;

  /**
   * Found by organize_layout, a ConstraintLayout inside the root.
   */
  public final ConstraintLayout organizeLayout;

  public final TextView organizeTitle;

  public final RadioButton podcastRadio;

  public final RadioButton postRadio;

  /**
   * Found by id radio_recent_organize.
   */
  public final RadioButton recentRadio;

  /**
   * Found by id radio_relevant_organize.
   */
  public final RadioButton relevantRadio;

  public final RadioButton videoRadio;

  public final PelreviaToolbar toolbar;

  /**
   * Found by id type_filter_radio.
   */
  public final RadioGroup typeFilterGroup;

  public final TextView typeFilterTitle;

  /**
   * Found by id type_filter_title_content.
   */
  public final TextView typeFilterContent;

  public final TextView typeTitle;

  public final View separator;

  /**
   * Found by viewSeparator1, while separator uses viewSeparator.
   */
  public final View separator2;

  private NewsFilterActivityBinding(
      ConstraintLayout rootView,
      Button doneButton,
      Button refreshButton,
      RadioGroup organizeFilterGroup,
      TextView organizeFilterTitle,
      ConstraintLayout organizeLayout,
      TextView organizeTitle,
      RadioButton podcastRadio,
      RadioButton postRadio,
      RadioButton recentRadio,
      RadioButton relevantRadio,
      RadioButton videoRadio,
      PelreviaToolbar toolbar,
      RadioGroup typeFilterGroup,
      TextView typeFilterTitle,
      TextView typeFilterContent,
      TextView typeTitle,
      View separator,
      View separator2) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.refreshButton = refreshButton;
    this.organizeFilterGroup = organizeFilterGroup;
    this.organizeFilterTitle = organizeFilterTitle;
    this.organizeLayout = organizeLayout;
    this.organizeTitle = organizeTitle;
    this.podcastRadio = podcastRadio;
    this.postRadio = postRadio;
    this.recentRadio = recentRadio;
    this.relevantRadio = relevantRadio;
    this.videoRadio = videoRadio;
    this.toolbar = toolbar;
    this.typeFilterGroup = typeFilterGroup;
    this.typeFilterTitle = typeFilterTitle;
    this.typeFilterContent = typeFilterContent;
    this.typeTitle = typeTitle;
    this.separator = separator;
    this.separator2 = separator2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the tree comes back detached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A true attachToParent adds the view below and needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_news_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFilterActivityBinding bind(@NonNull View rootView) {
    int id;
    // Suppose btn_done, btn_refresh and organize_filter_radio resolve but organize_filter_title
    // does not. Then id holds R.id.organize_filter_title at the break, and the fourteen later
    // lookups never run.
    missingId: {
      id = R.id.btn_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.organize_filter_radio;
      RadioGroup organizeFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (organizeFilterGroup == null) {
        break missingId;
      }

      id = R.id.organize_filter_title;
      TextView organizeFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizeFilterTitle == null) {
        break missingId;
      }

      id = R.id.organize_layout;
      ConstraintLayout organizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizeLayout == null) {
        break missingId;
      }

      id = R.id.organize_title;
      TextView organizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizeTitle == null) {
        break missingId;
      }

      id = R.id.radio_podcast;
      RadioButton podcastRadio = ViewBindings.findChildViewById(rootView, id);
      if (podcastRadio == null) {
        break missingId;
      }

      id = R.id.radio_post;
      RadioButton postRadio = ViewBindings.findChildViewById(rootView, id);
      if (postRadio == null) {
        break missingId;
      }

      id = R.id.radio_recent_organize;
      RadioButton recentRadio = ViewBindings.findChildViewById(rootView, id);
      if (recentRadio == null) {
        break missingId;
      }

      id = R.id.radio_relevant_organize;
      RadioButton relevantRadio = ViewBindings.findChildViewById(rootView, id);
      if (relevantRadio == null) {
        break missingId;
      }

      id = R.id.radio_video;
      RadioButton videoRadio = ViewBindings.findChildViewById(rootView, id);
      if (videoRadio == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The returned view is cast to PelreviaToolbar on assignment. A view of another class under
      // the toolbar id throws ClassCastException rather than a missing-id error.
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_filter_radio;
      RadioGroup typeFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterGroup == null) {
        break missingId;
      }

      id = R.id.type_filter_title;
      TextView typeFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterTitle == null) {
        break missingId;
      }

      id = R.id.type_filter_title_content;
      TextView typeFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterContent == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.viewSeparator1;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new NewsFilterActivityBinding((ConstraintLayout) rootView, doneButton, refreshButton,
          organizeFilterGroup, organizeFilterTitle, organizeLayout, organizeTitle, podcastRadio,
          postRadio, recentRadio, relevantRadio, videoRadio, toolbar, typeFilterGroup,
          typeFilterTitle, typeFilterContent, typeTitle, separator, separator2);
    }
    // The fixed prefix is joined with the resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
