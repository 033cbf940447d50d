/*
 * Lists a promo's per-month point results, one row per month, reusing the history item layout.
 * PointViewHolder.bind gets unit, purchase and amount words from a new PriceFormatter for the
 * promo's Amount format. It then fills the status line, quantity line, reward line, status icon
 * and colors according to the month's state. Status captions come from string resources through
 * the Context given to the adapter, and the optional label is appended to the bold quantity.
 * Finished months, completed or not, are greyed out, while other states get the layout's own
 * colors back.
 */
package app.kits

import app.common.monthName
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromoDetailHistoryItemBinding
import formatter.PriceFormatter
import app.model4.PromoModel
import product.Amount
import app.view.ext.ViewVisibility
import app.view.ext.toSpannedHtml
import es.pelrevia.rentabilibar.R

class PointsAdapter(
    private val ctx: Context,
    private val pointsList: List<PromoModel.MonthStatus>,
    private val onClickListener: () -> Unit,
    private val promoFormat: Amount,
    private val label: String?,
) : RecyclerView.Adapter<PointsAdapter.PointViewHolder>() {

    inner class PointViewHolder(private val binding: PromoDetailHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured when the holder is created, before any bind recolors the views, so a recycled
         * holder can restore the layout's original colors.
         */
        private val defaultMonthColors = binding.monthText.textColors
        private val defaultDescriptionColors = binding.descriptionLabel.textColors
        private val defaultQuantityColors = binding.quantityText.textColors

        fun bind(point: PromoModel.MonthStatus) {
            val iconRes = PriceFormatter().iconRes(itemView.context, promoFormat)
            // The unit, purchase and amount words all switch to plural only when units is above 1.
            // For 3 units the plural forms are used, and for null, 0 or 1 the singular ones.
            val units = when {
                point.units ?: 0 > 1 ->PriceFormatter().unitsPlural(itemView.context, promoFormat)
                else ->PriceFormatter().unitSingular(itemView.context, promoFormat)
            }.lowercase()
            val points = when {
                point.points ?: 0 == 1 -> "pto."
                else -> "ptos."
            }
            val purchase = when {
                point.units ?: 0 > 1 -> PriceFormatter().purchasePlural(itemView.context, promoFormat)
                else -> PriceFormatter().purchaseSingular(itemView.context, promoFormat)
            }.lowercase()
            val amount = when {
                point.units ?: 0 > 1 -> PriceFormatter().amountPlural(itemView.context, promoFormat)
                else -> PriceFormatter().amountSingular(itemView.context, promoFormat)
            }.lowercase()


            binding.quantityIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, iconRes))

            // With label "X", the bold quantity gets " - X" after the unit word, and with no label
            // nothing is added.
            val quantityLabel = when {
                label != null -> " - $label"
                else -> ""
            }

            binding.monthText.text = point.month?.let { monthName(it) }

            // Everything below runs only when the month has a status. The status section is shown
            // first and hidden again only for states outside the four handled ones.
            point.status?.let {
                ViewVisibility.show(binding.statusSection)

                when(it){
                    PromoModel.MonthState.COMPLETED -> {
                        binding.statusText.text = "Estado: <b>${ctx.getString(R.string.promos_pointsEarned_status_accomplished)}</b>".toSpannedHtml()
                        binding.quantityText.text = "Compraste $purchase <b>${point.units} $units$quantityLabel</b> $amount".toSpannedHtml()
                        binding.descriptionLabel.text = "Sumaste la recompensa de <b>${point.points} $points</b>".toSpannedHtml()
                    }
                    PromoModel.MonthState.UNCOMPLETED -> {
                        // The count is written only when it is above 1, so 4 units reads "4 "
                        // before the unit word, while 1 unit reads the bare singular word.
                        val quantity = when {
                            point.units ?: 0 > 1 -> "${point.units} "
                            else -> ""
                        }
                        binding.statusText.text = "Estado: <b>${ctx.getString(R.string.promos_pointsEarned_status_notAccomplished)}</b>".toSpannedHtml()
                        binding.quantityText.text = "No compraste $purchase <b>$quantity$units$quantityLabel</b> $amount".toSpannedHtml()
                        binding.descriptionLabel.text = "No sumaste la recompensa de <b>${point.points} $points</b>".toSpannedHtml()
                    }
                    PromoModel.MonthState.VALIDATING -> {
                        binding.statusText.text = "Estado: <b>${ctx.getString(R.string.promos_pointsEarned_status_verifying)}</b>".toSpannedHtml()
                        // Validating and ongoing months share this present-tense wording and
                        // differ only in their status caption and icon.
                        binding.quantityText.text = "Compra <b>${point.units} $units$quantityLabel</b>".toSpannedHtml()
                        binding.descriptionLabel.text = "Obtén una recompensa de <b>${point.points} $points</b>".toSpannedHtml()
                    }
                    PromoModel.MonthState.ONGOING -> {
                        binding.statusText.text = "Estado: <b>${ctx.getString(R.string.promos_pointsEarned_status_inProgress)}</b>".toSpannedHtml()
                        binding.quantityText.text = "Compra <b>${point.units} $units$quantityLabel</b>".toSpannedHtml()
                        binding.descriptionLabel.text = "Obtén una recompensa de <b>${point.points} $points</b>".toSpannedHtml()
                    }
                    else ->{
                        // Any other state hides the status section and uses the same wording as a
                        // month in progress.
                        ViewVisibility.hide(binding.statusSection)
                        binding.quantityText.text = "Compra <b>${point.units} $units$quantityLabel</b>".toSpannedHtml()
                        binding.descriptionLabel.text = "Obtén una recompensa de <b>${point.points} $points</b>".toSpannedHtml()
                    }
                }

                // Uncompleted, completed and validating months each get their own icon, while
                // ongoing and any other state share the clock icon.
                binding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        when (it) {
                            PromoModel.MonthState.UNCOMPLETED -> R.drawable.ic_toast_error
                            PromoModel.MonthState.COMPLETED -> R.drawable.ic_verification_border_ok
                            PromoModel.MonthState.VALIDATING -> R.drawable.ic_validation_status
                            else -> R.drawable.ic_quarter_clock
                        }
                    )
                )

                // Colors and tints are set or cleared on every bind that has a status, since a
                // recycled row may still carry the grey tint of an earlier finished month.
                if (it == PromoModel.MonthState.COMPLETED || it == PromoModel.MonthState.UNCOMPLETED) {
                    val manatee = ContextCompat.getColor(binding.root.context, R.color.manatee)
                    val outerSpace = ContextCompat.getColor(binding.root.context, R.color.outerSpace)
                    binding.monthText.setTextColor(outerSpace)
                    binding.descriptionLabel.setTextColor(manatee)
                    binding.quantityText.setTextColor(manatee)
                    binding.quantityIcon.setColorFilter(manatee, PorterDuff.Mode.SRC_IN)
                    binding.descriptionIcon.setColorFilter(manatee, PorterDuff.Mode.SRC_IN)
                } else {
                    binding.monthText.setTextColor(defaultMonthColors)
                    binding.descriptionLabel.setTextColor(defaultDescriptionColors)
                    binding.quantityText.setTextColor(defaultQuantityColors)
                    binding.quantityIcon.clearColorFilter()
                    binding.descriptionIcon.clearColorFilter()
                }
            }
        }
    }

     override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
         holder.bind(pointsList[position])
     }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
         val binding = PromoDetailHistoryItemBinding.inflate(
             LayoutInflater.from(parent.context),
             parent, false
         )
         return PointViewHolder(binding)
     }

     override fun getItemCount(): Int {
         return pointsList.size
     }
}
