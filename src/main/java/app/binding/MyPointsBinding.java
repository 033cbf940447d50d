/*
 * Binds the points screen layout: it finds forty child views under a ConstraintLayout root and
 * keeps each one in a final field. Two of them are include roots that are wrapped in their own
 * binding classes, NoDataBinding4 and UserLeadBinding, whose bind methods are called during the
 * lookup pass. Control always runs inflate, then bind, then the private constructor. bind checks
 * each view for null in the listed order and leaves at the first gap, so the constructor runs only
 * once every field can be filled. Callers then reach the views through the public fields and the
 * root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

public final class MyPointsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers need a cast to use anything beyond the base View API.
   */
  @NonNull
  public final View activeColor;

  @NonNull
  public final ConstraintLayout btnFilter;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final TextView cardExpeeredDate;

  @NonNull
  public final CardView cardLocal;

  @NonNull
  public final TextView cardLocalName;

  @NonNull
  public final ConstraintLayout cardPointsLayout;

  @NonNull
  public final TextView cardPointsValue;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView datesRangeTitle;

  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * A TabLayout here, not a plain View, so tab-related methods can be used on it directly.
   */
  @NonNull
  public final TabLayout dotsIndicator;

  @NonNull
  public final TextView earnedPoints;

  @NonNull
  public final LinearLayout earnedPointsLayout;

  @NonNull
  public final TextView earnedPointsTitle;

  @NonNull
  public final ConstraintLayout filterSection;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final View lineSeparatorFilter;

  /**
   * Held without an adapter or layout manager. Whoever uses the binding has to set these.
   */
  @NonNull
  public final RecyclerView listHistoricalPoints;

  @NonNull
  public final TextView localName;

  @NonNull
  public final ConstraintLayout localsLayout;

  /**
   * Only the pager widget is held here. Its pages and adapter are not set up by this class.
   */
  @NonNull
  public final ViewPager2 localsPager;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ConstraintLayout messageLayout;

  /**
   * A nested binding, not a View: the child view found under no_points_placeholder is passed to
   * NoDataBinding4.bind, and the result is stored here.
   */
  @NonNull
  public final NoDataBinding4 noPointsPlaceholder;

  @NonNull
  public final TextView pagerTitle;

  @NonNull
  public final ConstraintLayout pointsContainer;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final View pointsSeparator;

  @NonNull
  public final TextView pointsTitle;

  @NonNull
  public final TextView reddemedPoints;

  @NonNull
  public final LinearLayout reddemedPointsLayout;

  @NonNull
  public final TextView reddemedPointsTitle;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView textFilter;

  @NonNull
  public final PelreviaToolbar toolbar;

  /**
   * Also a nested binding, built from the view found under viewProfileLeaduser.
   */
  @NonNull
  public final UserLeadBinding viewProfileLeaduser;

  /**
   * The arguments are matched by position only, and many of them share a type (TextView,
   * ConstraintLayout, View). Swapping two same-typed arguments would still compile but would put
   * the wrong view in a field, so the order must match the call in bind.
   */
  private MyPointsBinding(@NonNull ConstraintLayout rootView, @NonNull View activeColor,
      @NonNull ConstraintLayout btnFilter, @NonNull Button btnTransfer,
      @NonNull TextView cardExpeeredDate, @NonNull CardView cardLocal,
      @NonNull TextView cardLocalName, @NonNull ConstraintLayout cardPointsLayout,
      @NonNull TextView cardPointsValue, @NonNull TextView categoryTitle,
      @NonNull TextView datesRangeTitle, @NonNull ConstraintLayout detailsLayout,
      @NonNull TabLayout dotsIndicator, @NonNull TextView earnedPoints,
      @NonNull LinearLayout earnedPointsLayout, @NonNull TextView earnedPointsTitle,
      @NonNull ConstraintLayout filterSection, @NonNull ImageView iconFilter, @NonNull TextView index,
      @NonNull ImageView infoImage, @NonNull View lineSeparatorFilter,
      @NonNull RecyclerView listHistoricalPoints, @NonNull TextView localName,
      @NonNull ConstraintLayout localsLayout, @NonNull ViewPager2 localsPager,
      @NonNull TextView message, @NonNull ImageView messageIcon,
      @NonNull ConstraintLayout messageLayout,
      @NonNull NoDataBinding4 noDataBinding, @NonNull TextView pagerTitle,
      @NonNull ConstraintLayout pointsContainer, @NonNull LinearLayout pointsLayout,
      @NonNull View pointsSeparator, @NonNull TextView pointsTitle,
      @NonNull TextView reddemedPoints, @NonNull LinearLayout reddemedPointsLayout,
      @NonNull TextView reddemedPointsTitle, @NonNull View separatorLine,
      @NonNull TextView textFilter, @NonNull PelreviaToolbar toolbar,
      @NonNull UserLeadBinding userLead) {
    this.rootView = rootView;
    this.activeColor = activeColor;
    this.btnFilter = btnFilter;
    this.btnTransfer = btnTransfer;
    this.cardExpeeredDate = cardExpeeredDate;
    this.cardLocal = cardLocal;
    this.cardLocalName = cardLocalName;
    this.cardPointsLayout = cardPointsLayout;
    this.cardPointsValue = cardPointsValue;
    this.categoryTitle = categoryTitle;
    this.datesRangeTitle = datesRangeTitle;
    this.detailsLayout = detailsLayout;
    this.dotsIndicator = dotsIndicator;
    this.earnedPoints = earnedPoints;
    this.earnedPointsLayout = earnedPointsLayout;
    this.earnedPointsTitle = earnedPointsTitle;
    this.filterSection = filterSection;
    this.iconFilter = iconFilter;
    this.index = index;
    this.infoImage = infoImage;
    this.lineSeparatorFilter = lineSeparatorFilter;
    this.listHistoricalPoints = listHistoricalPoints;
    this.localName = localName;
    this.localsLayout = localsLayout;
    this.localsPager = localsPager;
    this.message = message;
    this.messageIcon = messageIcon;
    this.messageLayout = messageLayout;
    // The parameter name differs from the field name. The value is the NoDataBinding4 made in
    // bind, not the raw placeholder view.
    this.noPointsPlaceholder = noDataBinding;
    this.pagerTitle = pagerTitle;
    this.pointsContainer = pointsContainer;
    this.pointsLayout = pointsLayout;
    this.pointsSeparator = pointsSeparator;
    this.pointsTitle = pointsTitle;
    this.reddemedPoints = reddemedPoints;
    this.reddemedPointsLayout = reddemedPointsLayout;
    this.reddemedPointsTitle = reddemedPointsTitle;
    this.separatorLine = separatorLine;
    this.textFilter = textFilter;
    this.toolbar = toolbar;
    // As above, userLead is the UserLeadBinding built from the viewProfileLeaduser view and is
    // stored under the field's own name.
    this.viewProfileLeaduser = userLead;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so it is the view to set as content or
   * to add to a parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params, and nothing is attached until
    // the caller does it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of the
    // parent, which bind needs for its cast and lookups. The parent is still used to build layout
    // params.
    View root = inflater.inflate(R.layout.activity_my_points, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first null. If both card_local and toolbar are
   * missing, the loop breaks at card_local, the fifth lookup, and only that id is reported. Views
   * already found are dropped, because no instance is built.
   */
  @NonNull
  public static MyPointsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.active_color;
      View activeColor = ViewBindings.findChildViewById(rootView, R.id.active_color);
      if (activeColor == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ConstraintLayout btnFilter = ViewBindings.findChildViewById(rootView, R.id.btn_filter);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, R.id.btn_transfer);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.card_expeered_date;
      TextView cardExpeeredDate = ViewBindings.findChildViewById(rootView, R.id.card_expeered_date);
      if (cardExpeeredDate == null) {
        break missingId;
      }

      id = R.id.card_local;
      CardView cardLocal = ViewBindings.findChildViewById(rootView, R.id.card_local);
      if (cardLocal == null) {
        break missingId;
      }

      id = R.id.card_local_name;
      TextView cardLocalName = ViewBindings.findChildViewById(rootView, R.id.card_local_name);
      if (cardLocalName == null) {
        break missingId;
      }

      id = R.id.card_points_layout;
      ConstraintLayout cardPointsLayout = ViewBindings.findChildViewById(rootView, R.id.card_points_layout);
      if (cardPointsLayout == null) {
        break missingId;
      }

      id = R.id.card_points_value;
      TextView cardPointsValue = ViewBindings.findChildViewById(rootView, R.id.card_points_value);
      if (cardPointsValue == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, R.id.category_title);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.dates_range_title;
      TextView datesRangeTitle = ViewBindings.findChildViewById(rootView, R.id.dates_range_title);
      if (datesRangeTitle == null) {
        break missingId;
      }

      id = R.id.details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, R.id.details_layout);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      TabLayout dotsIndicator = ViewBindings.findChildViewById(rootView, R.id.dots_indicator);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.earned_points;
      TextView earnedPoints = ViewBindings.findChildViewById(rootView, R.id.earned_points);
      if (earnedPoints == null) {
        break missingId;
      }

      id = R.id.earned_points_layout;
      LinearLayout earnedPointsLayout = ViewBindings.findChildViewById(rootView, R.id.earned_points_layout);
      if (earnedPointsLayout == null) {
        break missingId;
      }

      id = R.id.earned_points_title;
      TextView earnedPointsTitle = ViewBindings.findChildViewById(rootView, R.id.earned_points_title);
      if (earnedPointsTitle == null) {
        break missingId;
      }

      id = R.id.filter_section;
      ConstraintLayout filterSection = ViewBindings.findChildViewById(rootView, R.id.filter_section);
      if (filterSection == null) {
        break missingId;
      }

      id = R.id.icon_filter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, R.id.icon_filter);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, R.id.index);
      if (index == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, R.id.info_image);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.line_separator_filter;
      View lineSeparatorFilter = ViewBindings.findChildViewById(rootView, R.id.line_separator_filter);
      if (lineSeparatorFilter == null) {
        break missingId;
      }

      id = R.id.list_historical_points;
      RecyclerView listHistoricalPoints = ViewBindings.findChildViewById(rootView, R.id.list_historical_points);
      if (listHistoricalPoints == null) {
        break missingId;
      }

      id = R.id.local_name;
      TextView localName = ViewBindings.findChildViewById(rootView, R.id.local_name);
      if (localName == null) {
        break missingId;
      }

      id = R.id.locals_layout;
      ConstraintLayout localsLayout = ViewBindings.findChildViewById(rootView, R.id.locals_layout);
      if (localsLayout == null) {
        break missingId;
      }

      id = R.id.locals_pager;
      ViewPager2 localsPager = ViewBindings.findChildViewById(rootView, R.id.locals_pager);
      if (localsPager == null) {
        break missingId;
      }

      // This id comes from a different R class than the rest, named in full. It is still stored in
      // id first, so a miss is reported under that resource's name.
      id = com.appsflyer.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, R.id.message_icon);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_layout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, R.id.message_layout);
      if (messageLayout == null) {
        break missingId;
      }

      // The include root is first looked up as a plain View. A null stops binding just like any
      // other missing view.
      id = R.id.no_points_placeholder;
      View noPointsPlaceholder = ViewBindings.findChildViewById(rootView, R.id.no_points_placeholder);
      if (noPointsPlaceholder == null) {
        break missingId;
      }
      // This runs right after the null check and before the later lookups. Any exception thrown
      // inside NoDataBinding4.bind leaves bind before pager_title is searched.
      NoDataBinding4 noDataBinding = NoDataBinding4.bind(noPointsPlaceholder);

      id = R.id.pager_title;
      TextView pagerTitle = ViewBindings.findChildViewById(rootView, R.id.pager_title);
      if (pagerTitle == null) {
        break missingId;
      }

      id = R.id.points_container;
      ConstraintLayout pointsContainer = ViewBindings.findChildViewById(rootView, R.id.points_container);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.points_layout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, R.id.points_layout);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.points_separator;
      View pointsSeparator = ViewBindings.findChildViewById(rootView, R.id.points_separator);
      if (pointsSeparator == null) {
        break missingId;
      }

      id = R.id.points_title;
      TextView pointsTitle = ViewBindings.findChildViewById(rootView, R.id.points_title);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.reddemed_points;
      TextView reddemedPoints = ViewBindings.findChildViewById(rootView, R.id.reddemed_points);
      if (reddemedPoints == null) {
        break missingId;
      }

      id = R.id.reddemed_points_layout;
      LinearLayout reddemedPointsLayout = ViewBindings.findChildViewById(rootView, R.id.reddemed_points_layout);
      if (reddemedPointsLayout == null) {
        break missingId;
      }

      id = R.id.reddemed_points_title;
      TextView reddemedPointsTitle = ViewBindings.findChildViewById(rootView, R.id.reddemed_points_title);
      if (reddemedPointsTitle == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, R.id.separator_line);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.text_filter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, R.id.text_filter);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The last lookup. Reaching it means all 39 earlier views were found.
      id = R.id.viewProfileLeaduser;
      View viewProfileLead = ViewBindings.findChildViewById(rootView, R.id.viewProfileLeaduser);
      if (viewProfileLead == null) {
        break missingId;
      }
      // Same pattern as the placeholder: the found view is wrapped by UserLeadBinding.bind, and
      // that binding, not the view, is passed to the constructor.
      UserLeadBinding userLead = UserLeadBinding.bind(viewProfileLead);

      // This is the only exit with a result. The cast throws ClassCastException if the root is not
      // a ConstraintLayout, even after every lookup has succeeded.
      return new MyPointsBinding((ConstraintLayout) rootView, activeColor, btnFilter, btnTransfer,
          cardExpeeredDate, cardLocal, cardLocalName, cardPointsLayout, cardPointsValue,
          categoryTitle, datesRangeTitle, detailsLayout, dotsIndicator, earnedPoints,
          earnedPointsLayout, earnedPointsTitle, filterSection, iconFilter, index, infoImage,
          lineSeparatorFilter, listHistoricalPoints, localName, localsLayout, localsPager, message,
          messageIcon, messageLayout, noDataBinding, pagerTitle, pointsContainer,
          pointsLayout, pointsSeparator, pointsTitle, reddemedPoints, reddemedPointsLayout,
          reddemedPointsTitle, separatorLine, textFilter, toolbar, userLead);
    }
    // getResourceName gives the full package:type/entry form, so the message reads "Missing
    // required view with ID: " followed by that name. An id unknown to the resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
