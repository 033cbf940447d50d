/*
 * Collects the views of the news_row layout: twelve direct lookups plus the nested binding of the
 * included banner. inflate always inflates against the parent without attaching, and adds the root
 * itself when asked. bind then looks every id up in declaration order and throws at the first
 * missing one. Unlike the other bindings here, this class does not implement ViewBinding and
 * carries no nullability annotations.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import es.pelrevia.rentabilibar.R;

/**
 * Holds the views of the news_row layout (one article or podcast of the news list, or the ad
 * banner row), whose root is a CardView.
 */
public final class NewsRowBinding {
  private final CardView rootView;

  /**
   * Not a view but the binding of the included banner layout, built from the view whose id is
   * banner.
   */
  public final AddBannerBinding banner;

  public final ConstraintLayout cardSection;

  public final ImageView imageNews;

  public final ImageView imagePodcast;

  public final ImageView imageShare;

  public final LottieAnimationView lottieWave;

  public final View shadowPodcast;

  public final View shadowVideo;

  public final TextView textDate;

  public final TextView textSubtitle;

  public final TextView textTag;

  public final TextView textTitle;

  private NewsRowBinding(CardView rootView, AddBannerBinding banner, ConstraintLayout cardSection,
      ImageView imageNews, ImageView imagePodcast, ImageView imageShare,
      LottieAnimationView lottieWave, View shadowPodcast, View shadowVideo, TextView textDate,
      TextView textSubtitle, TextView textTag, TextView textTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardSection = cardSection;
    this.imageNews = imageNews;
    this.imagePodcast = imagePodcast;
    this.imageShare = imageShare;
    this.lottieWave = lottieWave;
    this.shadowPodcast = shadowPodcast;
    this.shadowVideo = shadowVideo;
    this.textDate = textDate;
    this.textSubtitle = textSubtitle;
    this.textTag = textTag;
    this.textTitle = textTitle;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * This is the only overload, so callers always pass a parent argument; when attachToParent is
   * true it must be non-null for addView.
   */
  public static NewsRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first one missing is named in the exception.
   */
  public static NewsRowBinding bind(View rootView) {
    int id;
    // A break skips the return and falls through to the throw; when the block completes, it leaves
    // through the return, so the throw is never reached.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Bound as soon as the banner view is found, before cardSection and the rest are checked, so
      // the banner's own binding runs first.
      AddBannerBinding bindingBanner = AddBannerBinding.bind(banner);

      id = R.id.cardSection;
      ConstraintLayout cardSection = ViewBindings.findChildViewById(rootView, id);
      if (cardSection == null) {
        break missingId;
      }

      id = R.id.imageNews;
      ImageView imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.imagePodcast;
      ImageView imagePodcast = ViewBindings.findChildViewById(rootView, id);
      if (imagePodcast == null) {
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.lottieWave;
      LottieAnimationView lottieWave = ViewBindings.findChildViewById(rootView, id);
      if (lottieWave == null) {
        break missingId;
      }

      id = R.id.shadowPodcast;
      View shadowPodcast = ViewBindings.findChildViewById(rootView, id);
      if (shadowPodcast == null) {
        break missingId;
      }

      id = R.id.shadowVideo;
      View shadowVideo = ViewBindings.findChildViewById(rootView, id);
      if (shadowVideo == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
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

      // The argument order must match the constructor's parameter list. Several parameters share a
      // type, so swapping, say, imageNews and imagePodcast would still compile.
      return new NewsRowBinding((CardView) rootView, bindingBanner, cardSection, imageNews,
          imagePodcast, imageShare, lottieWave, shadowPodcast, shadowVideo, textDate, textSubtitle,
          textTag, textTitle);
    }
    // getResourceName gives package:type/entry, for example <package>:id/textTag when textTag was
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
