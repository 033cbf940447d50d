/*
 * Binds the order screen's layout to typed references for twenty child views plus one nested
 * binding. The views include text views, two lists, a scroll container, a progress bar, a custom
 * toolbar and a video PlayerView. inflate builds the view tree and hands it to bind, which
 * resolves each ID in turn and builds the object only if every one is found. The placeholder is
 * the one child not exposed as a raw view: it is wrapped in its own binding, so that binding's
 * cast rule also applies while this one is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class OnlineOrderActivityBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView descriptionList;

  public final ImageView playButton;

  public final RecyclerView storesList;

  public final TextView descriptionTitle;

  public final TextView footerText;

  public final TextView helpText;

  public final TextView infoText;

  public final TextView listTitle;

  /**
   * This is a nested ConstraintLayout inside the root, distinct from the root returned by getRoot.
   */
  public final ConstraintLayout listTitleSection;

  public final ProgressBar progressBar;

  public final TextView showAllText;

  public final LinearLayout contentLayout;

  /**
   * Held as a plain LinearLayout rather than a Button, so any click handling for it is set on the
   * container itself.
   */
  public final LinearLayout showAllButton;

  public final ImageView showAllIcon;

  public final NestedScrollView scrollContent;

  public final TextView stockText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final PelreviaToolbar toolbar;

  /**
   * This field holds a child binding, not a View; reach the placeholder's view through its
   * getRoot.
   */
  public final ValidatePlaceholderBinding validatePlaceholder;

  /**
   * This is the player view from the ExoPlayer UI library. This binding only locates it and
   * attaches no player to it.
   */
  public final PlayerView videoPlayer;

  private OnlineOrderActivityBinding(ConstraintLayout rootView,
      RecyclerView descriptionList, ImageView playButton,
      RecyclerView storesList, TextView descriptionTitle,
      TextView footerText, TextView helpText, TextView infoText,
      TextView listTitle, ConstraintLayout listTitleSection,
      ProgressBar progressBar, TextView showAllText,
      LinearLayout contentLayout, LinearLayout showAllButton,
      ImageView showAllIcon, NestedScrollView scrollContent,
      TextView stockText, TextView subtitleText, TextView titleText,
      PelreviaToolbar toolbar, ValidatePlaceholderBinding validatePlaceholder,
      PlayerView videoPlayer) {
    this.rootView = rootView;
    this.descriptionList = descriptionList;
    this.playButton = playButton;
    this.storesList = storesList;
    this.descriptionTitle = descriptionTitle;
    this.footerText = footerText;
    this.helpText = helpText;
    this.infoText = infoText;
    this.listTitle = listTitle;
    this.listTitleSection = listTitleSection;
    this.progressBar = progressBar;
    this.showAllText = showAllText;
    this.contentLayout = contentLayout;
    this.showAllButton = showAllButton;
    this.showAllIcon = showAllIcon;
    this.scrollContent = scrollContent;
    this.stockText = stockText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.validatePlaceholder = validatePlaceholder;
    this.videoPlayer = videoPlayer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Use this form when the layout is the whole screen: with no parent there is nothing to attach
   * to and no parent layout params to apply.
   */
  public static OnlineOrderActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnlineOrderActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // left to the check below, so a non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_online_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnlineOrderActivityBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it names the view
    // that was not found. When several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.btn_play;
      ImageView playButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.btn_show_all;
      LinearLayout showAllButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.contentLinear;
      LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      RecyclerView descriptionList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionList == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.help;
      TextView helpText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // This ID and the title ID below come from another library's R class rather than the app's
      // own. These lookups succeed only if the layout uses those same IDs.
      id = com.appsflyer.R.id.info;
      TextView infoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.iv_show_all;
      ImageView showAllIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (showAllIcon == null) {
        break missingId;
      }

      id = R.id.list_stores;
      RecyclerView storesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storesList == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.list_title_section;
      ConstraintLayout listTitleSection = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listTitleSection == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view_content;
      NestedScrollView scrollContent = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stockText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = (PelreviaToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView showAllText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (showAllText == null) {
        break missingId;
      }

      id = R.id.validate_placeholder;
      // Fetched as a plain View so the null check runs before the cast inside the nested bind.
      View validatePlaceholder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (validatePlaceholder == null) {
        break missingId;
      }
      // The wrapping happens before the video lookup. A placeholder whose root is not a
      // ConstraintLayout throws ClassCastException here, even if every later view is present. A
      // missing video view still leads to the NullPointerException below.
      ValidatePlaceholderBinding binding_validatePlaceholder = ValidatePlaceholderBinding.bind(validatePlaceholder);

      id = R.id.videoMarket;
      PlayerView videoPlayer = (PlayerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, not the lookup order
      // above. Many arguments share the TextView type, so a swap still compiles but binds the
      // wrong views to the fields.
      return new OnlineOrderActivityBinding((ConstraintLayout) rootView, descriptionList, playButton,
          storesList, descriptionTitle, footerText, helpText, infoText, listTitle, listTitleSection,
          progressBar, showAllText, contentLayout, showAllButton, showAllIcon, scrollContent,
          stockText, subtitleText, titleText, toolbar, binding_validatePlaceholder, videoPlayer);
    }
    // This is reached only through a break. For example, a layout without the stock view produces
    // this message followed by that view's full package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
