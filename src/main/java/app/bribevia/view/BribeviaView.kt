/*
 * Builds a promo card from a PromoModel: a challenge header with its frequency, an offer row, a
 * reward row, an optional base discount and an optional month status list. bind creates
 * BribeviaEffortView and BribeviaDiscountView rows, with a "+" text or a dotted separator between
 * pairs, and appends them to layoutEffort and layoutRewards. bind only appends rows and only calls
 * show, so each call adds another set of rows and nothing it reveals is hidden again.
 */
package app.bribevia.view

import promo.ui.MonthStatusAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.view.ext.show
import formatter.PriceFormatter
import kotlinx.android.synthetic.main.view_bribevia_new.view.*
import app.model4.PromoModel
import app.model4.Reward
import app.model4.BribeviaGift
import product.Amount

class BribeviaView: ConstraintLayout {

    public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bribevia_new, this, true)
        setFocusable(false)
        setFocusableInTouchMode(false)
    }

    fun bind(imageLoader: ImageLoader, bribevia: PromoModel, withHistory: Boolean) {
        // Header
        textChallenge.text = context.getString(R.string.common_challenge_upper) + " " + bribevia.order
        // A duration of 1 uses the singular string, and any other value, including 0, goes into
        // the plural format string; for example, 3 gives that string with 3 filled in.
        textFrequency.text = when(bribevia.monthDuration) {
            1 -> {
                context.getString(R.string.promos_effort_earn_points_frequency_singular)
            }
            else -> {
                context.getString(R.string.promos_effort_earn_points_frequency, bribevia.monthDuration)
            }
        }

        if (bribevia.isActive()) {
            // Active promo
            textOnGoing.show()
        }

        // OFERTA
        val effortView = BribeviaEffortView(context)
        // When reward is null the effort view is not bound, but it is still added below with its
        // layout defaults.
        val reward = bribevia.reward
        if (reward != null) {
            effortView.bind(imageLoader,
                    reward.photo,
                    reward.formatToBy,
                    buildBuyText(bribevia),
                    reward.brandToBy + " " + reward.subFormatToBy,
                    false)
        }

        layoutEffort.addView(effortView)


        // Descuentos y ofertas
        val baseDiscount = bribevia.reward

        if (baseDiscount != null) {
            // The checks run in this order and the first match wins, so only one reward layout is
            // built.
            if (baseDiscount.isTypeXy()) {
                // x por y
                layoutRewards.addView(getEffortView(baseDiscount, 0, imageLoader))
            } else if (baseDiscount.isTypeXyz()) {
                // x por y más z
                var certificateSize = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                var certificateSizePlus =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Both gift rows have width 0 and weight 1, so they share the space the "+" view
                // leaves after taking its own width; this branch needs at least two gifts, and
                // both must be BribeviaGift.
                layoutRewards.addView(getEffortView(baseDiscount, 0, imageLoader), certificateSize)
                layoutRewards.addView(getPlusTextView(), certificateSizePlus)
                layoutRewards.addView(getEffortView(baseDiscount, 1, imageLoader), certificateSize)
            } else if (baseDiscount.isDiscountType()) {
                // A discount count other than 1 or 2, such as 0 or 3, adds no reward rows.
                if (baseDiscount.discounts.size == 2) {
                    // 2 descuentos
                    layoutRewards.addView(getDiscountView(baseDiscount, 0))
                    // LayoutParams takes raw pixels, so the separator is 40 pixels wide and fills
                    // the row height.
                    layoutRewards.addView(getDiscountSeparatorView(), LinearLayout.LayoutParams(40, ViewGroup.LayoutParams.MATCH_PARENT))
                    layoutRewards.addView(getDiscountView(baseDiscount, 1))
                } else if (baseDiscount.discounts.size == 1) {
                    // 1 descuento
                    layoutRewards.addView(getDiscountView(baseDiscount, 0))
                }
            }
        }

        // Base discount
       if (baseDiscount != null && baseDiscount.hasBaseDiscount()) {
            layoutBaseDiscount.show()
            // Uses the text form of baseDiscount, so a value that prints as 15 gives "15% Dto.".
            textBaseDiscount.text = baseDiscount.baseDiscount.toString() + "% Dto."
       }

        // Status section
        if (withHistory) {
            textStatusTitle.show()
            recyclerStatus.show()
            // The adapter gets the whole promo and an empty lambda, so its callback does nothing.
            recyclerStatus.adapter = MonthStatusAdapter(bribevia) {}
        }
    }

    /**
     * Builds the white 30sp "+" that sits between the two gift rows of an Xyz reward.
     */
    private fun getPlusTextView(): TextView {
        val plus = TextView(context)
        plus.text = "+"
        plus.setTextColor(Color.WHITE)
        plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
        plus.gravity = Gravity.CENTER_VERTICAL

        return plus
    }

    private fun getDiscountSeparatorView(): ImageView {
        val dividerLine = ImageView(context)
        dividerLine.setImageResource(R.drawable.bg_vertical_line_dotted)

        return dividerLine
    }

    private fun buildBuyText(bribevia: PromoModel): String {
        val priceFormatter = PriceFormatter()

        // Takes minUnits of the first effort, or 0 when there are no efforts; the unit falls back
        // to Amount.BOXES.
        val buyUnits = bribevia?.efforts?.getOrNull(0)?.minUnits ?: 0
        val unit = bribevia?.reward?.formatToBy ?: Amount.BOXES
        // Monthly promos return the fixed monthly text and ignore buyUnits; otherwise, 6 units
        // gives the buy string, " 6 ", and formatQuantity's result for unit and 6.
        if (bribevia?.monthly == true) {
            // Compra todos los meses
            return context.getString(R.string.promos_bribevia_buyBoxesEachMonth)
        } else {
            // Compra y obtén
            return context.getString(R.string.promos_effort_buy) + " " + buyUnits + " " + priceFormatter.formatQuantity(context, unit, buyUnits)
        }
    }

    private fun getEffortView(reward: Reward, index: Int, imageLoader: ImageLoader): BribeviaEffortView {
        // The cast throws if the gift at this index is not a BribeviaGift, and indexing throws
        // if the reward has fewer gifts than index + 1.
        val effort = reward.gifts[index] as BribeviaGift
        val effortView = BribeviaEffortView(context)
        // Passing true for isGift gives the active icon and white text, with the gift text as
        // title and the brand as subtitle.
        effortView.bind(imageLoader,
                effort.photo,
                reward.formatToBy,
                buildGiftText(reward, index),
                effort.brand,
                true)

        return effortView
    }

    private fun getDiscountView(baseDiscount: Reward, index: Int): BribeviaDiscountView {
        val discountView = BribeviaDiscountView(context)
        // Throws if index is past the end of discounts; bind calls this only after checking that
        // the size is 1 or 2.
        discountView.bind(baseDiscount.discounts[index], baseDiscount.formatToBy)
        return discountView
    }

    private fun buildGiftText(reward: Reward, index: Int): String {
        // For a gift of 2 units the result is "2 ", then formatQuantity's result for 2, a space
        // and the bygift string.
        val gift = reward.gifts[index] as BribeviaGift
        val priceFormatter = PriceFormatter()
        val plural = priceFormatter.formatQuantity(context, reward.formatToBy, gift.units)
        val format = context.getString(R.string.promos_bribevia_bygift)
        return gift.units.toString() + " " + plural + " " + format
    }
}
