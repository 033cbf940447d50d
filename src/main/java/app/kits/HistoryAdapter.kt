/*
 * Lists a promo's monthly efforts, one row per effort, each saying how many units must be bought
 * that month and what point reward follows. onBindViewHolder passes the effort at the position to
 * HistoryViewHolder.bind. bind asks a new PriceFormatter for the icon and unit word that match the
 * promo's Amount format, then builds two bold HTML lines.
 */
package app.kits

import app.common.monthName
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromoDetailHistoryItemBinding
import formatter.PriceFormatter
import app.model4.PromoModel
import product.Amount
import app.view.ext.toSpannedHtml

class HistoryAdapter(
    private val montsList: List<PromoModel.Effort>,
    private val onClickListener: () -> Unit,
    private val promoFormat : Amount
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    inner class HistoryViewHolder(private val binding: PromoDetailHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(history: PromoModel.Effort) {
            val iconRes =  PriceFormatter().iconRes(itemView.context, promoFormat)
            // The plural unit word is used only when minUnits is above 1, so null, 0 and 1 all
            // take the singular. The word is lowercased to sit inside the sentence.
            val units = when {
                history.minUnits ?: 0 > 1 ->PriceFormatter().unitsPlural(itemView.context, promoFormat)
                else ->PriceFormatter().unitSingular(itemView.context, promoFormat)
            }.lowercase()

            // Exactly 1 point reads "pto.", and any other value, null included, reads "ptos.".
            val points = when {
                history.minPoints ?: 0 == 1 -> "pto."
                else -> "ptos."
            }

            binding.quantityIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, iconRes))
            // A null month leaves the month text empty.
            binding.monthText.text = history.month?.let { monthName(it) }
            binding.quantityText.text = "Compra <b>${history.minUnits} $units</b>".toSpannedHtml()
            binding.descriptionLabel.text = "Obtén una recompensa de <b>${history.minPoints} $points</b>".toSpannedHtml()
        }
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(montsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = PromoDetailHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return HistoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return montsList.size
    }
}
