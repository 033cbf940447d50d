/*
 * Holds typed references to the views of the activity_article_detail layout, so callers reach them
 * as fields instead of repeated findViewById calls. The inflate overloads build the view tree from
 * that layout and hand its root to bind. bind looks up all twenty required children by id and
 * builds the instance only when every one is found. The first absent id ends the lookup with a
 * NullPointerException naming that resource. Every field is final and set once in the private
 * constructor, so a binding never changes which views it points at.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.exoplayer2.ui.PlayerControlView;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class ActivityArticleDetailBinding {
  /**
   * Top of the bound tree, exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout only after all lookups pass, so a root of another type fails with
   * ClassCastException at that point.
   */
  private final ConstraintLayout rootView;

  public final ImageView imagePhoto;

  public final ImageView imageReadTime;

  public final ImageView imageShareArticle;

  public final ImageView mediaImagePhoto;

  public final ConstraintLayout mediaImageShare;

  public final TextView mediaTextDate;

  public final TextView mediaTextTitle;

  public final LinearLayout multimediaLayout;

  public final NestedScrollView nestedScrollView;

  public final LinearLayout newsLayout;

  /**
   * Looked up by the id playerViw, which is spelled differently from this field; renaming either
   * one must keep the lookup in bind in step.
   */
  public final PlayerControlView playerView;

  public final ProgressBar progressBar;

  public final ConstraintLayout shadowImage;

  public final TextView textDate;

  public final TextView textNew;

  public final TextView textReadTime;

  public final TextView textTag;

  public final TextView textTitle;

  public final PelreviaToolbar toolbar;

  public final WebView wvArticleContent;

  /**
   * Only bind calls this. Arguments are positional and many share a type (seven TextViews, four
   * ImageViews), so a reordered argument still compiles but wires a field to the wrong view.
   */
  private ActivityArticleDetailBinding(ConstraintLayout rootView,
      ImageView imagePhoto, ImageView imageReadTime,
      ImageView imageShareArticle, ImageView mediaImagePhoto,
      ConstraintLayout mediaImageShare, TextView mediaTextDate,
      TextView mediaTextTitle, LinearLayout multimediaLayout,
      NestedScrollView nestedScrollView, LinearLayout newsLayout,
      PlayerControlView playerView, ProgressBar progressBar,
      ConstraintLayout shadowImage, TextView textDate, TextView textNew,
      TextView textReadTime, TextView textTag, TextView textTitle,
      PelreviaToolbar toolbar, WebView wvArticleContent) {
    this.rootView = rootView;
    this.imagePhoto = imagePhoto;
    this.imageReadTime = imageReadTime;
    this.imageShareArticle = imageShareArticle;
    this.mediaImagePhoto = mediaImagePhoto;
    this.mediaImageShare = mediaImageShare;
    this.mediaTextDate = mediaTextDate;
    this.mediaTextTitle = mediaTextTitle;
    this.multimediaLayout = multimediaLayout;
    this.nestedScrollView = nestedScrollView;
    this.newsLayout = newsLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.shadowImage = shadowImage;
    this.textDate = textDate;
    this.textNew = textNew;
    this.textReadTime = textReadTime;
    this.textTag = textTag;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.wvArticleContent = wvArticleContent;
  }

  /**
   * Returns the same root instance on every call; each bound field lies below it in the tree.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  public static ActivityArticleDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws. When it is false,
   * parent may be null and only helps the inflater build layout params for the root.
   */
  public static ActivityArticleDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the layout's own root rather than
    // parent, which is the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes this throw even after the root has already been added to parent above.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from the matching layout. Throws NullPointerException on the
   * first required child it cannot find, and ClassCastException if a found view or the root has an
   * unexpected type.
   */
  public static ActivityArticleDetailBinding bind(View rootView) {
    int id;
    // Labelled block: each lookup stores its id before searching, so a break leaves id holding
    // exactly the failing resource for the message below. For example, if imagePhoto is found but
    // imageReadTime is not, the second check breaks with id equal to R.id.imageReadTime.
    missingId: {
      id = R.id.imagePhoto;
      // findChildViewById searches below rootView and yields null when nothing matches. Casting
      // null is allowed, so it is the null check that catches a missing view.
      ImageView imagePhoto = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.imageReadTime;
      ImageView imageReadTime = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageReadTime == null) {
        break missingId;
      }

      id = R.id.imageShareArticle;
      ImageView imageShareArticle = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageShareArticle == null) {
        break missingId;
      }

      id = R.id.mediaImagePhoto;
      ImageView mediaImagePhoto = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mediaImagePhoto == null) {
        break missingId;
      }

      id = R.id.mediaImageShare;
      ConstraintLayout mediaImageShare = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mediaImageShare == null) {
        break missingId;
      }

      id = R.id.mediaTextDate;
      TextView mediaTextDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mediaTextDate == null) {
        break missingId;
      }

      id = R.id.mediaTextTitle;
      TextView mediaTextTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mediaTextTitle == null) {
        break missingId;
      }

      id = R.id.multimediaLayout;
      LinearLayout multimediaLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (multimediaLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newsLayout;
      LinearLayout newsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.playerViw;
      PlayerControlView playerView = (PlayerControlView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shadowImage;
      ConstraintLayout shadowImage = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shadowImage == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textNew;
      TextView textNew = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textNew == null) {
        break missingId;
      }

      id = R.id.textReadTime;
      TextView textReadTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textReadTime == null) {
        break missingId;
      }

      id = R.id.textTag;
      TextView textTag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = (PelreviaToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wvArticleContent;
      WebView wvArticleContent = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wvArticleContent == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; returning from inside the block skips the
      // exception code after it.
      return new ActivityArticleDetailBinding((ConstraintLayout) rootView, imagePhoto, imageReadTime,
          imageShareArticle, mediaImagePhoto, mediaImageShare, mediaTextDate, mediaTextTitle,
          multimediaLayout, nestedScrollView, newsLayout, playerView, progressBar, shadowImage,
          textDate, textNew, textReadTime, textTag, textTitle, toolbar, wvArticleContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view; nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
