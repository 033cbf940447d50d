/*
 * Renders one row per entry in the promo's pointsEarned list. Each row shows the month range, the
 * effort units with their formatted type, the earned points and a status icon and label.
 * MonthStatusViewHolder.bind picks what to show from the month's state. Completed and uncompleted
 * months show points, while validating and ongoing months show a dash. Any other state, including
 * a missing one, gives a dimmed placeholder row. The info link and the confirmation-day text
 * appear only for ongoing and validating months.
 */
package promo.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model4.PromoModel
import app.model4.PromoModel.MonthState.COMPLETED
import app.model4.PromoModel.MonthState.ONGOING
import app.model4.PromoModel.MonthState.UNCOMPLETED
import app.model4.PromoModel.MonthState.VALIDATING
import app.view.ext.HtmlFormatter
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R
import formatter.PriceFormatter
import java.util.Locale

class MonthStatusAdapter(
    private val promo: PromoModel,
    private val clickTextInfo: () -> Unit
) : RecyclerView.Adapter<MonthStatusAdapter.MonthStatusViewHolder>() {
    companion object {
        const val VISIBLE_ROWS = 8
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthStatusViewHolder {
        return MonthStatusViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_promo_month_status, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MonthStatusViewHolder, position: Int) {
        // The row count is taken from the same list, so position stays in range while pointsEarned
        // is non-null. The promo's confirmationDay is passed to every row, but only validating
        // rows use it.
        holder.bind(promo.pointsEarned?.get(position), promo, promo.confirmationDay)
    }

    /**
     * A missing pointsEarned list gives an empty list of rows rather than a failure.
     */
    override fun getItemCount(): Int = promo.pointsEarned?.size ?: 0

    inner class MonthStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textMonth = itemView.findViewById<TextView>(ResourceIds.textMonth)
        private val textValueEffort = itemView.findViewById<TextView>(ResourceIds.textValueEffort)
        private val textEffortType = itemView.findViewById<TextView>(ResourceIds.textEffortType)
        private val textValuePoints = itemView.findViewById<TextView>(ResourceIds.textValuePoints)
        private val imageValueStatus = itemView.findViewById<ImageView>(ResourceIds.imageValueStatus)
        private val textStatus = itemView.findViewById<TextView>(ResourceIds.textStatus)
        private val textInfoPoints = itemView.findViewById<TextView>(ResourceIds.textInfoPoints)
        private val divider = itemView.findViewById<View>(ResourceIds.divider)
        private val textDayPoints = itemView.findViewById<TextView>(ResourceIds.textDayPoints)

        private fun showCompletedValues(status: PromoModel.MonthStatus?) {
            textValueEffort.text = status?.units.toString()
            textValuePoints.text = status?.points.toString()
        }

        private fun showPendingValues(status: PromoModel.MonthStatus?) {
            textValueEffort.text = status?.units.toString()
            // Points are not final yet, so a dash stands in for them while the units are shown.
            textValuePoints.text = "-"
        }

        /**
         * This also hides textDayPoints, so any branch that wants the day text must show it after
         * calling this.
         */
        private fun hideInfo() {
            ViewVisibility.hide(textInfoPoints)
            ViewVisibility.hide(divider)
            ViewVisibility.hide(textDayPoints)
        }

        /**
         * This leaves textDayPoints alone, so the caller decides whether that text is shown.
         */
        private fun showInfo() {
            ViewVisibility.show(
                textInfoPoints
            )
            ViewVisibility.show(
                divider
            )
            // The listener is set on each bind, but the row stays clickable only while the info
            // text is visible.
            textInfoPoints.setOnClickListener {
                clickTextInfo()
            }
        }

        fun bind(
            state: PromoModel.MonthStatus?,
            promo: PromoModel?,
            confirmationDay: Int?
        ) {
            textMonth.text = state?.monthRange
            // With no formatType the label is left empty. Units default to 0 when the state is
            // null, so the formatter always receives a number.
            textEffortType.text = promo?.formatType?.let {
                PriceFormatter().format(
                    itemView.context,
                    it,
                    ( state?.units ?: 0)
                )
                    .lowercase(Locale.getDefault())
            }
            // Every branch sets alpha, the icon, the label and the visibility of the info views.
            // Recycled holders keep whatever an earlier bind left, so a branch that skips one of
            // these shows stale content.
            when (state?.status) {
                UNCOMPLETED -> {
                    itemView.alpha = 1f
                    imageValueStatus.setImageResource(R.drawable.ic_not_accomplished)
                    textStatus.text =
                        itemView.context.getString(R.string.promotions_finished_notAccomplishedState)
                    showCompletedValues(state)
                    hideInfo()
                }

                COMPLETED -> {
                    itemView.alpha = 1f
                    imageValueStatus.setImageResource(R.drawable.ic_accomplished)
                    textStatus.text =
                        itemView.context.getString(R.string.promotions_finished_accomplishedState)
                    showCompletedValues(state)
                    hideInfo()
                }

                // hideInfo must run before showing textDayPoints, because it hides that view too.
                // In the other order the confirmation text would never appear.
                VALIDATING -> {
                    itemView.alpha = 1f
                    imageValueStatus.setImageResource(R.drawable.ic_verifing)
                    textStatus.text =
                        itemView.context.getString(R.string.promotions_finished_verifyingState)
                    showPendingValues(state)
                    hideInfo()
                    // confirmationDay is put into the string resource and the result goes through
                    // HtmlFormatter, so the resource may carry markup.
                    textDayPoints.text = HtmlFormatter.format(
                        itemView.context.getString(
                            R.string.promotions_active_earn_points_confirmation_description,
                            confirmationDay
                        )
                    )
                    ViewVisibility.show(textDayPoints)
                }

                ONGOING -> {
                    itemView.alpha = 1f
                    imageValueStatus.setImageResource(R.drawable.ic_en_curso)
                    textStatus.text =
                        itemView.context.getString(R.string.promotions_finished_ongoingState)
                    showPendingValues(state)
                    // The info link is offered only when canKeepEarningPoints is exactly true.
                    // Null counts as false.
                    if (promo?.canKeepEarningPoints == true) {
                        showInfo()
                    } else {
                        hideInfo()
                    }
                    // showInfo does not touch textDayPoints, so it is hidden here in case a
                    // validating row left it visible.
                    ViewVisibility.hide(textDayPoints)
                }

                else -> {
                    // Any other state, null included, gives a faded row at 0.4 opacity with dashes
                    // for both values.
                    itemView.alpha = 0.4f
                    imageValueStatus.setImageResource(R.drawable.ic_sand_clock)
                    textStatus.text =
                        itemView.context.getString(R.string.promotions_finished_nextState)
                    textValueEffort.text = "-"
                    textValuePoints.text = "-"
                    hideInfo()
                }
            }
        }
    }
}
