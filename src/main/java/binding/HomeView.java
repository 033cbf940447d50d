/*
 * Turns a screen layout into one object that holds typed references to its views, and fails at
 * once if any expected view is absent. The two inflate methods build the view tree from the layout
 * resource and pass it to bind. bind looks up each id in a fixed order and, once every lookup
 * succeeds, hands all the results to the private constructor. Sections that are separate included
 * layouts are wrapped in their own binding objects, so their inner views are reached through those
 * fields. The object holds no mutable state: callers read the public final fields and getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.GiftPromoFooterBinding;
import app.binding.IconTextItemBinding;
import app.binding.PointsItemBinding;
import app.binding.PromoDetailHistoryItemBinding;

import es.pelrevia.rentabilibar.presentation.widget.LegalTermsViewNew;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;

/**
 * Only the static bind and inflate methods can create an instance, because the constructor is
 * private, so every instance that exists has passed all of bind's null checks. Every field is
 * final and set once in the constructor, so the references always point into the tree that was
 * bound.
 */
public final class HomeView {
    /**
     * Kept private and exposed through getRoot. It is the same object that bind received as
     * rootView, cast to ConstraintLayout, so it is the top of the tree that all other fields were
     * found inside.
     */
    private final ConstraintLayout root;

    public final ConstraintLayout activateTag;

    public final Button btnJoinLuck;

    public final Button btnKitJoin;

    public final ConstraintLayout clImageSection;

    public final ConstraintLayout clKitsSection;

    public final ConstraintLayout clParticipationTag;

    public final ConstraintLayout clWithoutImage;

    public final CardView crBannerCard;

    public final ConstraintLayout expiredDateTag;

    public final ConstraintLayout historicalSection;

    public final ImageView icCategoryIcon;

    /**
     * Not a view but a nested binding, built by passing the root of the il_extra_points_card
     * include to PointsItemBinding.bind, so its inner views are reached through this object.
     */
    public final PointsItemBinding extraPointsCard;

    /**
     * Nested binding over the root of the il_gift_card include, created with
     * GiftPromoFooterBinding.bind after that root has been found.
     */
    public final GiftPromoFooterBinding giftCard;

    /**
     * Unlike the other il_ ids, il_kit_card is stored as a plain CardView, not wrapped in a
     * binding, so its inner views are the separate kit fields below.
     */
    public final CardView kitCard;

    /**
     * Nested binding over the il_loyalty_description include, built with IconTextItemBinding.bind.
     */
    public final IconTextItemBinding loyaltyDescription;

    /**
     * Nested binding over the il_participation_card include, built with
     * PromoDetailHistoryItemBinding.bind.
     */
    public final PromoDetailHistoryItemBinding participationCard;

    /**
     * Found with an id taken from com.appsflyer.R rather than the app's own R class, so the layout
     * must give this ImageView that id.
     */
    public final ImageView image;

    public final ImageView ivFooterTagIcon;

    public final ImageView ivFullImage;

    public final ImageView ivHowParticipateArrow;

    public final ImageView ivKit;

    public final ImageView ivTagActivate;

    public final ImageView ivTagTotalPoints;

    public final ConstraintLayout joinLayout;

    public final View kitsTopSeparator;

    public final LinearLayout layoutDescription;

    public final LinearLayout stepsSection;

    public final LinearLayout withImageLayout;

    /**
     * Found under the id rl_banner but stored as a LinearLayout. The declared type, not the id
     * prefix, decides which cast bind performs, so the view in the layout must really be a
     * LinearLayout.
     */
    public final LinearLayout bannerLayout;

    public final RelativeLayout howParticipateLayout;

    /**
     * Found under the id rlKit but typed ConstraintLayout. Changing the view's class in the layout
     * without changing this type makes bind fail with a ClassCastException.
     */
    public final ConstraintLayout kitLayout;

    public final RecyclerView giftsList;

    public final RecyclerView historicalList;

    public final RecyclerView horizontalImagesList;

    public final RecyclerView howParticipateList;

    public final RecyclerView kitsList;

    public final NestedScrollView scrollViewContent;

    public final View separator;

    /**
     * Bound through com.appsflyer.R.id.title. It is a different view from mainTitle, which uses
     * the app's tv_title id.
     */
    public final TextView title;

    public final PelreviaToolbar toolbar;

    public final ConstraintLayout totalPointsTag;

    public final TextView description;

    public final TextView descriptionImage;

    public final TextView footerTagMaxQuantity;

    public final TextView footerTagUnitBonus;

    public final TextView howParticipateSubtitle;

    public final TextView howParticipateTitle;

    public final TextView kitContent;

    public final TextView kitTitle;

    public final TextView kitsSubtitle;

    public final TextView kitsTitle;

    public final TextView participateHistoricalTitle;

    public final TextView participationCardTitle;

    public final TextView tagActivate;

    public final TextView tagDescription;

    public final TextView tagTotalPoints;

    /**
     * Found under tv_title. The field called title holds a different TextView.
     */
    public final TextView mainTitle;

    public final TextView titleImage;

    /**
     * Shares the LegalTermsViewNew type with legalTerms. It is told apart only by its id,
     * viewExtraLegalTerms.
     */
    public final LegalTermsViewNew extraLegalTerms;

    public final LegalTermsViewNew legalTerms;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees that no
     * argument is null. The constructor does no checking or work of its own beyond storing each
     * argument.
     */
    private HomeView(ConstraintLayout root, ConstraintLayout activateTag, Button btnJoinLuck,
            Button btnKitJoin, ConstraintLayout clImageSection, ConstraintLayout clKitsSection,
            ConstraintLayout clParticipationTag, ConstraintLayout clWithoutImage,
            CardView crBannerCard, ConstraintLayout expiredDateTag, ConstraintLayout historicalSection,
            ImageView icCategoryIcon, PointsItemBinding extraPointsCard, GiftPromoFooterBinding giftCard,
            CardView kitCard, IconTextItemBinding loyaltyDescription,
            PromoDetailHistoryItemBinding participationCard, ImageView image,
            ImageView ivFooterTagIcon, ImageView ivFullImage, ImageView ivHowParticipateArrow,
            ImageView ivKit, ImageView ivTagActivate, ImageView ivTagTotalPoints,
            ConstraintLayout joinLayout, View kitsTopSeparator, LinearLayout layoutDescription,
            LinearLayout stepsSection, LinearLayout withImageLayout, LinearLayout bannerLayout,
            RelativeLayout howParticipateLayout, ConstraintLayout kitLayout, RecyclerView giftsList,
            RecyclerView historicalList, RecyclerView horizontalImagesList,
            RecyclerView howParticipateList, RecyclerView kitsList, NestedScrollView scrollViewContent,
            View separator, TextView title, PelreviaToolbar toolbar, ConstraintLayout totalPointsTag,
            TextView description, TextView descriptionImage, TextView footerTagMaxQuantity,
            TextView footerTagUnitBonus, TextView howParticipateSubtitle, TextView howParticipateTitle,
            TextView kitContent, TextView kitTitle, TextView kitsSubtitle, TextView kitsTitle,
            TextView participateHistoricalTitle, TextView participationCardTitle, TextView tagActivate,
            TextView tagDescription, TextView tagTotalPoints, TextView mainTitle, TextView titleImage,
            LegalTermsViewNew extraLegalTerms, LegalTermsViewNew legalTerms) {
        this.root = root;
        this.activateTag = activateTag;
        this.btnJoinLuck = btnJoinLuck;
        this.btnKitJoin = btnKitJoin;
        this.clImageSection = clImageSection;
        this.clKitsSection = clKitsSection;
        this.clParticipationTag = clParticipationTag;
        this.clWithoutImage = clWithoutImage;
        this.crBannerCard = crBannerCard;
        this.expiredDateTag = expiredDateTag;
        this.historicalSection = historicalSection;
        this.icCategoryIcon = icCategoryIcon;
        this.extraPointsCard = extraPointsCard;
        this.giftCard = giftCard;
        this.kitCard = kitCard;
        this.loyaltyDescription = loyaltyDescription;
        this.participationCard = participationCard;
        this.image = image;
        this.ivFooterTagIcon = ivFooterTagIcon;
        this.ivFullImage = ivFullImage;
        this.ivHowParticipateArrow = ivHowParticipateArrow;
        this.ivKit = ivKit;
        this.ivTagActivate = ivTagActivate;
        this.ivTagTotalPoints = ivTagTotalPoints;
        this.joinLayout = joinLayout;
        this.kitsTopSeparator = kitsTopSeparator;
        this.layoutDescription = layoutDescription;
        this.stepsSection = stepsSection;
        this.withImageLayout = withImageLayout;
        this.bannerLayout = bannerLayout;
        this.howParticipateLayout = howParticipateLayout;
        this.kitLayout = kitLayout;
        this.giftsList = giftsList;
        this.historicalList = historicalList;
        this.horizontalImagesList = horizontalImagesList;
        this.howParticipateList = howParticipateList;
        this.kitsList = kitsList;
        this.scrollViewContent = scrollViewContent;
        this.separator = separator;
        this.title = title;
        this.toolbar = toolbar;
        this.totalPointsTag = totalPointsTag;
        this.description = description;
        this.descriptionImage = descriptionImage;
        this.footerTagMaxQuantity = footerTagMaxQuantity;
        this.footerTagUnitBonus = footerTagUnitBonus;
        this.howParticipateSubtitle = howParticipateSubtitle;
        this.howParticipateTitle = howParticipateTitle;
        this.kitContent = kitContent;
        this.kitTitle = kitTitle;
        this.kitsSubtitle = kitsSubtitle;
        this.kitsTitle = kitsTitle;
        this.participateHistoricalTitle = participateHistoricalTitle;
        this.participationCardTitle = participationCardTitle;
        this.tagActivate = tagActivate;
        this.tagDescription = tagDescription;
        this.tagTotalPoints = tagTotalPoints;
        this.mainTitle = mainTitle;
        this.titleImage = titleImage;
        this.extraLegalTerms = extraLegalTerms;
        this.legalTerms = legalTerms;
    }

    /**
     * Searches the descendants of rootView for each required id, one after another, and returns a
     * fully populated instance only if all are found. If a lookup returns null, control leaves the
     * labeled block and a NullPointerException naming that id is thrown instead, so callers never
     * see a partly filled object. Each result is cast to the declared local type, so a view of the
     * wrong class fails with a ClassCastException rather than the missing-view error. rootView
     * must be the root of the expected layout, and itself a ConstraintLayout.
     */
    public static HomeView bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The labeled block works as a single exit for every failed lookup. A break jumps past the
        // return to the error code, and the id variable still holds whichever id was being looked
        // up at that moment.
        missingId: {
            // id is reassigned before each lookup so that, after a break, it names the view that
            // was actually missing. Lookups stop at the first miss, so only one missing id is ever
            // reported, even if several are absent.
            id = es.pelrevia.rentabilibar.R.id.activate_tag;
            // ViewBindings.findChildViewById looks only among the children of rootView and their
            // descendants, so a match on rootView's own id does not count here.
            ConstraintLayout activateTag = ViewBindings.findChildViewById(rootView, id);
            if (activateTag == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.btnJoinLuck;
            Button btnJoinLuck = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinLuck == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.btn_kit_join;
            Button btnKitJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnKitJoin == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.cl_image_section;
            ConstraintLayout clImageSection = ViewBindings.findChildViewById(rootView, id);
            if (clImageSection == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.cl_kits_section;
            ConstraintLayout clKitsSection = ViewBindings.findChildViewById(rootView, id);
            if (clKitsSection == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.cl_participation_tag;
            ConstraintLayout clParticipationTag = ViewBindings.findChildViewById(rootView, id);
            if (clParticipationTag == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.cl_without_image;
            ConstraintLayout clWithoutImage = ViewBindings.findChildViewById(rootView, id);
            if (clWithoutImage == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.cr_banner_card;
            CardView crBannerCard = ViewBindings.findChildViewById(rootView, id);
            if (crBannerCard == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.expired_date_tag;
            ConstraintLayout expiredDateTag = ViewBindings.findChildViewById(rootView, id);
            if (expiredDateTag == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.historical_section;
            ConstraintLayout historicalSection = ViewBindings.findChildViewById(rootView, id);
            if (historicalSection == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.ic_category_icon;
            ImageView icCategoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (icCategoryIcon == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.il_extra_points_card;
            // The include's root is first found as a plain View. Only after the null check is it
            // handed to the nested binding's bind, whose own checks can throw a separate
            // NullPointerException for a view missing inside that include.
            View ilExtraPointsCard = ViewBindings.findChildViewById(rootView, id);
            if (ilExtraPointsCard == null) {
                break missingId;
            }
            // Runs before the next id is assigned. If PointsItemBinding.bind fails, its exception
            // propagates straight out of this method, not through the missingId exit.
            PointsItemBinding extraPointsCard = PointsItemBinding.bind(ilExtraPointsCard);

            id = es.pelrevia.rentabilibar.R.id.il_gift_card;
            View ilGiftCard = ViewBindings.findChildViewById(rootView, id);
            if (ilGiftCard == null) {
                break missingId;
            }
            GiftPromoFooterBinding giftCard = GiftPromoFooterBinding.bind(ilGiftCard);

            id = es.pelrevia.rentabilibar.R.id.il_kit_card;
            // Found directly as a CardView, with no nested binding, even though the id has the
            // same il_ prefix as the included sections.
            CardView kitCard = ViewBindings.findChildViewById(rootView, id);
            if (kitCard == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.il_loyalty_description;
            View ilLoyaltyDescription = ViewBindings.findChildViewById(rootView, id);
            if (ilLoyaltyDescription == null) {
                break missingId;
            }
            IconTextItemBinding loyaltyDescription = IconTextItemBinding.bind(ilLoyaltyDescription);

            id = es.pelrevia.rentabilibar.R.id.il_participation_card;
            View ilParticipationCard = ViewBindings.findChildViewById(rootView, id);
            if (ilParticipationCard == null) {
                break missingId;
            }
            PromoDetailHistoryItemBinding participationCard = PromoDetailHistoryItemBinding.bind(ilParticipationCard);

            // The id comes from com.appsflyer.R, not the app's R class. That id value is what is
            // searched for and, on failure, what gets turned into a name in the error message.
            id = com.appsflyer.R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.iv_footer_tag_icon;
            ImageView ivFooterTagIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFooterTagIcon == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.iv_full_image;
            ImageView ivFullImage = ViewBindings.findChildViewById(rootView, id);
            if (ivFullImage == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.iv_how_participate_arrow;
            ImageView ivHowParticipateArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivHowParticipateArrow == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.ivKit;
            ImageView ivKit = ViewBindings.findChildViewById(rootView, id);
            if (ivKit == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.iv_tag_activate;
            ImageView ivTagActivate = ViewBindings.findChildViewById(rootView, id);
            if (ivTagActivate == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.iv_tag_total_points;
            ImageView ivTagTotalPoints = ViewBindings.findChildViewById(rootView, id);
            if (ivTagTotalPoints == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.joinLayout;
            ConstraintLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
            if (joinLayout == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.kits_top_separator;
            View kitsTopSeparator = ViewBindings.findChildViewById(rootView, id);
            if (kitsTopSeparator == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.layoutDescription;
            LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
            if (layoutDescription == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.ly_steps_section;
            LinearLayout stepsSection = ViewBindings.findChildViewById(rootView, id);
            if (stepsSection == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.ly_with_image;
            LinearLayout withImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (withImageLayout == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.rl_banner;
            // The assignment casts whatever view carries rl_banner to LinearLayout. For example,
            // if that view were a RelativeLayout, this line would throw ClassCastException instead
            // of reaching the missing-view path.
            LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.rl_how_participate;
            RelativeLayout howParticipateLayout = ViewBindings.findChildViewById(rootView, id);
            if (howParticipateLayout == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.rlKit;
            // The view with id rlKit is cast to ConstraintLayout here, so its declared type must
            // match the layout file.
            ConstraintLayout kitLayout = ViewBindings.findChildViewById(rootView, id);
            if (kitLayout == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.rv_gifts_list;
            RecyclerView giftsList = ViewBindings.findChildViewById(rootView, id);
            if (giftsList == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.rv_historical_list;
            RecyclerView historicalList = ViewBindings.findChildViewById(rootView, id);
            if (historicalList == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.rv_horizontal_images;
            RecyclerView horizontalImagesList = ViewBindings.findChildViewById(rootView, id);
            if (horizontalImagesList == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.rv_how_participate_list;
            RecyclerView howParticipateList = ViewBindings.findChildViewById(rootView, id);
            if (howParticipateList == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.rv_kits_list;
            RecyclerView kitsList = ViewBindings.findChildViewById(rootView, id);
            if (kitsList == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.scrollViewContent;
            NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContent == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // Uses com.appsflyer.R.id.title, like image above. It is a different lookup from
            // tv_title further down.
            id = com.appsflyer.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.toolbar;
            PelreviaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.total_points_tag;
            ConstraintLayout totalPointsTag = ViewBindings.findChildViewById(rootView, id);
            if (totalPointsTag == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_description_image;
            TextView descriptionImage = ViewBindings.findChildViewById(rootView, id);
            if (descriptionImage == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_footer_tag_max_quantity;
            TextView footerTagMaxQuantity = ViewBindings.findChildViewById(rootView, id);
            if (footerTagMaxQuantity == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_footer_tag_unit_bonus;
            TextView footerTagUnitBonus = ViewBindings.findChildViewById(rootView, id);
            if (footerTagUnitBonus == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_how_participate_subtitle;
            TextView howParticipateSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (howParticipateSubtitle == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_how_participate_title;
            TextView howParticipateTitle = ViewBindings.findChildViewById(rootView, id);
            if (howParticipateTitle == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tvKitContent;
            TextView kitContent = ViewBindings.findChildViewById(rootView, id);
            if (kitContent == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tvKitTitle;
            TextView kitTitle = ViewBindings.findChildViewById(rootView, id);
            if (kitTitle == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_kits_subtitle;
            TextView kitsSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (kitsSubtitle == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_kits_title;
            TextView kitsTitle = ViewBindings.findChildViewById(rootView, id);
            if (kitsTitle == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_participate_historical_title;
            TextView participateHistoricalTitle = ViewBindings.findChildViewById(rootView, id);
            if (participateHistoricalTitle == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_participation_card_title;
            TextView participationCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (participationCardTitle == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_tag_activate;
            TextView tagActivate = ViewBindings.findChildViewById(rootView, id);
            if (tagActivate == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_tag_description;
            TextView tagDescription = ViewBindings.findChildViewById(rootView, id);
            if (tagDescription == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_tag_total_points;
            TextView tagTotalPoints = ViewBindings.findChildViewById(rootView, id);
            if (tagTotalPoints == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_title;
            // tv_title is stored as mainTitle, so the two title-like TextViews end up in separate
            // fields.
            TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.tv_title_image;
            TextView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.viewExtraLegalTerms;
            LegalTermsViewNew extraLegalTerms = ViewBindings.findChildViewById(rootView, id);
            if (extraLegalTerms == null) {
                break missingId;
            }

            id = es.pelrevia.rentabilibar.R.id.viewLegalTerms;
            // Last required lookup. Getting past this check means every field passed to the
            // constructor below is non-null.
            LegalTermsViewNew legalTerms = ViewBindings.findChildViewById(rootView, id);
            if (legalTerms == null) {
                break missingId;
            }

            // The cast makes a root that is not a ConstraintLayout fail here with
            // ClassCastException, after all the child lookups have already succeeded.
            return new HomeView((ConstraintLayout) rootView, activateTag, btnJoinLuck, btnKitJoin,
                    clImageSection, clKitsSection, clParticipationTag, clWithoutImage, crBannerCard,
                    expiredDateTag, historicalSection, icCategoryIcon, extraPointsCard, giftCard,
                    kitCard, loyaltyDescription, participationCard, image, ivFooterTagIcon,
                    ivFullImage, ivHowParticipateArrow, ivKit, ivTagActivate, ivTagTotalPoints,
                    joinLayout, kitsTopSeparator, layoutDescription, stepsSection, withImageLayout,
                    bannerLayout, howParticipateLayout, kitLayout, giftsList, historicalList,
                    horizontalImagesList, howParticipateList, kitsList, scrollViewContent, separator,
                    title, toolbar, totalPointsTag, description, descriptionImage,
                    footerTagMaxQuantity, footerTagUnitBonus, howParticipateSubtitle,
                    howParticipateTitle, kitContent, kitTitle, kitsSubtitle, kitsTitle,
                    participateHistoricalTitle, participationCardTitle, tagActivate, tagDescription,
                    tagTotalPoints, mainTitle, titleImage, extraLegalTerms, legalTerms);
        }
        // Reached only through a break, so id is the first id whose lookup failed. getResourceName
        // returns the full resource name in the form package:type/entry. If id is unknown to these
        // resources, it throws Resources.NotFoundException instead of reaching the next line.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if btn_kit_join were absent, the first two lookups would pass, the third
        // would break with id set to that value, and the message would read "Missing required view
        // with ID: " followed by the package prefix and ":id/btn_kit_join".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shortcut for inflating with no parent. The resulting tree has no parent layout params and is
     * never attached anywhere.
     */
    public static HomeView inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_promo_detail_consuption and binds it. When attachToParent is true, parent
     * must be non-null, or the addView call throws a NullPointerException.
     */
    public static HomeView inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attachToRoot, so parent is used only to build layout params and
        // inflate returns the layout's own root. Attaching is done separately below, which keeps
        // root pointing at the layout root rather than at parent.
        View root = inflater.inflate(es.pelrevia.rentabilibar.R.layout.activity_promo_detail_consuption, parent, false);
        if (attachToParent) {
            // Adds the view before bind runs. If bind then throws, the view stays attached to
            // parent even though no binding object is returned.
            parent.addView(root);
        }
        // Any missing or mistyped view in the inflated layout surfaces here as the exception
        // thrown by bind.
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout passed to bind, which is the view to attach to a window or
     * parent when the binding was inflated without attaching.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
