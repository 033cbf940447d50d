/*
 * Shows a list of completed-promo entries in a RecyclerView, drawing each entry as a section
 * header, an empty-state placeholder or a promo row. getItemViewType turns each entry's type into
 * its enum ordinal, and onCreateViewHolder turns that ordinal back into a layout and holder.
 * onBindViewHolder then casts the entry to the subtype that matches the holder. For promo rows,
 * the month status matched by promoId and sectionId picks the status icon and text, and decides
 * whether bindPromoValue fills the reward area or bindPoints resets it. Both helpers and the bind
 * code read the context field, which is set only while holders are created.
 */
package app.promos.completed

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.promos.completed.CompletedPromosAdapter.ViewHolder.EmptyViewHolder
import app.promos.completed.CompletedPromosAdapter.ViewHolder.HeaderViewHolder
import app.promos.completed.CompletedPromosAdapter.ViewHolder.PromoViewHolder
import formatter.PriceFormatter
import product.Amount
import app.view.ext.toSpannedHtml
import app.view.ext.ViewVisibility.hide
import app.view.ext.ViewVisibility.show
import app.model4.PromoModel
import app.model4.PromoModel.MonthState
import app.model4.PromoModel.MonthStatus
import es.pelrevia.rentabilibar.R
import app.promo.ui.ListEntry
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import java.util.Locale

/**
 * promos is read by index on every count, type and bind call. promoId is compared with each
 * status's month and sectionId with its year.
 */
class CompletedPromosAdapter(private val promos: List<ListEntry>,
                             private val promoId: Int,
                             private val sectionId: Int,
                             private val imageLoader: ImageLoader) :
        RecyclerView.Adapter<CompletedPromosAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder. Any bind before a holder has been created would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * One formatter shared by all rows for the effort-type label; bindPromoValue builds its own
     * instance for the gift label.
     */
    private val labelFormatter: PriceFormatter = PriceFormatter()

    override fun getItemCount(): Int {
        return promos.size
    }

    /**
     * The ordinal is the view type, so it must stay in step with the values() lookup in
     * onCreateViewHolder, which reverses it.
     */
    override fun getItemViewType(position: Int): Int {
        val entryType = promos[position].type
        return entryType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        context = parent.context

        // This when is an expression over the enum, so it must cover every constant; adding an
        // entry type fails to compile until it gets its own layout branch here.
        return when (ListEntry.EntryType.values()[viewType]){
            ListEntry.EntryType.HEADER -> {
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // is passed only so the layout params resolve.
                val layout = LayoutInflater.from(context).inflate(R.layout.row_promos_completed_header, parent, false)
                HeaderViewHolder(layout)
            }
            ListEntry.EntryType.PROMO -> {
                val layout = LayoutInflater.from(context).inflate(R.layout.row_promos_completed, parent, false)
                PromoViewHolder(layout)
            }
            ListEntry.EntryType.EMPTY -> {
                val layout = LayoutInflater.from(context).inflate(R.layout.row_promos_completed_empty, parent, false)
                EmptyViewHolder(layout)
            }
        }
    }


    /**
     * Called only for the COMPLETED state. CPV promos show the discount or gift from the month
     * status, plus optional extra points; other promos show the prebuilt pointsText with the
     * points icon.
     */
    private fun bindPromoValue(promo: PromoModel,
                               monthStatus: MonthStatus?,
                               holder: PromoViewHolder,
                               pointsText: String){

        if (promo.isCpv){
            if (monthStatus == null) {
                return
            }

            // Holders are recycled, so the points icon set by bindPoints or the non-CPV branch has
            // to be removed here.
            holder.pointsValue.setCompoundDrawables(null, null, null, null)

            show(holder.rewardValue)
            show(holder.rewardLabel)
            // When both flags are set, the discount wins and the gift is not shown.
            if (monthStatus.hasDiscount){
                holder.rewardValue.text = "${monthStatus.discount?.percentage}%"
                holder.rewardLabel.text = context.getString(R.string.common_discount_short)
                hide(holder.extraGift)
            } else if (monthStatus.hasGift){
                holder.rewardValue.text = monthStatus.gift?.units.toString()
                // The formatter's output for the month's units is parsed as HTML and flattened to
                // plain text for the label.
                holder.rewardLabel.text = PriceFormatter().format(context, promo.formatType, monthStatus.units ?: 0).toSpannedHtml().toString()
                show(holder.extraGift)
                holder.extraGift.text = monthStatus.gift?.brand
            }

            // The plus sign, the value and the label are shown or hidden together so a recycled
            // row never keeps a lone "+".
            if (monthStatus.hasExtraPoints){
                show(holder.plus)
                show(holder.pointsValue)
                show(holder.pointsLabel)

                holder.pointsValue.text = "${monthStatus.extraPoints}"
            } else {
                hide(holder.plus)
                hide(holder.pointsValue)
                hide(holder.pointsLabel)
            }

        } else {
            // pointsText arrives already combined, e.g. points 120 with extra points 30 gives "120
            // + 30".
            holder.pointsValue.text = pointsText
            show(holder.pointsValue)
            val dw = ContextCompat.getDrawable(context, R.drawable.ic_points_3)
            holder.pointsValue.setCompoundDrawablesWithIntrinsicBounds(dw, null, null, null)

            show(holder.pointsLabel)

            hide(holder.rewardValue)
            hide(holder.rewardLabel)
            hide(holder.plus)
            hide(holder.extraGift)
        }
    }

    /**
     * Used for every non-completed state: it puts "-" with the points icon and hides the label and
     * all reward views left from an earlier bind.
     */
    private fun bindPoints(holder: PromoViewHolder){
        holder.pointsValue.text = "-"
        show(holder.pointsValue)
        val dw = ContextCompat.getDrawable(context, R.drawable.ic_points_3)
        holder.pointsValue.setCompoundDrawablesWithIntrinsicBounds(dw, null, null, null)
        hide(holder.pointsLabel)

        hide(holder.rewardValue)
        hide(holder.rewardLabel)
        hide(holder.plus)
        hide(holder.extraGift)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val promoEntry = promos[position]

        // The casts below depend on getItemViewType pairing each entry type with its holder; a
        // mismatched entry subtype would throw ClassCastException.
        if (holder is HeaderViewHolder){
            val headerEntry = promoEntry as ListEntry.Header
            holder.sectionTitle.setText(headerEntry.titleResId)
        } else if (holder is EmptyViewHolder) {
            val emptyEntry = promoEntry as ListEntry.Empty
            val strResId: Int

            // Each format picks its own placeholder image and message; any other format returns
            // before the text is set.
            when (emptyEntry.format) {
                Amount.BOXES -> {
                    holder.image.setImageResource(R.drawable.im_place_promo_activate)
                    strResId = R.string.promos_completed_noPromoBox
                }
                Amount.BARRELS -> {
                    holder.image.setImageResource(R.drawable.im_place_sinbarriles)
                    strResId = R.string.promos_completed_noPromoBarrel
                }
                Amount.TANK -> {
                    holder.image.setImageResource(R.drawable.im_place_sintankes)
                    strResId = R.string.promos_completed_noPromoDuotank
                }
                else -> {
                    return
                }
            }
            holder.text.text = context.getString(strResId)

        } else if (holder is PromoViewHolder) {
            val promoViewEntry = promoEntry as ListEntry.Promo
            val promo = promoViewEntry.promo

            // The last entry matching both the month and the year is used
            var monthStatus: MonthStatus? = null
            // If pointsEarned is null or no entry matches, monthStatus stays null and no status
            // branch below runs.
            promo.pointsEarned?.forEach {
                if (it.month == promoId){
                    if (it.year == sectionId) {
                        monthStatus = it
                    }
                }
            }

            // The brand name may carry HTML markup, so it is parsed; a missing name gives an empty
            // label.
            val brandName = monthStatus?.brandName?.let { Html.fromHtml(it) } ?: ""
            holder.beerName.text = brandName
            imageLoader.load(holder.beerImage, monthStatus?.brandPhotoUrl, 50)

            holder.effortValue.text = "${monthStatus?.units}"
            // Built here because bindPromoValue needs it for non-CPV promos, which have no access
            // to the month status fields.
            var pointsText = "${monthStatus?.points}"
            if (monthStatus?.hasExtraPoints == true) {
                pointsText = "$pointsText + ${monthStatus?.extraPoints}"
            }

            // Falls back to 0 so the formatter always gets a number even when no month status
            // matched.
            val units = monthStatus?.units ?: 0
            // Lowercased with the device locale so the unit label reads inline after the effort
            // value.
            holder.effortType.text = labelFormatter.format(context, promo.formatType, units).lowercase(Locale.getDefault())

            // Only COMPLETED reaches bindPromoValue; the other three states clear the reward area
            // through bindPoints and differ only in icon and text.
            when (monthStatus?.status){
                MonthState.ONGOING -> {
                    bindPoints(holder)
                    holder.valueStatus.background = ContextCompat.getDrawable(context, R.drawable.ic_en_curso)
                    holder.textStatus.text = context.getString(R.string.promotions_finished_ongoingState)
                }
                MonthState.VALIDATING -> {
                    bindPoints(holder)
                    holder.valueStatus.background = ContextCompat.getDrawable(context, R.drawable.ic_verifing)
                    holder.textStatus.text = context.getString(R.string.promotions_finished_verifyingState)
                }
                MonthState.COMPLETED -> {
                    bindPromoValue(promo, monthStatus, holder, pointsText)
                    holder.valueStatus.background = ContextCompat.getDrawable(context, R.drawable.ic_accomplished)
                    holder.textStatus.text = context.getString(R.string.promotions_finished_accomplishedState)
                }
                MonthState.UNCOMPLETED -> {
                    bindPoints(holder)
                    holder.valueStatus.background = ContextCompat.getDrawable(context, R.drawable.ic_not_accomplished)
                    holder.textStatus.text = context.getString(R.string.promotions_finished_notAccomplishedState)
                }
                else -> {}
            }


        }
    }


    /**
     * Open base type so the adapter can hold all three row kinds; each subclass looks up its views
     * once when constructed, not on every bind.
     */
    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Holds the views a promo row uses: brand, effort, status and the reward/points cluster
         * toggled by the bind helpers.
         */
        class PromoViewHolder(view: View) : ViewHolder(view) {
            val beerImage = view.findViewById<ImageView>(R.id.ivBeerImage)
            val beerName = view.findViewById<TextView>(R.id.tvBeerName)
            val effortValue = view.findViewById<TextView>(R.id.tvValueEffort)
            val valueStatus = view.findViewById<ImageView>(R.id.ivValueStatus)
            val textStatus = view.findViewById<TextView>(R.id.ivTextStatus)
            val effortType = view.findViewById<TextView>(R.id.textEffortType)

            val rewardValue = view.findViewById<TextView>(R.id.textRewardValue)
            val plus = view.findViewById<TextView>(R.id.textPlus)
            val pointsValue = view.findViewById<TextView>(R.id.textPointsValue)
            val rewardLabel = view.findViewById<TextView>(R.id.textRewardLabel)
            val pointsLabel = view.findViewById<TextView>(R.id.textPointsLabel)
            val extraGift = view.findViewById<TextView>(R.id.textExtraGift)
        }

        /**
         * Holds the single title view set from the header entry's string resource.
         */
        class HeaderViewHolder(view: View) : ViewHolder(view) {
            val sectionTitle = view.findViewById<TextView>(R.id.textCompletedPromoSectionTitle)
        }

        /**
         * Holds the placeholder image and message chosen from the empty entry's format.
         */
        class EmptyViewHolder(view: View) : ViewHolder(view) {
            val image = view.findViewById<ImageView>(R.id.imageFormat)
            val text = view.findViewById<TextView>(R.id.textEmpty)
        }
    }
}
