/*
 * Renders the rows of a promotions list. Each nested holder inflates a row layout, fills it from
 * one kind of Promotion, and reports taps back through an onPromotionClicked callback with the
 * promotion and a position. The sealed base supplies inflation, a shared PriceFormatter, status
 * dimming and the gift-list touch-listener swap, and each subclass implements bind, clearContent
 * and onDetach. Row-style holders append PromotionEffortView children to lytPrizes, each set up
 * from an image lambda, two binders and a current flag. Gift-style holders switch between a single
 * gift image and a horizontal PrizeCardAdapter list. Because bind only appends prize views and
 * only adds some drawables and colours, clearContent has to run before a holder is bound again so
 * leftovers do not stack.
 */
package app.promos.completed

import promo.ui.PrizeCardAdapter
import promo.ui.RecyclerTouchListener
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model4.PromoModel
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import es.pelrevia.rentabilibar.presentation.widget.PromotionEffortView
import app.view.ext.ColorParser
import app.view.ext.hide
import app.view.ext.setPrefixSuffixText
import app.view.ext.setStyledText
import app.view.ext.show
import formatter.PriceFormatter
import app.promo.ui.Promotion

/**
 * Generic over the bound promotion type with in-variance, so a holder typed for a supertype can be
 * used where one for a subtype is expected. The row view is inflated from the parent's context
 * with attachToRoot false, which leaves attaching it to RecyclerView. The layout argument is a
 * layout resource id chosen by each subclass, and imageLoader is shared with subclasses for the
 * main and gift images.
 */
sealed class PromotionViewHolder<in T : Promotion>(
    group: ViewGroup,
    layout: Int,
    protected val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(layout, group, false)) {

    /**
     * One formatter instance per holder. The nested holders call its getPrizeIcon to pick the
     * drawable for each prize view's image.
     */
    val resourceMapper = PriceFormatter()

    // Efforts that have not started yet are shown dimmed.
    fun getStatusAlpha(status: Promotion.PeriodStatus): Float = when (status) {
        // The when has no else, so a new PeriodStatus value needs its own branch here before this
        // compiles. Example: a FUTURE effort gets 0.5, so its icon draws at half opacity, while
        // PAST and CURRENT both get 1.0.
        Promotion.PeriodStatus.PAST, Promotion.PeriodStatus.CURRENT -> 1.0f
        Promotion.PeriodStatus.FUTURE -> 0.5f
    }

    /**
     * Passed as the last setupViews argument, so only an effort in the CURRENT period is flagged;
     * PAST and FUTURE both give false.
     */
    protected fun isCurrent(status: Promotion.PeriodStatus): Boolean = status == Promotion.PeriodStatus.CURRENT

    /**
     * Fills the already inflated row for one promotion. Every holder forwards position unchanged
     * to onPromotionClicked from its row click. Holders that append child views rely on
     * clearContent having run first.
     */
    abstract fun bind(promotion: T, position: Int)

    /**
     * The listener most recently installed by replaceGiftTouchListener. It is null until the first
     * bind of a gift holder, and the row and microplan holders never set it.
     */
    private var giftTouchListener: RecyclerTouchListener? = null

    /** Puts the listener on this row's gift list in place of the one its last bind put there. */
    protected fun RecyclerView.replaceGiftTouchListener(listener: RecyclerTouchListener) {
        // Removing the old listener first keeps exactly one listener on a recycled gift list.
        // Otherwise each rebind would add another, and one tap would fire callbacks for every
        // promotion this holder had shown.
        giftTouchListener?.let { removeOnItemTouchListener(it) }
        addOnItemTouchListener(listener)
        giftTouchListener = listener
    }

    /**
     * Every holder shown here implements this as a no-op.
     */
    abstract fun onDetach()

    /**
     * Resets what bind writes so a recycled holder starts from a blank row. The row holders also
     * empty lytPrizes, which their bind only appends to.
     */
    abstract fun clearContent()

    /**
     * Binds a Volumetry promotion into row_promotion: one prize view per monthly effort, a
     * summed-points title and a banner.
     */
    class PromotionWithPrizesHolder(
        parent: ViewGroup,
        imageLoader: ImageLoader,
        private val onPromotionClicked: (Promotion, Int) -> Unit
    ) : PromotionViewHolder<Promotion.Volumetry>(parent, R.layout.row_promotion, imageLoader) {

        // Clears texts, the image, the prize container, and the banner's drawable and visibility.
        // It also swaps the row click for an empty listener, so a recycled row cannot report the
        // previous promotion before it is bound again.
        override fun clearContent() {
            itemView.findViewById<ImageView>(R.id.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = null
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = null
            // The reward lines are looked up inside lytReward with nullable types, so a layout
            // without them is skipped rather than failing.
            itemView.findViewById<View>(R.id.lytReward)
                .findViewById<TextView?>(R.id.textFirstLine)?.text = null
            itemView.findViewById<View>(R.id.lytReward)
                .findViewById<TextView?>(R.id.textSecondLine)?.text = null
            // Drops the prize views added by the last bind; without this, the next bind would
            // append after them.
            itemView.findViewById<LinearLayout?>(R.id.lytPrizes)?.removeAllViews()
            itemView.findViewById<TextView>(R.id.textBanner).text = null
            itemView.findViewById<TextView>(R.id.textBanner)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            itemView.findViewById<TextView>(R.id.textBanner).hide()
            itemView.setOnClickListener { _ -> }
        }

        // Inside the context block the order is titles, then one prize view per effort appended in
        // list order, then the banner. A null efforts list adds no prize views.
        override fun bind(promotion: Promotion.Volumetry, position: Int) {
            // The promotion's name is what is handed to the loader as the image source.
            imageLoader.load(itemView.findViewById(R.id.imagePromo), promotion.name, 50)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = promotion.description
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = promotion.unit
            itemView.context?.let { context ->
                bindTitles(context, promotion)
                // Example: efforts PAST, CURRENT and FUTURE produce three views with alphas 1.0,
                // 1.0 and 0.5, and only the middle one is flagged current.
                promotion.efforts?.forEach { effort ->
                    itemView.findViewById<LinearLayout?>(R.id.lytPrizes)?.addView(
                        createPrizeView(promotion, context, effort)
                    )
                }
                bindBanner(context, promotion)
            }
            // The click reports this promotion with the adapter position that was given to bind,
            // captured when bind ran.
            itemView.setOnClickListener { dispatchClick(this, promotion, position, it) }
        }

        override fun onDetach() = Unit

        // The banner text is always set, but the check drawable and the visibility depend on
        // flags; a null flag counts as false because of the == true comparisons. Example: rounded
        // true and inclusive null give a hidden banner that still carries the check.
        private fun bindBanner(context: Context, promotion: Promotion.Volumetry) {
            itemView.findViewById<TextView>(R.id.textBanner)
                .text = context.getString(R.string.promotionsListItem_visibilityKitBanner_upper)
            if (promotion.rounded == true) {
                itemView.findViewById<TextView>(R.id.textBanner)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_on, 0)
            }
            if (promotion.inclusive == true) {
                itemView.findViewById<TextView>(R.id.textBanner).show()
            } else {
                itemView.findViewById<TextView>(R.id.textBanner).hide()
            }
        }

        // The first line joins the sum label as prefix with a suffix of the minimum and the points
        // label. Each part has its own style and font, and davy_grey is passed as the final colour
        // argument. The second line is the every-month label. The suffix begins with a space, so
        // for minimum 300 it reads as the label, then 300, then the points label, separated by
        // single spaces.
        private fun bindTitles(context: Context, promotion: Promotion.Volumetry) {
            itemView.findViewById<View>(R.id.lytReward).apply {
                findViewById<TextView?>(R.id.textFirstLine)?.let {
                    it.setPrefixSuffixText(
                        context.getString(R.string.common_sum_upper),
                        " ${promotion.minimum} ${context.getString(R.string.common_points_upper)}",
                        R.style.PromoListItemTitleRewardFirstLineNormal,
                        "fonts/SF-Regular.ttf",
                        R.style.PromoListItemTitleRewardFirstLineBold,
                        "fonts/SF-Bold.ttf",
                        R.color.davy_grey
                    )
                }
                findViewById<TextView?>(R.id.textSecondLine)?.let {
                    it.setStyledText(
                        context.getString(R.string.common_everyMonth_upper),
                        "fonts/SF-Regular.ttf",
                        R.style.PromoListItemTitleRewardSecondLineNormal
                    )
                }
            }
        }

        // Builds one effort view. The image lambda sets the prize icon and dims it by the effort's
        // status. ContestBinder and ContestTextBinder receive the effort and this holder, and
        // isCurrent supplies the current flag.
        private fun createPrizeView(
            promotion: Promotion.Volumetry,
            context: Context,
            effort: Promotion.MonthlyEffort
        ): PromotionEffortView =
            PromotionEffortView(context).apply {
                setupViews(
                    {
                        it.setImageResource(resourceMapper.getPrizeIcon(context, promotion.prize))
                        it.alpha = getStatusAlpha(effort.status)
                    },
                    ContestBinder(promotion, this@PromotionWithPrizesHolder, context, effort),
                    ContestTextBinder(effort, this@PromotionWithPrizesHolder),
                    isCurrent(effort.status)
                )
            }

        // Routes through the holder passed in, which at the call site in bind is always this
        // holder.
        private fun dispatchClick(
            it: PromotionWithPrizesHolder,
            promotion: Promotion.Volumetry,
            position: Int,
            view: View
        ) = it.onPromotionClicked(promotion, position)
    }

    /**
     * Binds a MinReferencing promotion into row_promotion. The subtype decides whether one prize
     * view or one per level is added, and the fixed flag separately decides the title layout.
     */
    class PromotionWithRewardHolder(
        parent: ViewGroup,
        imageLoader: ImageLoader,
        private val onPromotionClicked: (Promotion, Int) -> Unit
    ) : PromotionViewHolder<Promotion.MinReferencing>(parent, R.layout.row_promotion, imageLoader) {

        /**
         * Same reset as the volumetry holder. It matters here because bindBanner may set only the
         * drawable, only the text, or neither.
         */
        override fun clearContent() {
            itemView.findViewById<ImageView>(R.id.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = null
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = null
            itemView.findViewById<View>(R.id.lytReward)
                .findViewById<TextView?>(R.id.textFirstLine)?.text = null
            itemView.findViewById<View>(R.id.lytReward)
                .findViewById<TextView?>(R.id.textSecondLine)?.text = null
            itemView.findViewById<LinearLayout?>(R.id.lytPrizes)?.removeAllViews()
            itemView.findViewById<TextView>(R.id.textBanner).text = null
            itemView.findViewById<TextView>(R.id.textBanner)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            itemView.findViewById<TextView>(R.id.textBanner).hide()
            itemView.setOnClickListener { _ -> }
        }

        /**
         * Prize views are added before the banner is bound, unlike in the volumetry holder. The
         * three steps write to separate views, so the order does not change the result.
         */
        override fun bind(promotion: Promotion.MinReferencing, position: Int) {
            imageLoader.load(itemView.findViewById(R.id.imagePromo), promotion.name, 50)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = promotion.description
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = promotion.unit
            itemView.context?.let { context ->
                bindTitles(promotion, context)
                bindRewardItems(promotion, context)
                bindBanner(promotion, context)
            }
            itemView.setOnClickListener { dispatchClick(this, promotion, position, it) }
        }

        override fun onDetach() = Unit

        private fun bindBanner(
            reward: Promotion.MinReferencing,
            context: Context
        ) {
            // The check drawable is added when either strict or capped is true, regardless of
            // whether the banner ends up visible.
            if (reward.strict == true || reward.capped == true) {
                itemView.findViewById<TextView>(R.id.textBanner)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_on, 0)
            }
            // Inclusive takes precedence: with inclusive and rounded both true, the visibility-kit
            // text is shown and the online-order text never is. With neither flag set, the banner
            // is hidden and its text is left as clearContent set it.
            if (reward.inclusive == true) {
                itemView.findViewById<TextView>(R.id.textBanner).apply {
                    text = context.getString(R.string.promotionsListItem_visibilityKitBanner_upper)
                    show()
                }
            } else if (reward.rounded == true) {
                itemView.findViewById<TextView>(R.id.textBanner).apply {
                    text = context.getString(R.string.common_onlineOrder_upper)
                    show()
                }
            } else {
                itemView.findViewById<TextView>(R.id.textBanner).hide()
            }
        }

        private fun bindRewardItems(
            reward: Promotion.MinReferencing,
            context: Context
        ) {
            // Dispatches on the concrete subtype: a fixed referencing gets a single view, and a
            // levelled one gets one view per level.
            when (reward) {
                is Promotion.MinReferencing.MinReferencingFixed -> bindRewardItem(
                    reward,
                    context
                )
                is Promotion.MinReferencing.MinReferencingLevels -> bindRewardList(
                    reward,
                    context
                )
            }
        }

        private fun bindRewardItem(
            referencing: Promotion.MinReferencing.MinReferencingFixed,
            context: Context
        ) {
            // The single view passes false as its current flag and leaves the icon at full
            // opacity, because no effort status is consulted here. ReferencingAmountBinder gets
            // this holder, while ReferencingPointsBinder gets only the promotion and context.
            val prizeView = PromotionEffortView(context).apply {
                setupViews(
                    { it.setImageResource(resourceMapper.getPrizeIcon(context, referencing.prize)) },
                    ReferencingAmountBinder(referencing, this@PromotionWithRewardHolder, context),
                    ReferencingPointsBinder(referencing, context),
                    false
                )
            }
            // A layout without lytPrizes leaves the view built but never attached.
            itemView.findViewById<LinearLayout?>(R.id.lytPrizes)?.addView(prizeView)
        }

        /**
         * Null levels add nothing. Each level is a MonthlyEffort and gets a status-dimmed view,
         * like the volumetry efforts.
         */
        private fun bindRewardList(
            referencing: Promotion.MinReferencing.MinReferencingLevels,
            context: Context
        ) = referencing.levels?.forEach { effort ->
            itemView.findViewById<LinearLayout?>(R.id.lytPrizes)?.addView(
                createPrizeView(referencing, context, effort)
            )
        }

        private fun bindTitles(reward: Promotion.MinReferencing, context: Context) =
            itemView.findViewById<View>(R.id.lytReward).apply {
                // The fixed flag, not the subtype, picks the layout. True gives the same
                // prefix-suffix first line and every-month second line as the volumetry row. False
                // or null puts the sum label alone on the first line and moves the bold minimum
                // with the points label to the second. Example: fixed false and minimum 500 put
                // 500 and the points label on line two.
                if (reward.fixed == true) {
                    findViewById<TextView?>(R.id.textFirstLine)?.let {
                        it.setPrefixSuffixText(
                            context.getString(R.string.common_sum_upper),
                            " ${reward.minimum} ${context.getString(R.string.common_points_upper)}",
                            R.style.PromoListItemTitleRewardFirstLineNormal,
                            "fonts/SF-Regular.ttf",
                            R.style.PromoListItemTitleRewardFirstLineBold,
                            "fonts/SF-Bold.ttf",
                            R.color.davy_grey
                        )
                    }
                    findViewById<TextView?>(R.id.textSecondLine)?.let {
                        it.setStyledText(
                            context.getString(R.string.common_everyMonth_upper),
                            "fonts/SF-Regular.ttf",
                            R.style.PromoListItemTitleRewardSecondLineNormal
                        )
                    }
                } else {
                    findViewById<TextView?>(R.id.textFirstLine)?.let {
                        it.setStyledText(
                            context.getString(R.string.common_sum_upper),
                            "fonts/SF-Regular.ttf",
                            R.style.PromoListItemTitleRewardFirstLineNormal
                        )
                    }
                    findViewById<TextView?>(R.id.textSecondLine)?.let {
                        it.setStyledText(
                            "${reward.minimum} ${context.getString(R.string.common_points_upper)}",
                            "fonts/SF-Bold.ttf",
                            R.style.PromoListItemTitleRewardSecondLineBold
                        )
                    }
                }
            }

        /**
         * Same pattern as the volumetry prize view, but with ReferencingBinder and
         * ReferencingTextBinder. Both receive the level effort and this holder, and
         * ReferencingBinder also receives the whole levelled promotion.
         */
        private fun createPrizeView(
            reward: Promotion.MinReferencing.MinReferencingLevels,
            context: Context,
            effort: Promotion.MonthlyEffort
        ): PromotionEffortView =
            PromotionEffortView(context).apply {
                setupViews(
                    {
                        it.setImageResource(resourceMapper.getPrizeIcon(context, reward.prize))
                        it.alpha = getStatusAlpha(effort.status)
                    },
                    ReferencingBinder(
                        effort,
                        this@PromotionWithRewardHolder,
                        context,
                        reward
                    ),
                    ReferencingTextBinder(effort, this@PromotionWithRewardHolder),
                    isCurrent(effort.status)
                )
            }

        private fun dispatchClick(
            it: PromotionWithRewardHolder,
            promotion: Promotion.MinReferencing,
            position: Int,
            view: View
        ) = it.onPromotionClicked(promotion, position)
    }

    /**
     * Binds a MinMaxReferencing promotion into row_promotion with two fixed prize views and an
     * add-until title.
     */
    class PromotionWithChallengeHolder(
        parent: ViewGroup,
        imageLoader: ImageLoader,
        private val onPromotionClicked: (Promotion, Int) -> Unit
    ) : PromotionViewHolder<Promotion.MinMaxReferencing>(parent, R.layout.row_promotion, imageLoader) {

        override fun clearContent() {
            itemView.findViewById<ImageView>(R.id.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = null
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = null
            itemView.findViewById<View>(R.id.lytReward)
                .findViewById<TextView?>(R.id.textFirstLine)?.text = null
            itemView.findViewById<View>(R.id.lytReward)
                .findViewById<TextView?>(R.id.textSecondLine)?.text = null
            itemView.findViewById<LinearLayout?>(R.id.lytPrizes)?.removeAllViews()
            itemView.findViewById<TextView>(R.id.textBanner).text = null
            itemView.findViewById<TextView>(R.id.textBanner)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            itemView.findViewById<TextView>(R.id.textBanner).hide()
            itemView.setOnClickListener { _ -> }
        }

        /**
         * Titles, then the two prize views, then the banner; each step writes to its own views.
         */
        override fun bind(promotion: Promotion.MinMaxReferencing, position: Int) {
            imageLoader.load(itemView.findViewById(R.id.imagePromo), promotion.name, 50)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = promotion.description
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = promotion.unit
            itemView.context?.let { context ->
                bindTitles(context, promotion)
                bindChallenges(promotion, context)
                bindBanner(context, promotion)
            }
            itemView.setOnClickListener { dispatchClick(this, promotion, position, it) }
        }

        override fun onDetach() = Unit

        /**
         * Same rule as the volumetry banner: the text is always set, the check appears only when
         * rounded is true, and the banner is shown only when inclusive is true.
         */
        private fun bindBanner(context: Context, promotion: Promotion.MinMaxReferencing) {
            itemView.findViewById<TextView>(R.id.textBanner)
                .text = context.getString(R.string.promotionsListItem_visibilityKitBanner_upper)
            if (promotion.rounded == true) {
                itemView.findViewById<TextView>(R.id.textBanner)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_on, 0)
            }
            if (promotion.inclusive == true) {
                itemView.findViewById<TextView>(R.id.textBanner).show()
            } else {
                itemView.findViewById<TextView>(R.id.textBanner).hide()
            }
        }

        /**
         * Always adds exactly two views, whatever the promotion holds. Both use the same prize
         * icon at full opacity and pass false as the current flag. They differ only in binders:
         * MinMaxMonthBinder with MinMaxSecondPointsBinder for the first, and MinMaxTotalBinder
         * with MinMaxPointsBinder for the second.
         */
        private fun bindChallenges(promotion: Promotion.MinMaxReferencing, context: Context) {
            val monthView = PromotionEffortView(context).apply {
                setupViews(
                    { it.setImageResource(resourceMapper.getPrizeIcon(context, promotion.prize)) },
                    MinMaxMonthBinder(
                        promotion,
                        this@PromotionWithChallengeHolder,
                        context
                    ),
                    MinMaxSecondPointsBinder(promotion, context),
                    false
                )
            }
            val totalView = PromotionEffortView(context).apply {
                setupViews(
                    { it.setImageResource(resourceMapper.getPrizeIcon(context, promotion.prize)) },
                    MinMaxTotalBinder(promotion, this@PromotionWithChallengeHolder, context),
                    MinMaxPointsBinder(promotion, context),
                    false
                )
            }
            // The month view is added first, so it sits before the total view in the container.
            // Both are skipped together if lytPrizes is absent.
            itemView.findViewById<LinearLayout?>(R.id.lytPrizes)?.let {
                it.addView(monthView)
                it.addView(totalView)
            }
        }

        /**
         * The second line uses a different bold font file from the other rows; for minimum 200 it
         * reads 200 followed by the points label.
         */
        private fun bindTitles(context: Context, promotion: Promotion.MinMaxReferencing) =
            itemView.findViewById<View>(R.id.lytReward).apply {
                findViewById<TextView?>(R.id.textFirstLine)?.let {
                    it.setStyledText(
                        context.getString(R.string.promos_effort_add_until),
                        "fonts/SF-Regular.ttf",
                        R.style.PromoListItemTitleRewardFirstLineNormal
                    )
                }
                findViewById<TextView?>(R.id.textSecondLine)?.let {
                    it.setStyledText(
                        "${promotion.minimum} ${context.getString(R.string.common_points_upper)}",
                        "fonts/Pelrevia-Bold.ttf",
                        R.style.PromoListItemTitleRewardSecondLineBold
                    )
                }
            }

        private fun dispatchClick(
            it: PromotionWithChallengeHolder,
            promotion: Promotion.MinMaxReferencing,
            position: Int,
            view: View
        ) = it.onPromotionClicked(promotion, position)
    }

    /**
     * Binds a Loyalty promotion into row_promotion with one prize view, a points title and a
     * duration line.
     */
    class TimedPromotionHolder(
        parent: ViewGroup,
        imageLoader: ImageLoader,
        private val onPromotionClicked: (Promotion, Int) -> Unit
    ) : PromotionViewHolder<Promotion.Loyalty>(parent, R.layout.row_promotion, imageLoader) {

        override fun clearContent() {
            itemView.findViewById<ImageView>(R.id.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = null
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = null
            itemView.findViewById<View>(R.id.lytReward)
                .findViewById<TextView?>(R.id.textFirstLine)?.text = null
            itemView.findViewById<View>(R.id.lytReward)
                .findViewById<TextView?>(R.id.textSecondLine)?.text = null
            itemView.findViewById<LinearLayout?>(R.id.lytPrizes)?.removeAllViews()
            itemView.findViewById<TextView>(R.id.textBanner).text = null
            itemView.findViewById<TextView>(R.id.textBanner)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            itemView.findViewById<TextView>(R.id.textBanner).hide()
            itemView.setOnClickListener { _ -> }
        }

        /**
         * Banner first, then titles, then the single prize view. Each writes to its own view, so
         * the order has no effect on what is shown.
         */
        override fun bind(promotion: Promotion.Loyalty, position: Int) {
            imageLoader.load(itemView.findViewById(R.id.imagePromo), promotion.name, 50)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = promotion.description
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = promotion.unit
            itemView.context?.let { context ->
                bindBanner(context, promotion)
                bindTitles(promotion, context)
                createPrizeView(context, promotion)
            }
            itemView.setOnClickListener { dispatchClick(this, promotion, position, it) }
        }

        override fun onDetach() = Unit

        /**
         * Same flag rules as the other row banners: rounded adds the check and inclusive alone
         * decides visibility.
         */
        private fun bindBanner(context: Context, promotion: Promotion.Loyalty) {
            itemView.findViewById<TextView>(R.id.textBanner)
                .text = context.getString(R.string.promotionsListItem_visibilityKitBanner_upper)
            if (promotion.rounded == true) {
                itemView.findViewById<TextView>(R.id.textBanner)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_on, 0)
            }
            if (promotion.inclusive == true) {
                itemView.findViewById<TextView>(R.id.textBanner).show()
            } else {
                itemView.findViewById<TextView>(R.id.textBanner).hide()
            }
        }

        /**
         * Returns nothing but both builds the view and attaches it to lytPrizes.
         * LoyaltyBuyingBinder gets this holder, LoyaltyMonthBinder does not, and the current flag
         * is false.
         */
        private fun createPrizeView(context: Context, promotion: Promotion.Loyalty) {
            val prizeView = PromotionEffortView(context).apply {
                setupViews(
                    { it.setImageResource(resourceMapper.getPrizeIcon(context, promotion.prize)) },
                    LoyaltyBuyingBinder(context, promotion, this@TimedPromotionHolder),
                    LoyaltyMonthBinder(context, promotion),
                    false
                )
            }
            itemView.findViewById<LinearLayout?>(R.id.lytPrizes)?.addView(prizeView)
        }

        /**
         * Both lines are single styled strings joined with spaces. Example: points 200 and
         * multiplier 3 give the sum label, 200 and the points label on line one. Line two gets the
         * while label, 3 and the months label, with tractorRed passed as its colour.
         */
        private fun bindTitles(promotion: Promotion.Loyalty, context: Context) =
            itemView.findViewById<View>(R.id.lytReward).apply {
                findViewById<TextView?>(R.id.textFirstLine)?.let {
                    it.setStyledText(
                        "${context.getString(R.string.common_sum_upper)} ${promotion.points} ${context.getString(
                            R.string.common_points_upper
                        )}",
                        "fonts/SF-Bold.ttf",
                        R.style.PromoListItemTitleRewardFirstLineBold
                    )
                }
                findViewById<TextView?>(R.id.textSecondLine)?.let {
                    it.setStyledText(
                        "${context.getString(R.string.common_while_upper)} ${promotion.multiplier} ${context.getString(
                            R.string.common_months_upper
                        )}",
                        "fonts/Pelrevia-Regular.ttf",
                        R.style.PromoListItemTitleRewardSecondLineNormal,
                        R.color.tractorRed
                    )
                }
            }

        private fun dispatchClick(
            it: TimedPromotionHolder,
            promotion: Promotion.Loyalty,
            position: Int,
            view: View
        ) = it.onPromotionClicked(promotion, position)
    }

    /**
     * Binds a WinnerTime promotion into the gift-request layout. It colours the row from the
     * promotion's dates and shows either a single gift or a scrolling gift list.
     */
    class GiftRequestPromotionHolder(
        parent: ViewGroup,
        imageLoader: ImageLoader,
        private val onPromotionClicked: (Promotion, Int) -> Unit
    ) : PromotionViewHolder<Promotion.WinnerTime>(
        parent,
        R.layout.dialog_promotion_gift_request,
        imageLoader
    ) {

        /**
         * Captured once from the freshly inflated layout, before any bind recolours it, so
         * clearContent can restore the original background. newDrawable gives a fresh Drawable
         * each time; if the layout had no background this is null, and the restore sets no
         * background.
         */
        private val defaultBackground =
            itemView.findViewById<ConstraintLayout>(R.id.clvMaster).background?.constantState
        /**
         * The subtitle's original ColorStateList, restored by clearContent after applyColors
         * replaced it with a single colour.
         */
        private val defaultSubtitleColors =
            itemView.findViewById<TextView>(R.id.txtSubtitleName).textColors

        /**
         * Restores colours as well as texts, because bind recolours only when both dates are
         * present. Without this, a row lacking dates would keep the previous promotion's colours.
         */
        override fun clearContent() {
            itemView.findViewById<ImageView>(R.id.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = null
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = null
            itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).text =
                null
            itemView.findViewById<ConstraintLayout>(R.id.clvMaster).background =
                defaultBackground?.newDrawable()
            itemView.findViewById<TextView>(R.id.txtSubtitleName).setTextColor(defaultSubtitleColors)
        }

        override fun bind(promotion: Promotion.WinnerTime, position: Int) {
            imageLoader.load(itemView.findViewById(R.id.imagePromo), promotion.name, 50)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = promotion.description
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = promotion.unit
            // Both dates must be non-null for applyColors to run. If either is missing, the
            // defaults restored by clearContent remain.
            promotion.startDate?.also { start ->
                promotion.endDate?.also { end ->
                    applyColors(start, end)
                }
            }
            // The gift count chooses the presentation. With none, all three gift views are hidden;
            // with one, gift_image is loaded circular and shown with the gift's name; with two or
            // more, gift_list is shown. Example: three gifts give a horizontal list of three
            // PrizeCardAdapter items while the single image and description stay hidden. If promo
            // or gifts is null, the visibility of all three views is left as it was.
            itemView.context?.let { context ->
                promotion.promo?.gifts?.let { gifts ->
                    if (gifts.isNotEmpty()) {
                        if (gifts.size < 2) {
                            itemView.findViewById<RecyclerView>(R.id.gift_list).hide()
                            itemView.findViewById<ImageView>(R.id.gift_image).show()
                            itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).show()
                            imageLoader.loadCircular(
                                itemView.findViewById<ImageView>(R.id.gift_image),
                                gifts[0].photo,
                                50
                            )
                            itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).text = gifts[0].name
                        } else {
                            itemView.findViewById<RecyclerView>(R.id.gift_list).show()
                            itemView.findViewById<ImageView>(R.id.gift_image).hide()
                            itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).hide()
                            // A new adapter and layout manager are set on every bind, so the list
                            // reflects only this promotion's gifts.
                            itemView.findViewById<RecyclerView>(R.id.gift_list).adapter =
                                PrizeCardAdapter(gifts, imageLoader)
                            itemView.findViewById<RecyclerView>(R.id.gift_list).layoutManager =
                                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        }
                    } else {
                        itemView.findViewById<RecyclerView>(R.id.gift_list).hide()
                        itemView.findViewById<ImageView>(R.id.gift_image).hide()
                        itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).hide()
                    }
                }
            }
            itemView.setOnClickListener { dispatchClick(this, promotion, position, it) }
            // Installed on every bind, whether or not the list is visible. Tap and long press both
            // call onPromotionClicked with the promotion. The position they pass is the index of
            // the touched gift inside gift_list, because the listener's parameter shadows bind's
            // position.
            itemView.findViewById<RecyclerView>(R.id.gift_list).replaceGiftTouchListener(
                RecyclerTouchListener(
                    itemView.context,
                    itemView.findViewById(R.id.gift_list),
                    object : RecyclerTouchListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) =
                            onPromotionClicked(promotion, position)

                        override fun onItemLongClick(view: View?, position: Int) =
                            onPromotionClicked(promotion, position)
                    }
                )
            )
        }

        override fun onDetach() = Unit

        /**
         * Each string goes through ColorParser and then Color.parseColor, which throws
         * IllegalArgumentException for a string it cannot read. The start value colours the
         * clvMaster background and the end value colours the subtitle text.
         */
        private fun applyColors(start: String, end: String) {
            itemView.findViewById<ConstraintLayout>(R.id.clvMaster)
                .setBackgroundColor(Color.parseColor(ColorParser.parseBackground(start)))
            itemView.findViewById<TextView>(R.id.txtSubtitleName)
                .setTextColor(Color.parseColor(ColorParser.parseText(end)))
        }

        private fun dispatchClick(
            it: GiftRequestPromotionHolder,
            promotion: Promotion.WinnerTime,
            position: Int,
            view: View
        ) = it.onPromotionClicked(promotion, position)
    }

    /**
     * Same layout and gift handling as the gift-request holder, but for a Contest and fed from
     * different fields. Maximum is the image source, threshold the subtitle, and prize and name
     * are the two colour inputs.
     */
    class GiftListPromotionHolder(
        parent: ViewGroup,
        imageLoader: ImageLoader,
        private val onPromotionClicked: (Promotion, Int) -> Unit
    ) : PromotionViewHolder<Promotion.Contest>(
        parent,
        R.layout.dialog_promotion_gift_request,
        imageLoader
    ) {

        /**
         * Same capture-before-bind rule as in the gift-request holder, so clearContent can undo
         * applyColors.
         */
        private val defaultBackground =
            itemView.findViewById<ConstraintLayout>(R.id.clvMaster).background?.constantState
        private val defaultSubtitleColors =
            itemView.findViewById<TextView>(R.id.txtSubtitleName).textColors

        override fun clearContent() {
            itemView.findViewById<ImageView>(R.id.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = null
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = null
            itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).text =
                null
            itemView.findViewById<ConstraintLayout>(R.id.clvMaster).background =
                defaultBackground?.newDrawable()
            itemView.findViewById<TextView>(R.id.txtSubtitleName).setTextColor(defaultSubtitleColors)
        }

        override fun bind(promotion: Promotion.Contest, position: Int) {
            imageLoader.load(itemView.findViewById(R.id.imagePromo), promotion.maximum, 50)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = promotion.description
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = promotion.threshold
            // Prize feeds the background colour and name feeds the subtitle colour. Both must be
            // non-null, or the restored defaults stay.
            promotion.prize?.also { start ->
                promotion.name?.also { end ->
                    applyColors(start, end)
                }
            }
            // Zero, one or many gifts are handled exactly as in the gift-request holder.
            itemView.context?.let { context ->
                promotion.promo?.gifts?.let { gifts ->
                    if (gifts.isNotEmpty()) {
                        if (gifts.size < 2) {
                            itemView.findViewById<RecyclerView>(R.id.gift_list).hide()
                            itemView.findViewById<ImageView>(R.id.gift_image).show()
                            itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).show()
                            imageLoader.loadCircular(
                                itemView.findViewById<ImageView>(R.id.gift_image),
                                gifts[0].photo,
                                50
                            )
                            itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).text = gifts[0].name
                        } else {
                            itemView.findViewById<RecyclerView>(R.id.gift_list).show()
                            itemView.findViewById<ImageView>(R.id.gift_image).hide()
                            itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).hide()
                            itemView.findViewById<RecyclerView>(R.id.gift_list).adapter =
                                PrizeCardAdapter(gifts, imageLoader)
                            itemView.findViewById<RecyclerView>(R.id.gift_list).layoutManager =
                                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        }
                    } else {
                        itemView.findViewById<RecyclerView>(R.id.gift_list).hide()
                        itemView.findViewById<ImageView>(R.id.gift_image).hide()
                        itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).hide()
                    }
                }
            }
            itemView.setOnClickListener { dispatchClick(this, promotion, position, it) }
            // As in the gift-request holder, gift taps report the gift's index within the list
            // rather than the row position.
            itemView.findViewById<RecyclerView>(R.id.gift_list).replaceGiftTouchListener(
                RecyclerTouchListener(
                    itemView.context,
                    itemView.findViewById(R.id.gift_list),
                    object : RecyclerTouchListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) =
                            onPromotionClicked(promotion, position)

                        override fun onItemLongClick(view: View?, position: Int) =
                            onPromotionClicked(promotion, position)
                    }
                )
            )
        }

        override fun onDetach() = Unit

        /**
         * Same parse path as the other gift holders: the parsed start colours the background and
         * the parsed end colours the subtitle.
         */
        private fun applyColors(start: String, end: String) {
            itemView.findViewById<ConstraintLayout>(R.id.clvMaster)
                .setBackgroundColor(Color.parseColor(ColorParser.parseBackground(start)))
            itemView.findViewById<TextView>(R.id.txtSubtitleName)
                .setTextColor(Color.parseColor(ColorParser.parseText(end)))
        }

        private fun dispatchClick(
            it: GiftListPromotionHolder,
            promotion: Promotion.Contest,
            position: Int,
            view: View
        ) = it.onPromotionClicked(promotion, position)
    }

    /**
     * Binds PromoDetails into the gift-request layout. Unlike the other two gift holders it keeps
     * no default colours, because its bind recolours on every call.
     */
    class NullableColorGiftHolder(
        parent: ViewGroup,
        imageLoader: ImageLoader,
        private val onPromotionClicked: (Promotion, Int) -> Unit
    ) : PromotionViewHolder<Promotion.PromoDetails>(
        parent,
        R.layout.dialog_promotion_gift_request,
        imageLoader
    ) {

        /**
         * Colours are not restored here, because the next bind overwrites both through
         * applyColors.
         */
        override fun clearContent() {
            itemView.findViewById<ImageView>(R.id.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = null
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = null
            itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).text =
                null
        }

        override fun bind(promotion: Promotion.PromoDetails, position: Int) {
            imageLoader.load(itemView.findViewById(R.id.imagePromo), promotion.maximum, 50)
            itemView.findViewById<TextView>(R.id.txtTitleName).text = promotion.description
            // After the subtitle, a missing prize or name is replaced by an empty string, so
            // applyColors runs on every bind, unlike in the other gift holders where it can be
            // skipped.
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = promotion.threshold
            (promotion.prize ?: "").also { start ->
                (promotion.name ?: "").also { end ->
                    applyColors(start, end)
                }
            }
            // Same zero, one or many gift presentation as the other gift holders.
            itemView.context?.let { context ->
                promotion.promo?.gifts?.let { gifts ->
                    if (gifts.isNotEmpty()) {
                        if (gifts.size < 2) {
                            itemView.findViewById<RecyclerView>(R.id.gift_list).hide()
                            itemView.findViewById<ImageView>(R.id.gift_image).show()
                            itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).show()
                            imageLoader.loadCircular(
                                itemView.findViewById<ImageView>(R.id.gift_image),
                                gifts[0].photo,
                                50
                            )
                            itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).text = gifts[0].name
                        } else {
                            itemView.findViewById<RecyclerView>(R.id.gift_list).show()
                            itemView.findViewById<ImageView>(R.id.gift_image).hide()
                            itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).hide()
                            itemView.findViewById<RecyclerView>(R.id.gift_list).adapter =
                                PrizeCardAdapter(gifts, imageLoader)
                            itemView.findViewById<RecyclerView>(R.id.gift_list).layoutManager =
                                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        }
                    } else {
                        itemView.findViewById<RecyclerView>(R.id.gift_list).hide()
                        itemView.findViewById<ImageView>(R.id.gift_image).hide()
                        itemView.findViewById<TextView>(R.id.textPrizeDescriptionn).hide()
                    }
                }
            }
            itemView.setOnClickListener { dispatchClick(this, promotion, position, it) }
            // Same listener swap as the other gift holders; the reported position is the tapped
            // gift's index.
            itemView.findViewById<RecyclerView>(R.id.gift_list).replaceGiftTouchListener(
                RecyclerTouchListener(
                    itemView.context,
                    itemView.findViewById(R.id.gift_list),
                    object : RecyclerTouchListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) =
                            onPromotionClicked(promotion, position)

                        override fun onItemLongClick(view: View?, position: Int) =
                            onPromotionClicked(promotion, position)
                    }
                )
            )
        }

        override fun onDetach() = Unit

        private fun applyColors(start: String, end: String) {
            itemView.findViewById<ConstraintLayout>(R.id.clvMaster)
                .setBackgroundColor(Color.parseColor(ColorParser.parseBackground(start)))
            itemView.findViewById<TextView>(R.id.txtSubtitleName)
                .setTextColor(Color.parseColor(ColorParser.parseText(end)))
        }

        private fun dispatchClick(
            it: NullableColorGiftHolder,
            promotion: Promotion.PromoDetails,
            position: Int,
            view: View
        ) = it.onPromotionClicked(promotion, position)
    }

    /**
     * Binds a Microplan promotion into row_promotion_microplan: a banner, up to three challenge
     * slots and an optional extra-points block.
     */
    class MicroplanPromotionHolder(
        parent: ViewGroup,
        imageLoader: ImageLoader,
        private val onPromotionClicked: (Promotion, Int) -> Unit
    ) : PromotionViewHolder<Promotion.Microplan>(
        parent,
        R.layout.row_promotion_microplan,
        imageLoader
    ) {

        /**
         * Hides and empties all three challenge slots, because bind only fills and shows the slots
         * it has challenges for.
         */
        override fun clearContent() {
            itemView.findViewById<ImageView>(R.id.imagePromo).setImageDrawable(null)
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = null
            itemView.findViewById<TextView>(R.id.textBanner).text = null
            itemView.findViewById<TextView>(R.id.textBanner).hide()
            itemView.setOnClickListener { _ -> }
            itemView.findViewById<View>(R.id.layoutExtraPoints)
                .findViewById<TextView?>(R.id.textFirstLine)?.text = null
            itemView.findViewById<View>(R.id.layoutExtraPoints)
                .findViewById<TextView?>(R.id.textSecondLine)?.text = null
            itemView.findViewById<View>(R.id.layoutChallenge1).clearChallenge()
            itemView.findViewById<View>(R.id.layoutChallenge2).clearChallenge()
            itemView.findViewById<View>(R.id.layoutChallenge3).clearChallenge()
        }

        /**
         * The description goes to the subtitle, and no title text is written.
         */
        override fun bind(promotion: Promotion.Microplan, position: Int) {
            imageLoader.load(itemView.findViewById(R.id.imagePromo), promotion.name, 50)
            itemView.findViewById<TextView>(R.id.txtSubtitleName).text = promotion.description
            itemView.context?.let { context ->
                bindBanner(context, promotion)
            }
            itemView.setOnClickListener { dispatchClick(this, promotion, position, it) }
            // The three blocks map promos index 0, 1 and 2 to slots 1, 2 and 3, and any later
            // entries are ignored. Example: two promos fill slots 1 and 2, while slot 3 stays as
            // clearContent left it, hidden and empty.
            promotion.promos?.apply {
                // Inside apply, promos is already non-null, so this passes whenever it has at
                // least one entry.
                if (!this.isNullOrEmpty()) {
                    bindChallenge(
                        this[0],
                        itemView.findViewById(R.id.layoutChallenge1),
                        itemView.context
                    )
                }
            }
            promotion.promos?.apply {
                if (size >= 2) {
                    bindChallenge(
                        this[1],
                        itemView.findViewById(R.id.layoutChallenge2),
                        itemView.context
                    )
                }
            }
            promotion.promos?.apply {
                if (size >= 3) {
                    bindChallenge(
                        this[2],
                        itemView.findViewById(R.id.layoutChallenge3),
                        itemView.context
                    )
                }
            }
            // Any non-zero count, negative included, shows the block, and zero hides it. Example:
            // count 50 sets the bold line to 50 followed by the points label, between the sum
            // label above and the extra label below.
            if (promotion.count != 0) {
                itemView.findViewById<View>(R.id.layoutExtraPoints).show()
                itemView.findViewById<View>(R.id.layoutExtraPoints).apply {
                    findViewById<TextView>(R.id.textFirstLine).setStyledText(
                        itemView.context.getString(R.string.common_sum_upper),
                        "fonts/SF-Regular.ttf",
                        R.style.PromoListItemTitleRewardFirstLineBold
                    )
                    findViewById<TextView>(R.id.textFirstLineBold).text =
                        "${promotion.count} ${itemView.context.getString(R.string.common_points_upper)}"
                    findViewById<TextView>(R.id.textSecondLine).setStyledText(
                        itemView.context.getString(R.string.common_extra_upper),
                        "fonts/Pelrevia-Regular.ttf",
                        R.style.PromoListItemTitleRewardSecondLineNormal,
                        R.color.tractorRed
                    )
                }
            } else {
                itemView.findViewById<View>(R.id.layoutExtraPoints).hide()
            }
        }

        override fun onDetach() = Unit

        /**
         * Uses the enabled flag where the row banners use inclusive; null counts as false.
         */
        private fun bindBanner(context: Context, promotion: Promotion.Microplan) {
            itemView.findViewById<TextView>(R.id.textBanner)
                .text = context.getString(R.string.promotionsListItem_visibilityKitBanner_upper)
            if (promotion.enabled == true) {
                itemView.findViewById<TextView>(R.id.textBanner).show()
            } else {
                itemView.findViewById<TextView>(R.id.textBanner).hide()
            }
        }

        /**
         * Fills one challenge slot and makes it visible, but only when the challenge has a reward.
         * With a null reward the slot is left as it was.
         */
        private fun bindChallenge(challenge: PromoModel, layout: View, context: Context) {
            challenge.reward?.apply {
                // A fresh formatter per call, separate from the holder's resourceMapper.
                val priceFormatter = PriceFormatter()
                val totalAmount: String?
                val metricName: String
                // XY and XYZ rewards show firstGiftAmount followed by the formatter's text for it,
                // under the gift label. Example: amount 2 gives 2, a space, and whatever
                // formatValue returns for 2 with the challenge's formatType. Any reward that is
                // neither of these nor a discount shows empty reward and unit texts.
                if (isTypeXy || isTypeXyz) {
                    totalAmount =
                        "$firstGiftAmount ${priceFormatter.formatValue(
                            context,
                            challenge.formatType,
                            firstGiftAmount
                        )}"
                    metricName = context.getString(R.string.common_gift_upper)
                } else if (isDiscountType) {
                    // Discount rewards show their text with a fixed "DTO" unit.
                    totalAmount = discountText
                    metricName = "DTO"
                } else {
                    totalAmount = ""
                    metricName = ""
                }
                with(layout) {
                    val tvChallenge = findViewById<TextView>(R.id.textChallenge)
                    val imgTick = findViewById<ImageView>(R.id.imageTick)
                    // The label is the challenge label followed by a space and the challenge's
                    // order; order 1 gives the label then 1.
                    tvChallenge.text =
                        "${context.getString(R.string.common_challenge_upper)} ${challenge.order}"
                    findViewById<TextView>(R.id.textReward).text = totalAmount
                    findViewById<TextView>(R.id.textUnit).text = metricName
                    // Active challenges get the red rounded background and the tick. Inactive ones
                    // get the charcoal background with the tick hidden, so each call sets both
                    // states explicitly for a reused slot.
                    if (challenge.isActive) {
                        tvChallenge.background =
                            context.getDrawable(R.drawable.background_solid_red_corners)
                        imgTick.show()
                    } else {
                        tvChallenge.background =
                            context.getDrawable(R.drawable.background_solid_smallcorners_charcoal)
                        imgTick.hide()
                    }
                    // Shows the whole slot, undoing the hide from clearChallenge.
                    show()
                }
            }
        }

        /**
         * Clears the three texts of one slot and hides it. The tick and the label background are
         * left for bindChallenge to set on the next fill.
         */
        private fun View.clearChallenge() {
            findViewById<TextView>(R.id.textChallenge).text = null
            findViewById<TextView>(R.id.textReward).text = null
            findViewById<TextView>(R.id.textUnit).text = null
            hide()
        }

        private fun dispatchClick(
            it: MicroplanPromotionHolder,
            promotion: Promotion.Microplan,
            position: Int,
            view: View
        ) = it.onPromotionClicked(promotion, position)
    }
}
