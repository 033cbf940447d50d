/*
 * Binds the activity_podcast_detail layout to typed fields. Its ConstraintLayout root holds play
 * and see-all buttons, share and cover images, a player control view, a progress bar, several text
 * views and a WebView. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only once all are found;
 * otherwise it throws with the name of the first missing id. The binding only holds references and
 * sets nothing on the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerControlView;

import androidx.viewbinding.ViewBindings;
import es.pelrevia.rentabilibar.R;

public final class PodcastDetailBinding {
  /**
   * Kept private and exposed through getRoot. It is the same reference that inflate or the caller
   * of bind supplied.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonPlay;

  @NonNull
  public final AppCompatButton buttonSeeAllPodcasts;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final ImageView imageArrowDown;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final LinearLayoutCompat layoutMoreInfo;

  @NonNull
  public final PlayerControlView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAutor;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final WebView webViewContent;

  private PodcastDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonPlay, @NonNull AppCompatButton buttonSeeAllPodcasts,
      @NonNull ImageView buttonShare, @NonNull ImageView imageArrowDown,
      @NonNull ImageView imageCover, @NonNull LinearLayoutCompat layoutMoreInfo,
      @NonNull PlayerControlView playerView, @NonNull ProgressBar progressBar,
      @NonNull TextView textAutor, @NonNull TextView textDate, @NonNull TextView textHeader,
      @NonNull TextView textTag, @NonNull TextView textTitle, @NonNull TextView tvSeeMore,
      @NonNull WebView webViewContent) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.buttonSeeAllPodcasts = buttonSeeAllPodcasts;
    this.buttonShare = buttonShare;
    this.imageArrowDown = imageArrowDown;
    this.imageCover = imageCover;
    this.layoutMoreInfo = layoutMoreInfo;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.textAutor = textAutor;
    this.textDate = textDate;
    this.textHeader = textHeader;
    this.textTag = textTag;
    this.textTitle = textTitle;
    this.tvSeeMore = tvSeeMore;
    this.webViewContent = webViewContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The returned root has not been added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root rather than parent, so bind receives
    // the view it expects.
    View root = inflater.inflate(R.layout.activity_podcast_detail, parent, false);
    // Attaching is done here by hand through parent.addView, so attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.buttonPlay;
      // Lookups run in field order, and the first null stops the search. A layout missing several
      // views is therefore reported by the earliest one only.
      AppCompatButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.buttonSeeAllPodcasts;
      AppCompatButton buttonSeeAllPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllPodcasts == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.imageArrowDown;
      ImageView imageArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowDown == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.layoutMoreInfo;
      LinearLayoutCompat layoutMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreInfo == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so the view under this id must be a
      // PlayerControlView or a subclass, otherwise ClassCastException is thrown here.
      id = R.id.playerView;
      PlayerControlView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textAutor;
      TextView textAutor = ViewBindings.findChildViewById(rootView, id);
      if (textAutor == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textTag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      WebView webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails only after all
      // fifteen children were found.
      return new PodcastDetailBinding((ConstraintLayout) rootView, buttonPlay,
          buttonSeeAllPodcasts, buttonShare, imageArrowDown, imageCover, layoutMoreInfo,
          playerView, progressBar, textAutor, textDate, textHeader, textTag, textTitle, tvSeeMore,
          webViewContent);
    }
    // getResourceName turns id back into its package:id/entry name. Example: with buttonPlay
    // through imageCover found and layoutMoreInfo missing, the message names layoutMoreInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
