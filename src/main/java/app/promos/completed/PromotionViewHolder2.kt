/*
 * Binds promotion rows in a RecyclerView list. There is one view holder for each kind of
 * PromoItem, and all of them share one sealed base class. Each holder inflates its layout once,
 * and bindPromotion then fills the row from a promotion: it loads the icon, sets the texts, adds
 * effort or gift views, shows or hides the banner and sets a click callback that reports the
 * promotion and a position. clearViews resets what a bind changed, and it must run before the next
 * bindPromotion, because several binds append child views instead of replacing them. The contest
 * holders also keep one touch listener on their gift list, which the base class swaps on each bind
 * so that listeners don't pile up.
 */
package app.promos.completed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model4.PromoModel
import app.promo.ui.PromoItem
import app.view.ext.ColorParser
import app.view.ext.TextStyler
import app.view.ext.hide
import app.view.ext.show
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import es.pelrevia.rentabilibar.presentation.widget.PromotionEffortView
import formatter.PriceFormatter
import promo.ui.PrizeCardAdapter
import promo.ui.RecyclerTouchListener

/**
 * Base of every holder shown here. It inflates layoutId into parent without attaching it, since a
 * RecyclerView adds the row itself. The holder keeps the ImageLoader for icon and gift images. T
 * fixes which PromoItem subtype a holder accepts, so an adapter has to pair each item kind with
 * the matching holder.
 */
sealed class PromotionViewHolder2<T : PromoItem>(parent: ViewGroup,
                                       @LayoutRes layoutId: Int,
                                       protected val imageLoader: ImageLoader
                                       ):
        RecyclerView.ViewHolder(LayoutInflater
                .from(parent.context)
                .inflate(layoutId, parent, false)){
    /**
     * One PriceFormatter per holder. The effort views' image lambdas call imageResourceFor on it
     * to choose a drawable from the promotion's format.
     */
    val formatter = PriceFormatter()

    /**
     * The gift-list touch listener added by the last bind, or null before the first bind. Without
     * it, each rebind would stack another listener on the same RecyclerView, and one tap would
     * fire the click callback once for every earlier bind.
     */
    private var giftTouchListener: RecyclerTouchListener? = null

    /** Puts the listener on this row's gift list in place of the one its last bind put there. */
    protected fun RecyclerView.replaceGiftTouchListener(listener: RecyclerTouchListener) {
        giftTouchListener?.let { removeOnItemTouchListener(it) }
        addOnItemTouchListener(listener)
        // The listener is stored only after it has been added, so the next call removes exactly
        // the one that is attached now.
        giftTouchListener = listener
    }

    /**
     * Every subclass shown here leaves this empty, so recycling a row does no work of its own
     * here.
     */
    abstract fun onRecycle()

    /**
     * Each subclass decides how much it resets. Some reset everything their bind touches, others
     * only the icon and texts.
     */
    abstract fun clearViews()

    /**
     * Draws the view info,
     */
    abstract fun bindPromotion(promotion: T, position: Int)

    /**
     * Binds a VolumetryPromoItem into row_promotion. It shows a two-line reward title built from
     * startVolume, one effort view per month and an optional banner.
     */
    class SimplePromotionHolder(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            private val onPromotionClicked: (promotion: PromoItem, position: Int) -> Unit
    ) : PromotionViewHolder2<PromoItem.VolumetryPromoItem>(parent, R.layout.row_promotion, imageLoader) {

        override fun onRecycle() {
            // Intentionally left blank
        }

        // Empties layoutEfforts, because bindPromotion only appends effort views. Skipping this
        // before a rebind would leave the previous promotion's months above the new ones. The
        // empty click listener stops a recycled row from reporting the old promotion and position.
        override fun clearViews() {
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = null
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = null
            itemView.findViewById<View>(ResourceIds.layoutRewardTitle).run {
                // The safe calls skip a title line that the title container doesn't contain,
                // rather than failing.
                findViewById<TextView>(R.id.textFirstLine)?.text = null
                findViewById<TextView>(R.id.textSecondLine)?.text = null
            }
            itemView.findViewById<LinearLayout>(ResourceIds.layoutEfforts).removeAllViews()
            itemView.findViewById<TextView>(ResourceIds.textBanner).run {
                text = null
                hide()
            }
            itemView.setOnClickListener { }
        }

        // The first line is set from a prefix, the upper-case sum label, and a suffix of a space,
        // startVolume, a space and the points label. The prefix and suffix are passed with
        // separate normal and bold styles and fonts plus one color. With startVolume 300, the
        // suffix is " 300 " followed by the points text. The second line is only the every-month
        // label.
        private fun bindTitles(context: Context, promotion: PromoItem.VolumetryPromoItem) {
            val titleContainer = itemView.findViewById<View>(ResourceIds.layoutRewardTitle)
            titleContainer.findViewById<TextView>(R.id.textFirstLine)?.let {
                TextStyler.setPrefixSuffixText(
                        it,
                        context.getString(R.string.common_sum_upper),
                        " ${promotion.startVolume} ${context.getString(R.string.common_points_upper)}",
                        R.style.PromoListItemTitleRewardFirstLineNormal,
                        "fonts/SF-Regular.ttf",
                        R.style.PromoListItemTitleRewardFirstLineBold,
                        "fonts/SF-Bold.ttf",
                        R.color.davy_grey
                )
            }
            titleContainer.findViewById<TextView>(R.id.textSecondLine)?.let {
                TextStyler.setTextStyle(it,
                        context.getString(R.string.common_everyMonth_upper),
                        "fonts/SF-Regular.ttf", R.style.PromoListItemTitleRewardSecondLineNormal)

            }
        }

        // Builds one effort view. The first argument is a lambda that puts the format's image
        // resource on the view it is given. The total styler gets the promotion, this holder and
        // the context, and the description styler gets the single monthly effort.
        private fun createGiftView(promotion: PromoItem.VolumetryPromoItem, context: Context, effort: PromoItem.MonthlyEffort) =
                PromotionEffortView(context).apply {
                    setupViews({
                        it.setImageResource(formatter.imageResourceFor(context, promotion.format))
                    }, VolumetryTotalStyler(promotion, this@SimplePromotionHolder, context),
                        VolumetryDescriptionStyler(effort), false)
                }

        // The banner text is set on every bind, but the banner is visible only when active is
        // exactly true. Both false and null hide it.
        private fun bindBanner(context: Context, promotion: PromoItem.VolumetryPromoItem) {
            itemView.findViewById<TextView>(ResourceIds.textBanner).run {
                text = context.getString(R.string.promotionsListItem_visibilityKitBanner_upper)
                if (promotion.active == true) {
                    show()
                } else {
                    hide()
                }
            }
        }

        // Fills the row in a fixed order: the icon from title, the subtitle, the footer into
        // textTitle, then the context-dependent parts, then the click listener. The icon is
        // requested through imageLoader with the title value and 50.
        override fun bindPromotion(promotion: PromoItem.VolumetryPromoItem, position: Int) {
            // Set the icon
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).run {
                imageLoader.load(this,
                        promotion.title, 50)
            }
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = promotion.subtitle
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = promotion.footer
            // When the row has no context, the titles, effort views and banner are left as
            // clearViews set them.
            itemView.context?.let { context ->
                bindTitles(context, promotion)

                // A null months list adds no effort views. Otherwise each month appends one view,
                // in list order, after whatever layoutEfforts already holds.
                promotion.months?.forEach { effort ->
                    itemView.findViewById<LinearLayout>(ResourceIds.layoutEfforts)
                            .addView(createGiftView(promotion, context, effort))
                }
                bindBanner(context, promotion)
            }
            // The lambda captures promotion and the position passed to this bind. A click reports
            // that bind-time position, not the row's current adapter position.
            itemView.setOnClickListener {
                onPromotionClicked(promotion, position)
            }
        }
    }

    /**
     * Binds a MinReferencingPromoItem into row_promotion. The reward area depends on the subtype:
     * the simple variant gets one effort view, and the effort variant gets one view per monthly
     * effort.
     */
    class MultiPromotionHolder(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            private val onPromotionClicked: (promotion: PromoItem, position: Int) -> Unit
    ) : PromotionViewHolder2<PromoItem.MinReferencingPromoItem>(parent, R.layout.row_promotion, imageLoader) {

        override fun onRecycle() {
            // Intentionally left blank
        }

        /**
         * Same reset as the other row_promotion holders. Emptying layoutEfforts is what keeps
         * bindFirstReward and bindListReward from adding to the previous row's views.
         */
        override fun clearViews() {
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = null
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = null
            itemView.findViewById<View>(ResourceIds.layoutRewardTitle).run {
                findViewById<TextView>(R.id.textFirstLine)?.text = null
                findViewById<TextView>(R.id.textSecondLine)?.text = null
            }
            itemView.findViewById<LinearLayout>(ResourceIds.layoutEfforts).removeAllViews()
            itemView.findViewById<TextView>(ResourceIds.textBanner).run {
                text = null
                hide()
            }
            itemView.setOnClickListener { }
        }

        private fun createGiftView(promotion: PromoItem.MinReferencingPromoItem, context: Context, effort: PromoItem.MonthlyEffort) =
                PromotionEffortView(context).apply {
                    setupViews({
                        it.setImageResource(formatter.imageResourceFor(context, promotion.format))
                    }, MinRefAmountStyler(effort, this@MultiPromotionHolder, context, promotion),
                        MinRefDescriptionStyler(effort), false)
                }

        /**
         * hasEffortList picks the layout of the two title lines, and only exactly true counts.
         * With startValue 500 and an effort list, line one is the sum label plus " 500 " and the
         * points label, and line two is every-month. Without an effort list, line one is only the
         * sum label and line two is "500 " plus the points label, in bold.
         */
        private fun bindTitles(promotion: PromoItem.MinReferencingPromoItem, context: Context) {
            val titleContainer = itemView.findViewById<View>(ResourceIds.layoutRewardTitle)
            val firstLineNormalStyleResId = R.style.PromoListItemTitleRewardFirstLineNormal
            if (promotion.hasEffortList == true) {
                titleContainer.findViewById<TextView>(R.id.textFirstLine)?.let {
                    TextStyler.setPrefixSuffixText(
                            it,
                            context.getString(R.string.common_sum_upper),
                            " ${promotion.startValue} ${context.getString(R.string.common_points_upper)}",
                            firstLineNormalStyleResId,
                            "fonts/SF-Regular.ttf",
                            R.style.PromoListItemTitleRewardFirstLineBold,
                            "fonts/SF-Bold.ttf",
                            R.color.davy_grey
                    )
                }
                titleContainer.findViewById<TextView>(R.id.textSecondLine)?.let {
                    TextStyler.setTextStyle(it,
                            context.getString(R.string.common_everyMonth_upper),
                            "fonts/SF-Regular.ttf", R.style.PromoListItemTitleRewardSecondLineNormal)

                }
            } else {
                titleContainer.findViewById<TextView>(R.id.textFirstLine)?.let {

                    TextStyler.setTextStyle(it, context.getString(R.string.common_sum_upper),
                        "fonts/SF-Regular.ttf", firstLineNormalStyleResId)
                }
                titleContainer.findViewById<TextView>(R.id.textSecondLine)?.let {
                    TextStyler.setTextStyle(it,
                            "${promotion.startValue} " + context.getString(R.string.common_points_upper),
                            "fonts/SF-Bold.ttf",
                            R.style.PromoListItemTitleRewardSecondLineBold)

                }
            }
        }

        private fun bindRewardItem(promotion: PromoItem.MinReferencingPromoItem, context: Context) {
            // Chooses the reward layout by runtime subtype. A MinReferencingPromoItem that is
            // neither of the two subtypes named here adds no effort views at all.
            if (promotion is PromoItem.MinReferencingPromoItem.MinReferencingSimplePromoItem) {
                bindFirstReward(promotion, context)
            } else if (promotion is PromoItem.MinReferencingPromoItem.MinReferencingEffortPromoItem) {
                bindListReward(promotion, context)
            }
        }

        /**
         * Adds a single effort view. Its total and points stylers read the promotion itself, not a
         * monthly effort.
         */
        private fun bindFirstReward(promotion: PromoItem.MinReferencingPromoItem.MinReferencingSimplePromoItem, context: Context) {
            val itemTop = PromotionEffortView(context).apply {
                setupViews({
                    it.setImageResource(formatter.imageResourceFor(context, promotion.format))
                }, MinRefTotalStyler(promotion, this@MultiPromotionHolder, context),
                        MinRefPointsStyler(promotion, context), false)
            }
            // The safe call adds nothing when the layout has no layoutEfforts container.
            itemView.findViewById<LinearLayout>(ResourceIds.layoutEfforts)?.addView(itemTop)
        }

        /**
         * A null monthlyEfforts adds nothing. Otherwise each effort becomes one view, in list
         * order.
         */
        private fun bindListReward(promotion: PromoItem.MinReferencingPromoItem.MinReferencingEffortPromoItem, context: Context) {
            promotion.monthlyEfforts?.forEach {
                itemView.findViewById<LinearLayout>(ResourceIds.layoutEfforts)?.addView(createGiftView(promotion, context, it))
            }
        }

        private fun bindBanner(promotion: PromoItem.MinReferencingPromoItem, context: Context) {
            // The when checks active first, so active wins over showEfforts. With active true, the
            // banner shows the visibility-kit text whatever showEfforts is. With active false or
            // null and showEfforts true, it shows the online-order text. Otherwise the banner is
            // hidden and the method returns before touching the text.
            val bannerTextResId = when {
                promotion.active == true -> R.string.promotionsListItem_visibilityKitBanner_upper
                promotion.showEfforts == true -> R.string.common_onlineOrder_upper
                else -> {
                    itemView.findViewById<TextView>(ResourceIds.textBanner).hide()
                    return
                }
            }
            itemView.findViewById<TextView>(ResourceIds.textBanner).run {
                text = context.getString(bannerTextResId)
                show()
            }
        }

        /**
         * Same order as the other row holders: icon, texts, then titles, reward views and banner
         * when a context exists, then the click listener with the bind-time position.
         */
        override fun bindPromotion(promotion: PromoItem.MinReferencingPromoItem, position: Int) {
            // Set the icon
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).run {
                imageLoader.load(this,
                        promotion.title, 50)
            }
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = promotion.subtitle
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = promotion.footer

            itemView.context?.let { context ->
                bindTitles(promotion, context)
                bindRewardItem(promotion, context)
                bindBanner(promotion, context)
            }

            itemView.setOnClickListener {
                onPromotionClicked(promotion, position)
            }
        }
    }

    /**
     * Binds a MinMaxPromoItem into row_promotion. It shows a title that ends in startValue and
     * always exactly two effort views built from the same promotion.
     */
    class DoubleRewardHolder(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            private val onPromotionClicked: (promotion: PromoItem, position: Int) -> Unit
    ) : PromotionViewHolder2<PromoItem.MinMaxPromoItem>(parent, R.layout.row_promotion, imageLoader) {

        override fun onRecycle() {
            // Intentionally left blank
        }

        /**
         * Clearing layoutEfforts matters here, because bindTwoGifts adds two views on every bind.
         * Without the clear, a rebind would show four.
         */
        override fun clearViews() {
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = null
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = null
            itemView.findViewById<View>(ResourceIds.layoutRewardTitle).run {
                findViewById<TextView>(R.id.textFirstLine)?.text = null
                findViewById<TextView>(R.id.textSecondLine)?.text = null
            }
            itemView.findViewById<LinearLayout>(ResourceIds.layoutEfforts).removeAllViews()
            itemView.findViewById<TextView>(ResourceIds.textBanner).run {
                text = null
                hide()
            }
            itemView.setOnClickListener { }
        }

        /**
         * Line one is the add-until text and line two is startValue followed by the points label,
         * in the bold style with the Pelrevia-Bold font. With startValue 1200, line two reads
         * "1200 " plus the points text.
         */
        private fun bindTitles(context: Context, promotion: PromoItem.MinMaxPromoItem) {
            val titleContainer = itemView.findViewById<View>(ResourceIds.layoutRewardTitle)
            titleContainer.findViewById<TextView>(R.id.textFirstLine)?.let {
                TextStyler.setTextStyle(it, context.getString(R.string.promos_effort_add_until),
                        "fonts/SF-Regular.ttf", R.style.PromoListItemTitleRewardFirstLineNormal)
            }
            titleContainer.findViewById<TextView>(R.id.textSecondLine)?.let {
                TextStyler.setTextStyle(it,
                        "${promotion.startValue} ${context.getString(R.string.common_points_upper)}",
                        "fonts/Pelrevia-Bold.ttf",
                        R.style.PromoListItemTitleRewardSecondLineBold  )
            }
        }

        /**
         * The two views pair their stylers crosswise. The first view takes the month styler with
         * the second-points styler, and the second takes the total styler with the first-points
         * styler. They are added in that order, so the month view sits above the total view.
         */
        private fun bindTwoGifts(promotion: PromoItem.MinMaxPromoItem, context: Context) {
            val itemOne =  PromotionEffortView(context).apply {
                setupViews({
                    it.setImageResource(formatter.imageResourceFor(context, promotion.format))
                }, MinMaxMonthStyler(promotion, this@DoubleRewardHolder, context),
                        MinMaxSecondPointsStyler(promotion, context), false)
            }
            val itemTwo =  PromotionEffortView(context).apply {
                setupViews({
                    it.setImageResource(formatter.imageResourceFor(context, promotion.format))
                }, MinMaxTotalStyler(promotion, this@DoubleRewardHolder, context),
                        MinMaxFirstPointsStyler(promotion, context), false)
            }
            itemView.findViewById<LinearLayout>(ResourceIds.layoutEfforts)?.addView(itemOne)
            itemView.findViewById<LinearLayout>(ResourceIds.layoutEfforts)?.addView(itemTwo)
        }

        /**
         * The banner is visible only when active is exactly true, and its text is set either way.
         */
        private fun bindBanner(context: Context, promotion: PromoItem.MinMaxPromoItem) {
            itemView.findViewById<TextView>(ResourceIds.textBanner).run {
                text = context.getString(R.string.promotionsListItem_visibilityKitBanner_upper)
                if (promotion.active == true) {
                    show()
                } else {
                    hide()
                }
            }
        }

        /**
         * Binds the icon and texts, then, given a context, the titles, the two effort views and
         * the banner, and finally the click listener.
         */
        override fun bindPromotion(promotion: PromoItem.MinMaxPromoItem, position: Int) {
            // Set the icon
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).run {
                imageLoader.load(this,
                        promotion.title, 50)
            }
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = promotion.subtitle
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = promotion.footer

            itemView.context?.let { context ->
                bindTitles(context, promotion)

                bindTwoGifts(promotion, context)

                bindBanner(context, promotion)
            }

            itemView.setOnClickListener {
                onPromotionClicked(promotion, position)
            }
        }
    }

    /**
     * Binds a LoyaltyPromoItem into row_promotion. It shows an earn-points title, one effort view
     * and the same active-driven banner as the other row holders.
     */
    class SubscriptionHolder(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            private val onPromotionClicked: (promotion: PromoItem, position: Int) -> Unit
    ) : PromotionViewHolder2<PromoItem.LoyaltyPromoItem>(parent, R.layout.row_promotion, imageLoader) {

        override fun onRecycle() {
            // Intentionally left blank
        }

        /**
         * Empties layoutEfforts so that bindGift's single view doesn't follow the one from an
         * earlier bind.
         */
        override fun clearViews() {
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = null
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = null
            itemView.findViewById<View>(ResourceIds.layoutRewardTitle).run {
                findViewById<TextView>(R.id.textFirstLine)?.text = null
                findViewById<TextView>(R.id.textSecondLine)?.text = null
            }
            itemView.findViewById<LinearLayout>(ResourceIds.layoutEfforts).removeAllViews()
            itemView.findViewById<TextView>(ResourceIds.textBanner).run {
                text = null
                hide()
            }
            itemView.setOnClickListener { }
        }

        /**
         * The banner shows only when active is exactly true. A null active hides it just as false
         * does.
         */
        private fun bindBanner(context: Context, promotion: PromoItem.LoyaltyPromoItem) {
            itemView.findViewById<TextView>(ResourceIds.textBanner).run {
                text = context.getString(R.string.promotionsListItem_visibilityKitBanner_upper)
                if (promotion.active == true) {
                    show()
                } else {
                    hide()
                }
            }
        }

        /**
         * Line one is the earn-points text in bold. Line two places the points value between the
         * while label and the months label. With points 6, it reads the while text, " 6 ", then
         * the months text. It is drawn in the tractorRed color with the Pelrevia-Regular font.
         */
        private fun bindTitles(context: Context, promotion: PromoItem.LoyaltyPromoItem) {
            val titleContainer = itemView.findViewById<View>(ResourceIds.layoutRewardTitle)
            titleContainer.findViewById<TextView>(R.id.textFirstLine)?.let {
                TextStyler.setTextStyle(it, context.getString(R.string.promos_effort_earn_points),
                        "fonts/SF-Bold.ttf", R.style.PromoListItemTitleRewardFirstLineBold)
            }
            titleContainer.findViewById<TextView>(R.id.textSecondLine)?.let {
                TextStyler.setStyledText(it,
                        "${context.getString(R.string.common_while_upper)} ${promotion.points} ${context.getString(R.string.common_months_upper)}",
                        "fonts/Pelrevia-Regular.ttf",
                        R.style.PromoListItemTitleRewardSecondLineNormal, R.color.tractorRed)

            }
        }

        /**
         * Adds one effort view. The buy-effort styler gets the context, this holder and the
         * promotion, and the every-month styler gets only the context.
         */
        private fun bindGift(context: Context, promotion: PromoItem.LoyaltyPromoItem) {
            val giftView = PromotionEffortView(context).apply {
                setupViews({
                    it.setImageResource(
                            formatter.imageResourceFor(context, promotion.format)
                    )
                }, LoyaltyBuyEffortStyler(context, this@SubscriptionHolder, promotion),
                        LoyaltyEveryMonthStyler(context), false)
            }
            itemView.findViewById<LinearLayout>(ResourceIds.layoutEfforts)?.addView(giftView)
        }

        /**
         * The banner is bound before the titles here. The two touch separate views, so the order
         * doesn't change the result.
         */
        override fun bindPromotion(promotion: PromoItem.LoyaltyPromoItem, position: Int) {
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).run {
                imageLoader.load(this, promotion.title, 50)
            }
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = promotion.subtitle
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = promotion.footer

            itemView.context?.let { context ->
                bindBanner(context, promotion)
                bindTitles(context, promotion)
                bindGift(context, promotion)
            }

            itemView.setOnClickListener {
                onPromotionClicked(promotion, position)
            }
        }

    }

    /** HOLDERS FOR CONTEST/SWEEPSTAKES PROMOS **/

    class WinnerTimeHolder(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            private val onPromotionClicked: (promotion: PromoItem, position: Int) -> Unit
    ) : PromotionViewHolder2<PromoItem.WinnerTimePromoItem>(parent, R.layout.dialog_promotion_gift_request, imageLoader) {

        override fun onRecycle() {
            // Intentionally left blank
        }

        /**
         * Saved once, when the holder is built and before any bind, so this is the inflated
         * layout's own background. clearViews makes a new drawable from this state for each reset,
         * so the row never shares one drawable instance with a colored bind. A layout without a
         * background yields null, and clearViews then sets no background.
         */
        private val defaultBackground =
            itemView.findViewById<ConstraintLayout>(ResourceIds.layoutPromoBackground).background?.constantState
        /**
         * The title's original color list, saved before applyColors can overwrite it, so that
         * clearViews can put it back.
         */
        private val defaultTitleColors = itemView.findViewById<TextView>(ResourceIds.textTitle).textColors

        /**
         * The image, subtitle, title and colors are reset here. Gift views stay as bindPromotion
         * last set them.
         */
        override fun clearViews() {
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = null
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = null
            // newDrawable gives a fresh drawable each time, so the row doesn't reuse the one whose
            // color setBackgroundColor changed.
            itemView.findViewById<ConstraintLayout>(ResourceIds.layoutPromoBackground).background =
                defaultBackground?.newDrawable()
            itemView.findViewById<TextView>(ResourceIds.textTitle).setTextColor(defaultTitleColors)
        }

        /**
         * Each raw value goes through ColorParser and then Color.parseColor. If ColorParser
         * returns a string that parseColor can't read, parseColor throws IllegalArgumentException
         * and the rest of bindPromotion does not run.
         */
        private fun applyColors(background: String, textColor: String) {
            itemView.findViewById<ConstraintLayout>(ResourceIds.layoutPromoBackground).setBackgroundColor(
                Color.parseColor(ColorParser.backgroundColor(background))
            )
            itemView.findViewById<TextView>(ResourceIds.textTitle).setTextColor(
                Color.parseColor(ColorParser.textColor(textColor))
            )
        }

        /**
         * The icon comes from title and textTitle gets footer. The colors come from startTime and
         * endTime. Gift views are bound next, then the click listener and the gift-list touch
         * listener.
         */
        override fun bindPromotion(promotion: PromoItem.WinnerTimePromoItem, position: Int) {
            // Set the icon
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).run {
                imageLoader.load(this,
                    promotion.title, 50)
            }
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = promotion.subtitle
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = promotion.footer

            // startTime is used as the background value and endTime as the text color. Both must
            // be non-null before either is applied. Otherwise the row keeps the colors that
            // clearViews restored.
            promotion.startTime?.let { startTime ->
                promotion.endTime?.let { textColor ->
                    applyColors(startTime, textColor)
                }
            }

            // Gift views are bound only when the row has a context and promotion.promo.gifts is
            // non-null.
            itemView.context?.let { context ->

                promotion.promo?.gifts?.let { gifts ->
                    when {
                        // Picks a layout from the gift count. Exactly one gift shows a circular
                        // image and its name. Two or more show a horizontal list.
                        gifts.isNotEmpty() -> {
                            // Inside the non-empty branch, size < 2 can only mean one gift, so
                            // gifts[0] is always present here.
                            when (gifts.size < 2) {
                                true -> {
                                    // The list is hidden first, so a row that showed several gifts
                                    // last time shows only the single image and name now.
                                    itemView.findViewById<RecyclerView>(ResourceIds.gift_list).hide()
                                    itemView.findViewById<ImageView>(ResourceIds.gift_image).also {
                                        it.show()
                                        // The first gift's photo is loaded in circular form, with
                                        // 45 passed to the loader.
                                        imageLoader.loadCircular(
                                            it,
                                            gifts[0].photo,
                                            45
                                        )
                                    }
                                    // The gift name goes into the single-gift description view,
                                    // which the multi-gift branch hides.
                                    itemView.findViewById<TextView>(ResourceIds.textPrizeDescriptionn).also {
                                        it.show()
                                        it.text = gifts[0].name
                                    }
                                }
                                else -> {
                                    // With three gifts, for example, the list is shown with all
                                    // three cards, and the single image and description are
                                    // hidden.
                                    itemView.findViewById<RecyclerView>(ResourceIds.gift_list).also {
                                        it.show()
                                        itemView.findViewById<ImageView>(ResourceIds.gift_image).hide()
                                        itemView.findViewById<TextView>(ResourceIds.textPrizeDescriptionn).hide()
                                        // A new adapter and a new horizontal layout manager are
                                        // set on every bind, so the list always reflects this
                                        // bind's gifts.
                                        it.adapter =
                                            PrizeCardAdapter(gifts, imageLoader)
                                        it.layoutManager =
                                            LinearLayoutManager(
                                                context,
                                                LinearLayoutManager.HORIZONTAL,
                                                false
                                            )
                                    }
                                }
                            }
                        }
                        else -> {
                            // An empty gift list hides all three gift views. A null promo or
                            // null gifts skips the whole block, so none of the three views is
                            // touched.
                            itemView.findViewById<RecyclerView>(ResourceIds.gift_list).hide()
                            // Hiding the image as well keeps a single-gift layout from an earlier
                            // bind from showing.
                            itemView.findViewById<ImageView>(ResourceIds.gift_image).hide()
                            itemView.findViewById<TextView>(ResourceIds.textPrizeDescriptionn).hide()
                        }
                    }
                }
            }

            // A tap on the row reports this promotion with the bind-time position.
            itemView.setOnClickListener {
                onPromotionClicked(promotion, position)
            }

            // Swaps the gift list's touch listener through the base helper, so each rebind leaves
            // exactly one listener. It is installed even when the list is hidden or was never
            // bound.
            itemView.findViewById<RecyclerView>(ResourceIds.gift_list).replaceGiftTouchListener(
                RecyclerTouchListener(
                    itemView.context,
                    itemView.findViewById(ResourceIds.gift_list),
                    object : RecyclerTouchListener.OnItemClickListener {
                        // This position parameter shadows the bind's position. A tap on a gift
                        // reports the position that RecyclerTouchListener gives for that gift, not
                        // the row's position.
                        override fun onItemClick(view: View, position: Int) {
                            onPromotionClicked(promotion, position)
                        }

                        // A long press reports the same thing as a tap: this promotion with the
                        // gift position.
                        override fun onItemLongClick(view: View?, position: Int) {
                            onPromotionClicked(promotion, position)
                        }

                    })
            )
        }
    }

    class GiftListHolder(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            private val onPromotionClicked: (promotion: PromoItem, position: Int) -> Unit
    ) : PromotionViewHolder2<PromoItem.ContestPromoItem>(parent, R.layout.dialog_promotion_gift_request, imageLoader) {

        override fun onRecycle() {
            // Intentionally left blank
        }

        /**
         * The layout's own background state, captured at construction before applyColors can run.
         * clearViews rebuilds from it.
         */
        private val defaultBackground =
            itemView.findViewById<ConstraintLayout>(ResourceIds.layoutPromoBackground).background?.constantState
        /**
         * The layout's title colors, kept so that clearViews can undo applyColors.
         */
        private val defaultTitleColors = itemView.findViewById<TextView>(ResourceIds.textTitle).textColors

        /**
         * Resets the icon, texts, background and title color. The gift views and the gift-list
         * touch listener stay as the last bind left them, until bindPromotion replaces them.
         */
        override fun clearViews() {
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = null
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = null
            itemView.findViewById<ConstraintLayout>(ResourceIds.layoutPromoBackground).background =
                defaultBackground?.newDrawable()
            itemView.findViewById<TextView>(ResourceIds.textTitle).setTextColor(defaultTitleColors)
        }

        /**
         * Same conversion as the other contest holders. An unreadable color string makes
         * Color.parseColor throw, and the rest of the bind is skipped.
         */
        private fun applyColors(background: String, textColor: String) {
            itemView.findViewById<ConstraintLayout>(ResourceIds.layoutPromoBackground).setBackgroundColor(
                Color.parseColor(ColorParser.backgroundColor(background))
            )
            itemView.findViewById<TextView>(ResourceIds.textTitle).setTextColor(
                Color.parseColor(ColorParser.textColor(textColor))
            )
        }

        /**
         * Binds a ContestPromoItem. The icon comes from endValue and textTitle gets middleValue.
         * This holder installs the touch listener before binding the gifts, while WinnerTimeHolder
         * does it after. The listener doesn't depend on the gift views, so the order doesn't
         * matter.
         */
        override fun bindPromotion(promotion: PromoItem.ContestPromoItem, position: Int) {
            // Set the icon
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).run {
                imageLoader.load(this,
                    promotion.endValue, 50)
            }
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = promotion.subtitle
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = promotion.middleValue

            // Colors change only when both format and title are non-null; format is the background
            // and title the text color. Otherwise the layout's colors, restored by clearViews, stay.
            promotion.format?.let { background ->
                promotion.title?.let { textColor ->
                    applyColors(background, textColor)
                }
            }

            itemView.setOnClickListener {
                onPromotionClicked(promotion, position)
            }

            // Only one listener stays on gift_list across rebinds. Its callbacks report the
            // promotion with the tapped gift's position, not the row's.
            itemView.findViewById<RecyclerView>(ResourceIds.gift_list).replaceGiftTouchListener(
                RecyclerTouchListener(
                    itemView.context,
                    itemView.findViewById(ResourceIds.gift_list),
                    object : RecyclerTouchListener.OnItemClickListener {
                        // The shadowing position is the gift's position within gift_list.
                        override fun onItemClick(view: View, position: Int) {
                            onPromotionClicked(promotion, position)
                        }

                        override fun onItemLongClick(view: View?, position: Int) {
                            onPromotionClicked(promotion, position)
                        }

                    })
            )

            // Same three cases as WinnerTimeHolder. Non-empty gifts give one image and name for a
            // single gift, or a horizontal list for two or more, and an empty list hides all three
            // views. A null promo or null gifts leaves them untouched.
            itemView.context?.let { context ->

                promotion.promo?.gifts?.let { gifts ->
                    when {
                        gifts.isNotEmpty() -> {
                            // This test can only be true for exactly one gift, because the
                            // enclosing branch already excludes an empty list.
                            when (gifts.size < 2) {
                                true -> {
                                    itemView.findViewById<RecyclerView>(ResourceIds.gift_list).hide()
                                    itemView.findViewById<ImageView>(ResourceIds.gift_image).also {
                                        it.show()
                                        imageLoader.loadCircular(
                                            it,
                                            gifts[0].photo,
                                            45
                                        )
                                    }
                                    itemView.findViewById<TextView>(ResourceIds.textPrizeDescriptionn).also {
                                        it.show()
                                        it.text = gifts[0].name
                                    }
                                }
                                else -> {
                                    // The adapter and the layout manager are rebuilt on every bind
                                    // with this promotion's gifts.
                                    itemView.findViewById<RecyclerView>(ResourceIds.gift_list).also {
                                        it.show()
                                        itemView.findViewById<ImageView>(ResourceIds.gift_image).hide()
                                        itemView.findViewById<TextView>(ResourceIds.textPrizeDescriptionn).hide()
                                        it.adapter =
                                            PrizeCardAdapter(gifts, imageLoader)
                                        it.layoutManager =
                                            LinearLayoutManager(
                                                context,
                                                LinearLayoutManager.HORIZONTAL,
                                                false
                                            )
                                    }
                                }
                            }
                        }
                        else -> {
                            // An empty gift list hides the list, the single image and the
                            // description alike.
                            itemView.findViewById<RecyclerView>(ResourceIds.gift_list).hide()
                            itemView.findViewById<ImageView>(ResourceIds.gift_image).hide()
                            itemView.findViewById<TextView>(ResourceIds.textPrizeDescriptionn).hide()
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds a DefaultPromoItem into the contest layout. It always applies colors, so a null format
     * or title doesn't skip the call the way it does in GiftListHolder.
     */
    class GiftBannerHolder(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            private val onPromotionClicked: (promotion: PromoItem, position: Int) -> Unit
    ) : PromotionViewHolder2<PromoItem.DefaultPromoItem>(parent, R.layout.dialog_promotion_gift_request, imageLoader) {

        override fun onRecycle() {
            // Intentionally left blank
        }

        /**
         * Resets only the icon and the two texts. The background, the title color, the gift views
         * and the touch listener stay as the last bind set them, and the next bindPromotion
         * overwrites the colors, the listener and any gifts present.
         */
        override fun clearViews() {
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = null
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = null
        }

        /**
         * Converts both values through ColorParser and Color.parseColor. A string that parseColor
         * can't read throws IllegalArgumentException out of bindPromotion.
         */
        private fun applyColors(background: String, textColor: String) {
            itemView.findViewById<ConstraintLayout>(ResourceIds.layoutPromoBackground).setBackgroundColor(
                Color.parseColor(ColorParser.backgroundColor(background))
            )
            itemView.findViewById<TextView>(ResourceIds.textTitle).setTextColor(
                Color.parseColor(ColorParser.textColor(textColor))
            )
        }

        /**
         * The icon comes from endValue and textTitle gets middleValue, as in GiftListHolder. The
         * colors, the click listener, the touch listener and the gifts follow in that order.
         */
        override fun bindPromotion(promotion: PromoItem.DefaultPromoItem, position: Int) {
            // Set the icon
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).run {
                imageLoader.load(this,
                    promotion.endValue, 50)
            }
            itemView.findViewById<TextView>(ResourceIds.textSubtitle).text = promotion.subtitle
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = promotion.middleValue

            // A null format or title is replaced with an empty string before it reaches
            // ColorParser, so applyColors runs on every bind.
            applyColors(promotion.format ?: "", promotion.title ?: "")

            itemView.setOnClickListener {
                onPromotionClicked(promotion, position)
            }

            // Replaces the previous gift-list listener, so repeated binds keep a single one. Its
            // callbacks pass the tapped gift's position.
            itemView.findViewById<RecyclerView>(ResourceIds.gift_list).replaceGiftTouchListener(
                RecyclerTouchListener(
                    itemView.context,
                    itemView.findViewById(ResourceIds.gift_list),
                    object : RecyclerTouchListener.OnItemClickListener {
                        // This position shadows the row position, so it is the gift's index as
                        // RecyclerTouchListener reports it.
                        override fun onItemClick(view: View, position: Int) {
                            onPromotionClicked(promotion, position)
                        }

                        override fun onItemLongClick(view: View?, position: Int) {
                            onPromotionClicked(promotion, position)
                        }

                    })
            )

            // The gift area follows the same rules as the other contest holders. It needs a
            // context and non-null gifts, shows one gift as an image and name or several as a
            // horizontal list, and hides everything for an empty list.
            itemView.context?.let { context ->

                promotion.promo?.gifts?.let { gifts ->
                    when {
                        gifts.isNotEmpty() -> {
                            // Only true for a single gift, since the empty case has already been
                            // split off.
                            when (gifts.size < 2) {
                                true -> {
                                    itemView.findViewById<RecyclerView>(ResourceIds.gift_list).hide()
                                    itemView.findViewById<ImageView>(ResourceIds.gift_image).also {
                                        it.show()
                                        imageLoader.loadCircular(
                                            it,
                                            gifts[0].photo,
                                            45
                                        )
                                    }
                                    itemView.findViewById<TextView>(ResourceIds.textPrizeDescriptionn).also {
                                        it.show()
                                        it.text = gifts[0].name
                                    }
                                }
                                else -> {
                                    // The adapter and the horizontal layout manager are recreated
                                    // on each bind from this promotion's gifts.
                                    itemView.findViewById<RecyclerView>(ResourceIds.gift_list).also {
                                        it.show()
                                        itemView.findViewById<ImageView>(ResourceIds.gift_image).hide()
                                        itemView.findViewById<TextView>(ResourceIds.textPrizeDescriptionn).hide()
                                        it.adapter =
                                            PrizeCardAdapter(gifts, imageLoader)
                                        it.layoutManager =
                                            LinearLayoutManager(
                                                context,
                                                LinearLayoutManager.HORIZONTAL,
                                                false
                                            )
                                    }
                                }
                            }
                        }
                        else -> {
                            // An empty list hides all three gift views, and their previous content
                            // stays in them while hidden.
                            itemView.findViewById<RecyclerView>(ResourceIds.gift_list).hide()
                            itemView.findViewById<ImageView>(ResourceIds.gift_image).hide()
                            itemView.findViewById<TextView>(ResourceIds.textPrizeDescriptionn).hide()
                        }
                    }
                }
            }
        }
    }

    /** HOLDERS FOR MICROPLAN **/

    class MicroplanHolder(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            private val onPromotionClicked: (promotion: PromoItem, position: Int) -> Unit
    ) : PromotionViewHolder2<PromoItem.MicroplanPromoItem>(parent, R.layout.row_promotion_microplan, imageLoader) {

        /**
         * Left empty, as in every holder here.
         */
        override fun onRecycle() {
            // Intentionally left blank
        }

        /**
         * Clears and hides all three challenge slots. bindPromotion shows only the slots it fills,
         * so after this reset a promotion with fewer challenges leaves the rest hidden. It also
         * clears the two extra-points lines and the banner and sets an empty click listener.
         */
        override fun clearViews() {
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = null
            itemView.findViewById<TextView>(ResourceIds.textBanner).run {
                text = null
                hide()
            }
            itemView.setOnClickListener { }
            // The safe calls skip a line that the extra-points layout doesn't contain.
            itemView.findViewById<View>(ResourceIds.layoutExtraPoints).run {
                findViewById<TextView>(R.id.textFirstLine)?.text = null
                findViewById<TextView>(R.id.textSecondLine)?.text = null
            }
            clearChallenge(itemView.findViewById(ResourceIds.layoutChallenge1))
            clearChallenge(itemView.findViewById(ResourceIds.layoutChallenge2))
            clearChallenge(itemView.findViewById(ResourceIds.layoutChallenge3))
        }

        /**
         * Unlike the other banners, this one is driven by available, not active. It shows only
         * when available is exactly true.
         */
        private fun bindBanner(context: Context, promotion: PromoItem.MicroplanPromoItem) {
            itemView.findViewById<TextView>(ResourceIds.textBanner).run {
                text = context.getString(R.string.promotionsListItem_visibilityKitBanner_upper)
                if (promotion.available == true) {
                    show()
                } else {
                    hide()
                }
            }
        }

        /**
         * Fills one challenge slot from a PromoModel. A null reward returns at once and leaves the
         * slot as clearViews left it, hidden and empty.
         */
        private fun bindChallenge(
                challenge: PromoModel,
                view: View,
                context: Context
        ) {
            val reward = challenge.reward ?: return
            // A local PriceFormatter that shadows the holder's formatter field. Only formatAmount
            // is called on it.
            val formatter = PriceFormatter()
            // XY and XYZ rewards are checked before the discount type, so a reward flagged as both
            // shows the gift form. For XY with firstGiftAmount 2, the reward text is "2 " plus the
            // amount that formatAmount returns for the challenge's formatType, and the unit is the
            // gift label. A discount shows discountText with the unit "DTO". Any other type gets
            // empty texts, but the slot is still shown.
            val (gift, unit) = when {
                reward.isTypeXy || reward.isTypeXyz -> {
                    "${reward.firstGiftAmount} " + formatter.formatAmount(
                        context,
                        challenge.formatType,
                        reward.firstGiftAmount
                    ) to context.getString(R.string.common_gift_upper)
                }
                reward.isDiscountType -> {
                    reward.discountText to "DTO"
                }
                else -> {
                    "" to ""
                }
            }

            // The label is the upper-case challenge text, a space and the challenge's order value.
            // An order of 1 gives the challenge text followed by " 1".
            view.findViewById<TextView>(R.id.textChallenge).text =
                context.getString(R.string.common_challenge_upper) + " ${challenge.order}"

            view.findViewById<TextView>(R.id.textReward).text = gift
            view.findViewById<TextView>(R.id.textUnit).text = unit
            // The slot becomes visible only once its three texts are set.
            view.show()
        }

        /**
         * Empties and hides a slot. bindChallenge is the only code here that makes a slot visible
         * again.
         */
        private fun clearChallenge(view: View) {
            view.findViewById<TextView>(R.id.textChallenge).text = null
            view.findViewById<TextView>(R.id.textReward).text = null
            view.findViewById<TextView>(R.id.textUnit).text = null
            view.hide()
        }


        /**
         * Here textTitle gets subtitle, and the icon loads from title. The banner, the click
         * listener, up to three challenge slots and the extra-points block follow in that order.
         */
        override fun bindPromotion(promotion: PromoItem.MicroplanPromoItem, position: Int) {
            // Set the icon
            itemView.findViewById<ImageView>(ResourceIds.imagePromo).run {
                imageLoader.load(this,
                    promotion.title, 50)
            }
            itemView.findViewById<TextView>(ResourceIds.textTitle).text = promotion.subtitle

            // Only the banner waits on a non-null context. The challenge and extra-points code
            // below reads itemView.context directly.
            itemView.context?.let { context ->
                bindBanner(context, promotion)
            }

            itemView.setOnClickListener {
                onPromotionClicked(promotion, position)
            }

            // Challenges map to fixed slots by index, and any beyond the third are ignored. With
            // two promos, slots one and two are bound and slot three stays hidden from clearViews.
            // A null or empty list binds none.
            promotion.promos?.let { promos ->
                if (promos.isNotEmpty()) {
                    bindChallenge(promos[0], itemView.findViewById(ResourceIds.layoutChallenge1), itemView.context)
                }
                if (promos.size >= 2) {
                    bindChallenge(promos[1], itemView.findViewById(ResourceIds.layoutChallenge2), itemView.context)
                }
                if (promos.size >= 3) {
                    bindChallenge(promos[2], itemView.findViewById(ResourceIds.layoutChallenge3), itemView.context)
                }
            }

            // Any nonzero days value, negative ones included, shows the extra-points block. With
            // days 200, the bold line reads "200 " plus the points label. A zero hides the block.
            if (promotion.days != 0) {
                val rewardView = itemView.findViewById<View>(ResourceIds.layoutExtraPoints)
                rewardView.show()

                // Line one gets the sum label in the bold first-line style, and the number itself
                // goes into the separate textFirstLineBold view.
                val sumStr = itemView.context.getString(R.string.common_sum_upper)
                rewardView.findViewById<TextView>(R.id.textFirstLine).run {
                    TextStyler.setTextStyle(this, sumStr, "fonts/SF-Regular.ttf",
                        R.style.PromoListItemTitleRewardFirstLineBold)
                }
                rewardView.findViewById<TextView>(R.id.textFirstLineBold).run {
                    text = "${promotion.days} ${itemView.context.getString(R.string.common_points_upper)}"
                }
                // Line two is the extra label, drawn in tractorRed with the Pelrevia-Regular font.
                rewardView.findViewById<TextView>(R.id.textSecondLine).run {
                    TextStyler.setStyledText(
                        this,
                        itemView.context.getString(R.string.common_extra_upper),
                        "fonts/Pelrevia-Regular.ttf",
                        R.style.PromoListItemTitleRewardSecondLineNormal,
                        R.color.tractorRed
                    )
                }
            } else {
                // The block is hidden explicitly on this path, because clearViews empties its text
                // lines but doesn't hide it.
                itemView.findViewById<View>(ResourceIds.layoutExtraPoints).hide()
            }
        }
    }

}
