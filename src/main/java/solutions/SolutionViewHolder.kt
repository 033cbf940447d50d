/*
 * Shows one list item as either an ad banner or a solution card. The adapter calls resetViews
 * before bind, so a recycled view loses the previous item's texts, images, old price and click
 * action. bind then picks banner or card from the solution id and fills only the fields the
 * solution has. When showPriceSection is false, the price section is hidden and the description
 * can use up to three lines.
 */
package solutions

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model5.SolutionModel
import app.ui.common.AdBannerHelper
import app.view.ext.hide
import app.view.ext.show
import com.google.android.gms.ads.admanager.AdManagerAdView
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class SolutionViewHolder(
    parent: ViewGroup,
    private val imageLoader: ImageLoader,
    private val onSolutionClicked:
    (SolutionModel) -> Unit,
    private val showPriceSection: Boolean
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_solution, parent, false)
) {

    fun onRecycle() {
    }

    /**
     * Hides the old price and the supplier logo and replaces the click listener with an empty one,
     * so a reused row stays inert until bind sets them again.
     */
    fun resetViews() {
        itemView.findViewById<AppCompatImageView>(ResourceIds.imageSolution).setImageDrawable(null)
        itemView.findViewById<AppCompatTextView>(ResourceIds.textTitleSolution).text = null
        itemView.findViewById<AppCompatTextView>(ResourceIds.textDescriptionSolution).text = null
        itemView.findViewById<AppCompatTextView>(ResourceIds.textPriceForYear).text = null
        itemView.findViewById<AppCompatTextView>(ResourceIds.textCategorySolution).text = null
        itemView.findViewById<AppCompatTextView>(ResourceIds.textOldPrice).text = null
        itemView.findViewById<AppCompatTextView>(ResourceIds.textOldPrice).hide()
        itemView.findViewById<ImageView>(ResourceIds.imageView).setImageDrawable(null)
        itemView.findViewById<ImageView>(ResourceIds.imageView).hide()
        itemView.findViewById<ConstraintLayout>(ResourceIds.layoutSolution).setOnClickListener { }
    }

    fun bind(solution: SolutionModel, position: Int) {
        // A null or empty id marks an ad slot: the banner is shown, the card is hidden, and an ad
        // is loaded into the AdManagerAdView inside the banner.
        if (solution.id.isNullOrEmpty()) {
            itemView.findViewById<View>(ResourceIds.banner).show()
            itemView.findViewById<CardView>(ResourceIds.card_section).hide()
            itemView.findViewById<View>(ResourceIds.banner).apply {
                AdBannerHelper.loadBanner(
                    findViewById<AdManagerAdView>(ResourceIds.adManagerAdView),
                    this
                )
            }
        } else {
            itemView.findViewById<View>(ResourceIds.banner).hide()
            itemView.findViewById<CardView>(ResourceIds.card_section).show()
            itemView.findViewById<AppCompatImageView>(ResourceIds.imageSolution).apply {
                imageLoader.load(this, solution.mediaList, 50)
            }

            // The supplier logo is shown only when present; otherwise it stays hidden from
            // resetViews.
            solution.serviceSupplier?.logo?.let {

                val serviceSupplierIv = itemView.findViewById<ImageView>(ResourceIds.imageView)
                serviceSupplierIv.show()
                imageLoader.load(
                    serviceSupplierIv, it, 50
                )
            }

            solution.category?.let {
                itemView.findViewById<AppCompatTextView>(ResourceIds.textCategorySolution).apply {
                    show()
                    text = it
                }
            }
            solution.name?.let {
                itemView.findViewById<AppCompatTextView>(ResourceIds.textTitleSolution).apply {
                    show()
                    text = it
                }
            }
            // The description starts at one line and may be raised to three further down when the
            // price section is hidden.
            solution.serviceSupplier?.name?.let {
                itemView.findViewById<AppCompatTextView>(ResourceIds.textDescriptionSolution).apply {
                    show()
                    maxLines = 1
                    text = "por $it"
                }
            }
            solution.primaryLabel?.let {
                itemView.findViewById<AppCompatTextView>(ResourceIds.textPriceForYear).apply {
                    show()
                    text = it
                }
            }

            solution.secondaryLabel?.let {
                itemView.findViewById<AppCompatTextView>(ResourceIds.textOldPrice).apply {
                    // The strike flag is set or cleared on every bind because paint flags outlive
                    // recycling and resetViews does not touch them. True adds the flag, while
                    // false or null removes it.
                    paintFlags = if (solution.secondaryLabelStrike == true)
                        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    else
                        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

                    text = it
                    show()
                }
            }

            // showPriceSection is fixed for the life of the holder.
            if(!showPriceSection) {

                itemView.findViewById<ConstraintLayout>(ResourceIds.priceSection).hide()
                itemView.findViewById<AppCompatTextView>(ResourceIds.textDescriptionSolution).maxLines = 3
            }

            // The click passes the solution bound in this call.
            itemView.findViewById<ConstraintLayout>(ResourceIds.layoutSolution).apply {
                setOnClickListener {
                    onSolutionClicked(solution)
                }
            }
        }
    }


}
