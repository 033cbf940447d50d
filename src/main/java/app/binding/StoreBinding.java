/*
 * Gives typed access to the views of a store screen whose root is a NestedScrollView. bind walks
 * the ids one at a time inside that root and wraps the banner's view in its own AddBannerBinding.
 * It calls the private constructor only when every lookup has succeeded; the first null lookup
 * stops the walk and turns its id into the exception message. Since the constructor is private and
 * only bind calls it, every instance holds a non-null reference in each public field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import es.pelrevia.rentabilibar.R;

public final class StoreBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not a view but the nested binding of the included banner: bind finds the view with id
   * add_banner and passes it to AddBannerBinding.bind, so the banner's own children are reached
   * through this object.
   */
  @NonNull
  public final AddBannerBinding addBanner;

  @NonNull
  public final Button buttonLeadUserContent;

  @NonNull
  public final CardView cardAddLocal;

  @NonNull
  public final ChipGroup chipGroupShortcuts;

  @NonNull
  public final CardView cvStore;

  @NonNull
  public final DotsIndicator dotsIndicatorNews;

  /**
   * Like the other three Group fields, this is a ConstraintLayout Group, so setting its visibility
   * also applies to every view it references and lets a whole section be shown or hidden in one
   * call.
   */
  @NonNull
  public final Group groupCurrentPoints;

  @NonNull
  public final Group groupMyPurchases;

  @NonNull
  public final Group groupNews;

  @NonNull
  public final Group groupPromos;

  @NonNull
  public final AppCompatImageView imageAddLocal;

  @NonNull
  public final AppCompatImageView imageAddLocalArrow;

  @NonNull
  public final ImageView imageLeadUserContent;

  @NonNull
  public final ImageView imagePlaceholderTop;

  @NonNull
  public final ConstraintLayout layoutAddLocalHeader;

  @NonNull
  public final ConstraintLayout layoutDescription;

  @NonNull
  public final ConstraintLayout layoutEcommerce;

  @NonNull
  public final ConstraintLayout layoutLeadUserContent;

  /**
   * Held as a plain ConstraintLayout: bind wraps only add_banner in a nested binding, so none of
   * this view's children get typed fields here.
   */
  @NonNull
  public final ConstraintLayout layoutNoDataPlaceholder;

  @NonNull
  public final ImageView logo;

  /**
   * Found under the id logo_section; with logoSeparator (logo_separator) and addBanner
   * (add_banner), these are the fields whose names differ from their ids, which matters when
   * searching the layout.
   */
  @NonNull
  public final ConstraintLayout logoSection;

  /**
   * Declared only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View logoSeparator;

  @NonNull
  public final RecyclerView recyclerEcommerce;

  @NonNull
  public final RecyclerView recyclerViewMyPurchases;

  @NonNull
  public final RecyclerView recyclerViewPromotions;

  @NonNull
  public final ConstraintLayout rlStore;

  @NonNull
  public final HorizontalScrollView scrollShortcuts;

  @NonNull
  public final AppCompatTextView textCurrentPoints;

  @NonNull
  public final AppCompatTextView textEcommerceSeeAll;

  @NonNull
  public final AppCompatTextView textEcommerceTitle;

  @NonNull
  public final AppCompatTextView textLeadUserContentText;

  @NonNull
  public final AppCompatTextView textLeadUserContentTitle;

  @NonNull
  public final AppCompatTextView textMyPurchasesSeeAll;

  @NonNull
  public final AppCompatTextView textMyPurchasesTitle;

  @NonNull
  public final AppCompatTextView textNewsSeeAll;

  @NonNull
  public final AppCompatTextView textNewsTitle;

  @NonNull
  public final AppCompatTextView textPlaceholderTitle;

  @NonNull
  public final AppCompatTextView textPromotionsSeeAll;

  @NonNull
  public final AppCompatTextView textPromotionsTitle;

  /**
   * Declared as plain TextView, unlike most text fields here, and tvStoreName likewise;
   * AppCompatTextView-only methods would need a cast.
   */
  @NonNull
  public final TextView tvStoreCategory;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvStorePromo;

  @NonNull
  public final AppCompatTextView tvStorePromoCode;

  @NonNull
  public final ViewPager2 viewPagerNews;

  @NonNull
  public final View viewPointsBackground;

  /**
   * Only stores references and runs no checks, relying on bind to pass non-null views. The
   * parameter order must match the argument list in bind's return: many neighbouring parameters
   * share a type, so a swap would still compile and silently mix up fields.
   */
  private StoreBinding(@NonNull NestedScrollView rootView, @NonNull AddBannerBinding addBanner,
      @NonNull Button buttonLeadUserContent, @NonNull CardView cardAddLocal,
      @NonNull ChipGroup chipGroupShortcuts, @NonNull CardView cvStore,
      @NonNull DotsIndicator dotsIndicatorNews, @NonNull Group groupCurrentPoints,
      @NonNull Group groupMyPurchases, @NonNull Group groupNews, @NonNull Group groupPromos,
      @NonNull AppCompatImageView imageAddLocal, @NonNull AppCompatImageView imageAddLocalArrow,
      @NonNull ImageView imageLeadUserContent, @NonNull ImageView imagePlaceholderTop,
      @NonNull ConstraintLayout layoutAddLocalHeader, @NonNull ConstraintLayout layoutDescription,
      @NonNull ConstraintLayout layoutEcommerce, @NonNull ConstraintLayout layoutLeadUserContent,
      @NonNull ConstraintLayout layoutNoDataPlaceholder, @NonNull ImageView logo,
      @NonNull ConstraintLayout logoSection, @NonNull View logoSeparator,
      @NonNull RecyclerView recyclerEcommerce, @NonNull RecyclerView recyclerViewMyPurchases,
      @NonNull RecyclerView recyclerViewPromotions, @NonNull ConstraintLayout rlStore,
      @NonNull HorizontalScrollView scrollShortcuts,
      @NonNull AppCompatTextView textCurrentPoints,
      @NonNull AppCompatTextView textEcommerceSeeAll,
      @NonNull AppCompatTextView textEcommerceTitle,
      @NonNull AppCompatTextView textLeadUserContentText,
      @NonNull AppCompatTextView textLeadUserContentTitle,
      @NonNull AppCompatTextView textMyPurchasesSeeAll,
      @NonNull AppCompatTextView textMyPurchasesTitle, @NonNull AppCompatTextView textNewsSeeAll,
      @NonNull AppCompatTextView textNewsTitle, @NonNull AppCompatTextView textPlaceholderTitle,
      @NonNull AppCompatTextView textPromotionsSeeAll,
      @NonNull AppCompatTextView textPromotionsTitle, @NonNull TextView tvStoreCategory,
      @NonNull TextView tvStoreName, @NonNull AppCompatTextView tvStorePromo,
      @NonNull AppCompatTextView tvStorePromoCode, @NonNull ViewPager2 viewPagerNews,
      @NonNull View viewPointsBackground) {
    this.rootView = rootView;
    this.addBanner = addBanner;
    this.buttonLeadUserContent = buttonLeadUserContent;
    this.cardAddLocal = cardAddLocal;
    this.chipGroupShortcuts = chipGroupShortcuts;
    this.cvStore = cvStore;
    this.dotsIndicatorNews = dotsIndicatorNews;
    this.groupCurrentPoints = groupCurrentPoints;
    this.groupMyPurchases = groupMyPurchases;
    this.groupNews = groupNews;
    this.groupPromos = groupPromos;
    this.imageAddLocal = imageAddLocal;
    this.imageAddLocalArrow = imageAddLocalArrow;
    this.imageLeadUserContent = imageLeadUserContent;
    this.imagePlaceholderTop = imagePlaceholderTop;
    this.layoutAddLocalHeader = layoutAddLocalHeader;
    this.layoutDescription = layoutDescription;
    this.layoutEcommerce = layoutEcommerce;
    this.layoutLeadUserContent = layoutLeadUserContent;
    this.layoutNoDataPlaceholder = layoutNoDataPlaceholder;
    this.logo = logo;
    this.logoSection = logoSection;
    this.logoSeparator = logoSeparator;
    this.recyclerEcommerce = recyclerEcommerce;
    this.recyclerViewMyPurchases = recyclerViewMyPurchases;
    this.recyclerViewPromotions = recyclerViewPromotions;
    this.rlStore = rlStore;
    this.scrollShortcuts = scrollShortcuts;
    this.textCurrentPoints = textCurrentPoints;
    this.textEcommerceSeeAll = textEcommerceSeeAll;
    this.textEcommerceTitle = textEcommerceTitle;
    this.textLeadUserContentText = textLeadUserContentText;
    this.textLeadUserContentTitle = textLeadUserContentTitle;
    this.textMyPurchasesSeeAll = textMyPurchasesSeeAll;
    this.textMyPurchasesTitle = textMyPurchasesTitle;
    this.textNewsSeeAll = textNewsSeeAll;
    this.textNewsTitle = textNewsTitle;
    this.textPlaceholderTitle = textPlaceholderTitle;
    this.textPromotionsSeeAll = textPromotionsSeeAll;
    this.textPromotionsTitle = textPromotionsTitle;
    this.tvStoreCategory = tvStoreCategory;
    this.tvStoreName = tvStoreName;
    this.tvStorePromo = tvStorePromo;
    this.tvStorePromoCode = tvStorePromoCode;
    this.viewPagerNews = viewPagerNews;
    this.viewPointsBackground = viewPointsBackground;
  }

  /**
   * Each step sets id before its lookup, so a break always reports the id just tried. Lookups
   * follow field order, so when several views are absent the earliest is reported; with cvStore
   * and logo both missing, the message names cvStore. A view with the right id but another type
   * fails with ClassCastException at its assignment, because the generic lookup casts to the
   * declared type.
   */
  @NonNull
  public static StoreBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps in id the view that was not found.
    missingId: {
      id = R.id.add_banner;
      // Fetched as a plain View because only the nested binding needs its concrete children.
      View addBanner = ViewBindings.findChildViewById(rootView, id);
      if (addBanner == null) {
        break missingId;
      }
      // Any exception from AddBannerBinding.bind propagates from here, before any later id in this
      // method is checked.
      AddBannerBinding binding_addBanner = AddBannerBinding.bind(addBanner);

      // From here on every lookup follows the same set-id, find, break-on-null pattern; only the
      // declared type changes.
      id = R.id.buttonLeadUserContent;
      Button buttonLeadUserContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeadUserContent == null) {
        break missingId;
      }

      id = R.id.cardAddLocal;
      CardView cardAddLocal = ViewBindings.findChildViewById(rootView, id);
      if (cardAddLocal == null) {
        break missingId;
      }

      id = R.id.chipGroupShortcuts;
      ChipGroup chipGroupShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupShortcuts == null) {
        break missingId;
      }

      id = R.id.cvStore;
      CardView cvStore = ViewBindings.findChildViewById(rootView, id);
      if (cvStore == null) {
        break missingId;
      }

      id = R.id.dotsIndicatorNews;
      DotsIndicator dotsIndicatorNews = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicatorNews == null) {
        break missingId;
      }

      id = R.id.groupCurrentPoints;
      Group groupCurrentPoints = ViewBindings.findChildViewById(rootView, id);
      if (groupCurrentPoints == null) {
        break missingId;
      }

      id = R.id.groupMyPurchases;
      Group groupMyPurchases = ViewBindings.findChildViewById(rootView, id);
      if (groupMyPurchases == null) {
        break missingId;
      }

      id = R.id.groupNews;
      Group groupNews = ViewBindings.findChildViewById(rootView, id);
      if (groupNews == null) {
        break missingId;
      }

      id = R.id.groupPromos;
      Group groupPromos = ViewBindings.findChildViewById(rootView, id);
      if (groupPromos == null) {
        break missingId;
      }

      id = R.id.imageAddLocal;
      AppCompatImageView imageAddLocal = ViewBindings.findChildViewById(rootView, id);
      if (imageAddLocal == null) {
        break missingId;
      }

      id = R.id.imageAddLocalArrow;
      AppCompatImageView imageAddLocalArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageAddLocalArrow == null) {
        break missingId;
      }

      id = R.id.imageLeadUserContent;
      ImageView imageLeadUserContent = ViewBindings.findChildViewById(rootView, id);
      if (imageLeadUserContent == null) {
        break missingId;
      }

      id = R.id.imagePlaceholderTop;
      ImageView imagePlaceholderTop = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholderTop == null) {
        break missingId;
      }

      id = R.id.layoutAddLocalHeader;
      ConstraintLayout layoutAddLocalHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddLocalHeader == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      ConstraintLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutEcommerce;
      ConstraintLayout layoutEcommerce = ViewBindings.findChildViewById(rootView, id);
      if (layoutEcommerce == null) {
        break missingId;
      }

      id = R.id.layoutLeadUserContent;
      ConstraintLayout layoutLeadUserContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeadUserContent == null) {
        break missingId;
      }

      id = R.id.layoutNoDataPlaceholder;
      ConstraintLayout layoutNoDataPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataPlaceholder == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_section;
      ConstraintLayout logoSection = ViewBindings.findChildViewById(rootView, id);
      if (logoSection == null) {
        break missingId;
      }

      id = R.id.logo_separator;
      View logoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (logoSeparator == null) {
        break missingId;
      }

      id = R.id.recyclerEcommerce;
      RecyclerView recyclerEcommerce = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEcommerce == null) {
        break missingId;
      }

      id = R.id.recyclerViewMyPurchases;
      RecyclerView recyclerViewMyPurchases = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyPurchases == null) {
        break missingId;
      }

      id = R.id.recyclerViewPromotions;
      RecyclerView recyclerViewPromotions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPromotions == null) {
        break missingId;
      }

      id = R.id.rlStore;
      ConstraintLayout rlStore = ViewBindings.findChildViewById(rootView, id);
      if (rlStore == null) {
        break missingId;
      }

      id = R.id.scrollShortcuts;
      HorizontalScrollView scrollShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (scrollShortcuts == null) {
        break missingId;
      }

      id = R.id.textCurrentPoints;
      AppCompatTextView textCurrentPoints = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentPoints == null) {
        break missingId;
      }

      id = R.id.textEcommerceSeeAll;
      AppCompatTextView textEcommerceSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textEcommerceSeeAll == null) {
        break missingId;
      }

      id = R.id.textEcommerceTitle;
      AppCompatTextView textEcommerceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEcommerceTitle == null) {
        break missingId;
      }

      id = R.id.textLeadUserContentText;
      AppCompatTextView textLeadUserContentText = ViewBindings.findChildViewById(rootView, id);
      if (textLeadUserContentText == null) {
        break missingId;
      }

      id = R.id.textLeadUserContentTitle;
      AppCompatTextView textLeadUserContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeadUserContentTitle == null) {
        break missingId;
      }

      id = R.id.textMyPurchasesSeeAll;
      AppCompatTextView textMyPurchasesSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textMyPurchasesSeeAll == null) {
        break missingId;
      }

      id = R.id.textMyPurchasesTitle;
      AppCompatTextView textMyPurchasesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMyPurchasesTitle == null) {
        break missingId;
      }

      id = R.id.textNewsSeeAll;
      AppCompatTextView textNewsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textNewsSeeAll == null) {
        break missingId;
      }

      id = R.id.textNewsTitle;
      AppCompatTextView textNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNewsTitle == null) {
        break missingId;
      }

      id = R.id.textPlaceholderTitle;
      AppCompatTextView textPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceholderTitle == null) {
        break missingId;
      }

      id = R.id.textPromotionsSeeAll;
      AppCompatTextView textPromotionsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textPromotionsSeeAll == null) {
        break missingId;
      }

      id = R.id.textPromotionsTitle;
      AppCompatTextView textPromotionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPromotionsTitle == null) {
        break missingId;
      }

      id = R.id.tvStoreCategory;
      TextView tvStoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCategory == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvStorePromo;
      AppCompatTextView tvStorePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePromo == null) {
        break missingId;
      }

      id = R.id.tvStorePromoCode;
      AppCompatTextView tvStorePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePromoCode == null) {
        break missingId;
      }

      id = R.id.viewPagerNews;
      ViewPager2 viewPagerNews = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNews == null) {
        break missingId;
      }

      // Last lookup; passing this check means every local handed to the constructor below is
      // non-null.
      id = R.id.viewPointsBackground;
      View viewPointsBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewPointsBackground == null) {
        break missingId;
      }

      // The root itself is never looked up. It is cast to NestedScrollView only here, after every
      // child was found, so a wrong root type with all children present fails with
      // ClassCastException rather than the missing-view message.
      return new StoreBinding((NestedScrollView) rootView, binding_addBanner, buttonLeadUserContent,
          cardAddLocal, chipGroupShortcuts, cvStore, dotsIndicatorNews, groupCurrentPoints,
          groupMyPurchases, groupNews, groupPromos, imageAddLocal, imageAddLocalArrow,
          imageLeadUserContent, imagePlaceholderTop, layoutAddLocalHeader, layoutDescription,
          layoutEcommerce, layoutLeadUserContent, layoutNoDataPlaceholder, logo, logoSection,
          logoSeparator, recyclerEcommerce, recyclerViewMyPurchases, recyclerViewPromotions, rlStore,
          scrollShortcuts, textCurrentPoints, textEcommerceSeeAll, textEcommerceTitle,
          textLeadUserContentText, textLeadUserContentTitle, textMyPurchasesSeeAll,
          textMyPurchasesTitle, textNewsSeeAll, textNewsTitle, textPlaceholderTitle,
          textPromotionsSeeAll, textPromotionsTitle, tvStoreCategory, tvStoreName, tvStorePromo,
          tvStorePromoCode, viewPagerNews, viewPointsBackground);
    }
    // With id = R.id.tvStoreName, for instance, getResourceName yields a name of the form
    // package:id/tvStoreName, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
