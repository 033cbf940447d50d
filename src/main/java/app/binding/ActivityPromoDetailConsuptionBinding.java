/*
 * Looks up every view of the consume promo detail layout once and keeps each in a final field, so
 * screen code reads views directly instead of searching by id. inflate builds the layout and
 * passes its root to bind. bind finds each child by id in a fixed order and binds the four
 * included cards through their own binding classes. It then either builds the holder with all
 * fifty views or throws, naming the first id it could not find. Nothing is looked up again later,
 * so the fields point at the views of that one inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.pelrevia.rentabilibar.R;
import es.pelrevia.rentabilibar.presentation.widget.LegalTermsViewNew;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

/**
 * Views of the activity_promo_detail_consuption layout, the consume promo detail screen.
 */
public final class ActivityPromoDetailConsuptionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract needs; bind casts
   * whatever view it is given to ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activateTag;

  @NonNull
  public final Button btnJoinLuck;

  @NonNull
  public final Button btnKitJoin;

  @NonNull
  public final ConstraintLayout clKitsSection;

  @NonNull
  public final ConstraintLayout clParticipationTag;

  @NonNull
  public final ConstraintLayout clWithoutImage;

  @NonNull
  public final CardView crBannerCard;

  @NonNull
  public final ConstraintLayout expiredDateTag;

  @NonNull
  public final ConstraintLayout historicalSection;

  @NonNull
  public final ImageView icCategoryIcon;

  /**
   * Included cards are held as their own bindings, not as views: their inner views are reached
   * through this field and the card root through its getRoot. For the extra points card that root
   * must be a LinearLayout holding card_extra_points, tv_title, tv_info, tv_points, iv_icon and
   * tv_points_label, or binding this whole screen fails.
   */
  @NonNull
  public final IncludePromoExtraPointsCardBinding ilExtraPointsCard;

  @NonNull
  public final IncludePromoGiftCardBinding ilGiftCard;

  /**
   * Unlike the other il_ fields, il_kit_card is held as a bare CardView with no nested binding.
   * Any view inside it that bind looks up by id lands in a top-level field, because the search
   * covers the whole tree below the root.
   */
  @NonNull
  public final CardView ilKitCard;

  @NonNull
  public final IncludePromoLoyaltyDescriptionBinding ilLoyaltyDescription;

  @NonNull
  public final IncludePromoParticipationCardBinding ilParticipationCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivFullImage;

  @NonNull
  public final ImageView ivHowParticipateArrow;

  @NonNull
  public final ImageView ivKit;

  @NonNull
  public final ImageView ivParticipationTag;

  @NonNull
  public final ConstraintLayout joinLayout;

  @NonNull
  public final LinearLayout lyStepsSection;

  @NonNull
  public final LinearLayout rlBanner;

  @NonNull
  public final RelativeLayout rlHowParticipate;

  @NonNull
  public final RecyclerView rvGiftsList;

  @NonNull
  public final RecyclerView rvHistoricalList;

  @NonNull
  public final RecyclerView rvHorizontalImages;

  @NonNull
  public final RecyclerView rvHowParticipateList;

  @NonNull
  public final RecyclerView rvKitsList;

  @NonNull
  public final TextView title;

  @NonNull
  public final PelreviaToolbar toolbar;

  @NonNull
  public final ConstraintLayout totalPointsTag;

  @NonNull
  public final TextView tvBannerDescription;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvHowParticipateSubtitle;

  @NonNull
  public final TextView tvHowParticipateTitle;

  @NonNull
  public final TextView tvKitContent;

  @NonNull
  public final TextView tvKitName;

  @NonNull
  public final TextView tvKitsSubtitle;

  @NonNull
  public final TextView tvKitsTitle;

  @NonNull
  public final TextView tvParticipateHistoricalTitle;

  @NonNull
  public final TextView tvParticipationCardTitle;

  @NonNull
  public final TextView tvParticipationTagSubtitle;

  @NonNull
  public final TextView tvParticipationTagTitle;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView tvWithoutImageDescription;

  @NonNull
  public final TextView tvWithoutImageTitle;

  @NonNull
  public final LegalTermsViewNew viewExtraLegalTerms;

  @NonNull
  public final LegalTermsViewNew viewLegalTerms;

  private ActivityPromoDetailConsuptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout activateTag, @NonNull Button btnJoinLuck, @NonNull Button btnKitJoin, @NonNull ConstraintLayout clKitsSection, @NonNull ConstraintLayout clParticipationTag, @NonNull ConstraintLayout clWithoutImage, @NonNull CardView crBannerCard, @NonNull ConstraintLayout expiredDateTag, @NonNull ConstraintLayout historicalSection, @NonNull ImageView icCategoryIcon, @NonNull IncludePromoExtraPointsCardBinding ilExtraPointsCard, @NonNull IncludePromoGiftCardBinding ilGiftCard, @NonNull CardView ilKitCard, @NonNull IncludePromoLoyaltyDescriptionBinding ilLoyaltyDescription, @NonNull IncludePromoParticipationCardBinding ilParticipationCard, @NonNull ImageView image, @NonNull ImageView ivFullImage, @NonNull ImageView ivHowParticipateArrow, @NonNull ImageView ivKit, @NonNull ImageView ivParticipationTag, @NonNull ConstraintLayout joinLayout, @NonNull LinearLayout lyStepsSection, @NonNull LinearLayout rlBanner, @NonNull RelativeLayout rlHowParticipate, @NonNull RecyclerView rvGiftsList, @NonNull RecyclerView rvHistoricalList, @NonNull RecyclerView rvHorizontalImages, @NonNull RecyclerView rvHowParticipateList, @NonNull RecyclerView rvKitsList, @NonNull TextView title, @NonNull PelreviaToolbar toolbar, @NonNull ConstraintLayout totalPointsTag, @NonNull TextView tvBannerDescription, @NonNull TextView tvBannerTitle, @NonNull TextView tvExpiredDate, @NonNull TextView tvHowParticipateSubtitle, @NonNull TextView tvHowParticipateTitle, @NonNull TextView tvKitContent, @NonNull TextView tvKitName, @NonNull TextView tvKitsSubtitle, @NonNull TextView tvKitsTitle, @NonNull TextView tvParticipateHistoricalTitle, @NonNull TextView tvParticipationCardTitle, @NonNull TextView tvParticipationTagSubtitle, @NonNull TextView tvParticipationTagTitle, @NonNull TextView tvTotalPoints, @NonNull TextView tvWithoutImageDescription, @NonNull TextView tvWithoutImageTitle, @NonNull LegalTermsViewNew viewExtraLegalTerms, @NonNull LegalTermsViewNew viewLegalTerms) {
    // Stores references only; no view is changed, so building the holder has no effect on the
    // layout.
    this.rootView = rootView;
    this.activateTag = activateTag;
    this.btnJoinLuck = btnJoinLuck;
    this.btnKitJoin = btnKitJoin;
    this.clKitsSection = clKitsSection;
    this.clParticipationTag = clParticipationTag;
    this.clWithoutImage = clWithoutImage;
    this.crBannerCard = crBannerCard;
    this.expiredDateTag = expiredDateTag;
    this.historicalSection = historicalSection;
    this.icCategoryIcon = icCategoryIcon;
    this.ilExtraPointsCard = ilExtraPointsCard;
    this.ilGiftCard = ilGiftCard;
    this.ilKitCard = ilKitCard;
    this.ilLoyaltyDescription = ilLoyaltyDescription;
    this.ilParticipationCard = ilParticipationCard;
    this.image = image;
    this.ivFullImage = ivFullImage;
    this.ivHowParticipateArrow = ivHowParticipateArrow;
    this.ivKit = ivKit;
    this.ivParticipationTag = ivParticipationTag;
    this.joinLayout = joinLayout;
    this.lyStepsSection = lyStepsSection;
    this.rlBanner = rlBanner;
    this.rlHowParticipate = rlHowParticipate;
    this.rvGiftsList = rvGiftsList;
    this.rvHistoricalList = rvHistoricalList;
    this.rvHorizontalImages = rvHorizontalImages;
    this.rvHowParticipateList = rvHowParticipateList;
    this.rvKitsList = rvKitsList;
    this.title = title;
    this.toolbar = toolbar;
    this.totalPointsTag = totalPointsTag;
    this.tvBannerDescription = tvBannerDescription;
    this.tvBannerTitle = tvBannerTitle;
    this.tvExpiredDate = tvExpiredDate;
    this.tvHowParticipateSubtitle = tvHowParticipateSubtitle;
    this.tvHowParticipateTitle = tvHowParticipateTitle;
    this.tvKitContent = tvKitContent;
    this.tvKitName = tvKitName;
    this.tvKitsSubtitle = tvKitsSubtitle;
    this.tvKitsTitle = tvKitsTitle;
    this.tvParticipateHistoricalTitle = tvParticipateHistoricalTitle;
    this.tvParticipationCardTitle = tvParticipationCardTitle;
    this.tvParticipationTagSubtitle = tvParticipationTagSubtitle;
    this.tvParticipationTagTitle = tvParticipationTagTitle;
    this.tvTotalPoints = tvTotalPoints;
    this.tvWithoutImageDescription = tvWithoutImageDescription;
    this.tvWithoutImageTitle = tvWithoutImageTitle;
    this.viewExtraLegalTerms = viewExtraLegalTerms;
    this.viewLegalTerms = viewLegalTerms;
  }

  /**
   * Returns the same root bind received, so every view in the fields is one of its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build layout params for the root, so its layout_ attributes
   * are not applied until the root is added to a container; the result is a detached tree the
   * caller must place.
   */
  @NonNull
  public static ActivityPromoDetailConsuptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it, so they match the
   * container even when attaching is left to the caller.
   */
  @NonNull
  public static ActivityPromoDetailConsuptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is needed even when attaching: with true the inflater returns parent instead of the
    // new root, and bind would then be handed the parent and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_promo_detail_consuption, parent, false);
    // When attachToParent is true, parent must not be null; addView appends the root as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a root inflated elsewhere, as long as it is a ConstraintLayout with every
   * required id somewhere below it; a partial match still throws.
   */
  @NonNull
  public static ActivityPromoDetailConsuptionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named.
    int id;
    // Each lookup sets id first and breaks out of this block on a miss, so the code after the
    // block always sees the id that failed, and the return inside the block is reached only when
    // all fifty lookups succeed.
    missingId: {
      id = R.id.activate_tag;
      // findChildViewById searches the root's descendants, not the root itself, and returns the
      // first match in depth-first child order. A view found with the right id but the wrong class
      // throws ClassCastException at this assignment, not the missing-view exception.
      ConstraintLayout activateTag = ViewBindings.findChildViewById(rootView, id);
      if (activateTag == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing: with both btnJoinLuck
      // and btn_kit_join absent, the message names btnJoinLuck only.
      id = R.id.btnJoinLuck;
      Button btnJoinLuck = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinLuck == null) {
        break missingId;
      }

      id = R.id.btn_kit_join;
      Button btnKitJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnKitJoin == null) {
        break missingId;
      }

      // Like every lookup here, a kit view that the layout leaves out makes the whole bind fail,
      // not just the kit section.
      id = R.id.cl_kits_section;
      ConstraintLayout clKitsSection = ViewBindings.findChildViewById(rootView, id);
      if (clKitsSection == null) {
        break missingId;
      }

      id = R.id.cl_participation_tag;
      ConstraintLayout clParticipationTag = ViewBindings.findChildViewById(rootView, id);
      if (clParticipationTag == null) {
        break missingId;
      }

      id = R.id.cl_without_image;
      ConstraintLayout clWithoutImage = ViewBindings.findChildViewById(rootView, id);
      if (clWithoutImage == null) {
        break missingId;
      }

      id = R.id.cr_banner_card;
      CardView crBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (crBannerCard == null) {
        break missingId;
      }

      id = R.id.expired_date_tag;
      ConstraintLayout expiredDateTag = ViewBindings.findChildViewById(rootView, id);
      if (expiredDateTag == null) {
        break missingId;
      }

      id = R.id.historical_section;
      ConstraintLayout historicalSection = ViewBindings.findChildViewById(rootView, id);
      if (historicalSection == null) {
        break missingId;
      }

      id = R.id.ic_category_icon;
      ImageView icCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (icCategoryIcon == null) {
        break missingId;
      }

      id = R.id.il_extra_points_card;
      // For an included layout the id belongs to the include's root, so the view found here is
      // that root; it is checked for null before the nested bind, which then looks only inside it.
      View ilExtraPointsCardView = ViewBindings.findChildViewById(rootView, id);
      if (ilExtraPointsCardView == null) {
        break missingId;
      }
      // The nested bind has its own missing-view exception: if this card lacks one of its views,
      // the message names that inner id, and this screen's bind never reaches its own throw.
      IncludePromoExtraPointsCardBinding ilExtraPointsCard = IncludePromoExtraPointsCardBinding.bind(ilExtraPointsCardView);

      id = R.id.il_gift_card;
      View ilGiftCardView = ViewBindings.findChildViewById(rootView, id);
      if (ilGiftCardView == null) {
        break missingId;
      }
      IncludePromoGiftCardBinding ilGiftCard = IncludePromoGiftCardBinding.bind(ilGiftCardView);

      id = R.id.il_kit_card;
      CardView ilKitCard = ViewBindings.findChildViewById(rootView, id);
      if (ilKitCard == null) {
        break missingId;
      }

      id = R.id.il_loyalty_description;
      View ilLoyaltyDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (ilLoyaltyDescriptionView == null) {
        break missingId;
      }
      // Same nested pattern as the extra points card; each included binding searches only its own
      // subtree, so an id repeated in two cards is bound separately in each.
      IncludePromoLoyaltyDescriptionBinding ilLoyaltyDescription = IncludePromoLoyaltyDescriptionBinding.bind(ilLoyaltyDescriptionView);

      id = R.id.il_participation_card;
      View ilParticipationCardView = ViewBindings.findChildViewById(rootView, id);
      if (ilParticipationCardView == null) {
        break missingId;
      }
      IncludePromoParticipationCardBinding ilParticipationCard = IncludePromoParticipationCardBinding.bind(ilParticipationCardView);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_full_image;
      ImageView ivFullImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFullImage == null) {
        break missingId;
      }

      id = R.id.iv_how_participate_arrow;
      ImageView ivHowParticipateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHowParticipateArrow == null) {
        break missingId;
      }

      id = R.id.ivKit;
      ImageView ivKit = ViewBindings.findChildViewById(rootView, id);
      if (ivKit == null) {
        break missingId;
      }

      id = R.id.iv_participation_tag;
      ImageView ivParticipationTag = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipationTag == null) {
        break missingId;
      }

      id = R.id.joinLayout;
      ConstraintLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.ly_steps_section;
      LinearLayout lyStepsSection = ViewBindings.findChildViewById(rootView, id);
      if (lyStepsSection == null) {
        break missingId;
      }

      // rl_banner is held as a LinearLayout despite its prefix; the field type, not the id,
      // decides the cast.
      id = R.id.rl_banner;
      LinearLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rl_how_participate;
      RelativeLayout rlHowParticipate = ViewBindings.findChildViewById(rootView, id);
      if (rlHowParticipate == null) {
        break missingId;
      }

      // bind only finds the five RecyclerViews and sets no adapter on them, so their content comes
      // from whoever uses this binding.
      id = R.id.rv_gifts_list;
      RecyclerView rvGiftsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftsList == null) {
        break missingId;
      }

      id = R.id.rv_historical_list;
      RecyclerView rvHistoricalList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoricalList == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_images;
      RecyclerView rvHorizontalImages = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalImages == null) {
        break missingId;
      }

      id = R.id.rv_how_participate_list;
      RecyclerView rvHowParticipateList = ViewBindings.findChildViewById(rootView, id);
      if (rvHowParticipateList == null) {
        break missingId;
      }

      id = R.id.rv_kits_list;
      RecyclerView rvKitsList = ViewBindings.findChildViewById(rootView, id);
      if (rvKitsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The view with id toolbar must be a PelreviaToolbar or a subclass for this assignment to
      // succeed.
      id = R.id.toolbar;
      PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_points_tag;
      ConstraintLayout totalPointsTag = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsTag == null) {
        break missingId;
      }

      id = R.id.tv_banner_description;
      TextView tvBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDescription == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_expired_date;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tv_how_participate_subtitle;
      TextView tvHowParticipateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowParticipateSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_how_participate_title;
      TextView tvHowParticipateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowParticipateTitle == null) {
        break missingId;
      }

      id = R.id.tvKitContent;
      TextView tvKitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKitContent == null) {
        break missingId;
      }

      id = R.id.tvKitName;
      TextView tvKitName = ViewBindings.findChildViewById(rootView, id);
      if (tvKitName == null) {
        break missingId;
      }

      id = R.id.tv_kits_subtitle;
      TextView tvKitsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKitsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_kits_title;
      TextView tvKitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKitsTitle == null) {
        break missingId;
      }

      id = R.id.tv_participate_historical_title;
      TextView tvParticipateHistoricalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipateHistoricalTitle == null) {
        break missingId;
      }

      id = R.id.tv_participation_card_title;
      TextView tvParticipationCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipationCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_participation_tag_subtitle;
      TextView tvParticipationTagSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipationTagSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_participation_tag_title;
      TextView tvParticipationTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipationTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // Every lookup is required whether or not the screen later shows that view, so a view meant
      // to stay hidden must still exist in the layout with this id.
      id = R.id.tv_without_image_description;
      TextView tvWithoutImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutImageDescription == null) {
        break missingId;
      }

      id = R.id.tv_without_image_title;
      TextView tvWithoutImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutImageTitle == null) {
        break missingId;
      }

      // The two LegalTermsViewNew lookups close the list; after the last success nothing else can
      // fail except the root cast, since the constructor only stores references.
      id = R.id.viewExtraLegalTerms;
      LegalTermsViewNew viewExtraLegalTerms = ViewBindings.findChildViewById(rootView, id);
      if (viewExtraLegalTerms == null) {
        break missingId;
      }

      id = R.id.viewLegalTerms;
      LegalTermsViewNew viewLegalTerms = ViewBindings.findChildViewById(rootView, id);
      if (viewLegalTerms == null) {
        break missingId;
      }

      // The cast holds only if rootView is a ConstraintLayout; a different root passes every
      // lookup above and then throws ClassCastException here.
      return new ActivityPromoDetailConsuptionBinding((ConstraintLayout) rootView, activateTag, btnJoinLuck, btnKitJoin, clKitsSection, clParticipationTag, clWithoutImage, crBannerCard, expiredDateTag, historicalSection, icCategoryIcon, ilExtraPointsCard, ilGiftCard, ilKitCard, ilLoyaltyDescription, ilParticipationCard, image, ivFullImage, ivHowParticipateArrow, ivKit, ivParticipationTag, joinLayout, lyStepsSection, rlBanner, rlHowParticipate, rvGiftsList, rvHistoricalList, rvHorizontalImages, rvHowParticipateList, rvKitsList, title, toolbar, totalPointsTag, tvBannerDescription, tvBannerTitle, tvExpiredDate, tvHowParticipateSubtitle, tvHowParticipateTitle, tvKitContent, tvKitName, tvKitsSubtitle, tvKitsTitle, tvParticipateHistoricalTitle, tvParticipationCardTitle, tvParticipationTagSubtitle, tvParticipationTagTitle, tvTotalPoints, tvWithoutImageDescription, tvWithoutImageTitle, viewExtraLegalTerms, viewLegalTerms);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form, such as package:id/btnJoinLuck, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a binding object never exists with a field missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
