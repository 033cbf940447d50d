/*
 * Binds one row of the contracted-solutions list, which is either an ad banner or a solution card.
 * A model whose id is null or empty is treated as an ad slot: the banner container is shown, the
 * card is hidden and AdBannerHelper loads into the ad view inside the banner. Any other model
 * fills the card's image, category, title, supplier line and supplier logo, and routes taps on the
 * whole row to onSolutionClicked. resetViews is meant to run before bind: it clears the texts, the
 * main image and the click listener and hides both containers, so bind only has to reveal what it
 * needs.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.contracted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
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
    private val onSolutionClicked: (SolutionModel) -> Unit,
    private val onSolutionManageClicked: (SolutionModel) -> Unit,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_contracted_solution, parent, false),
) {
    fun bind(model: SolutionModel, position: Int) {
        if (model.id.isNullOrEmpty()) {
            itemView.findViewById<View>(ResourceIds.banner).apply {
                show()
            }
            itemView.findViewById<View>(ResourceIds.card_section).hide()
            // The ad view lives inside the banner container
            itemView.findViewById<View>(ResourceIds.banner)
                .findViewById<AdManagerAdView>(ResourceIds.adManagerAdView).apply {
                    AdBannerHelper.loadBanner(this, itemView.findViewById(ResourceIds.banner))
                }
        } else {
            itemView.findViewById<View>(ResourceIds.banner).hide()
            itemView.findViewById<View>(ResourceIds.card_section).show()
            imageLoader.load(itemView.findViewById(ResourceIds.imageSolution), model.mediaList, 50)
            // Category, title and supplier text are shown and set only when present. A null value
            // leaves the view as resetViews left it, with null text.
            if (model.category != null) {
                itemView.findViewById<AppCompatTextView>(ResourceIds.textCategorySolution).show()
                itemView.findViewById<AppCompatTextView>(ResourceIds.textCategorySolution).text = model.category
            }
            if (model.name != null) {
                itemView.findViewById<AppCompatTextView>(ResourceIds.textTitleSolution).show()
                itemView.findViewById<AppCompatTextView>(ResourceIds.textTitleSolution).text = model.name
            }
            val supplierName = model.serviceSupplier?.name
            if (supplierName != null) {
                itemView.findViewById<AppCompatTextView>(ResourceIds.textDescriptionSolution).show()
                // For a supplier named X, the description reads "por X".
                itemView.findViewById<AppCompatTextView>(ResourceIds.textDescriptionSolution).text = "por $supplierName"
            }
            val supplierLogo = model.serviceSupplier?.logo
            // Unlike the texts, the logo is cleared and hidden explicitly when it is absent, so a
            // logo from a previously bound row cannot remain visible.
            if (supplierLogo != null) {
                itemView.findViewById<ImageView>(ResourceIds.imageView2).show()
                imageLoader.load(itemView.findViewById(ResourceIds.imageView2), supplierLogo, 50)
            } else {
                itemView.findViewById<ImageView>(ResourceIds.imageView2).setImageDrawable(null)
                itemView.findViewById<ImageView>(ResourceIds.imageView2).hide()
            }

            itemView.apply {
                // A tap anywhere on a solution row goes to onSolutionClicked.
                setOnClickListener { onSolutionClicked.invoke(model) }
            }
        }
    }

    fun resetViews() {
        itemView.findViewById<AppCompatTextView>(ResourceIds.textTitleSolution).text = null
        itemView.findViewById<AppCompatTextView>(ResourceIds.textCategorySolution).text = null
        itemView.findViewById<AppCompatTextView>(ResourceIds.textDescriptionSolution).text = null
        itemView.findViewById<AppCompatImageView>(ResourceIds.imageSolution).setImageDrawable(null)

        itemView.apply {
            // An empty listener replaces the previous one, so a tap on a recycled row cannot
            // invoke onSolutionClicked with a stale model before bind sets a new listener.
            setOnClickListener {}
        }

        itemView.findViewById<View>(ResourceIds.banner).apply {
            hide()
        }

        itemView.findViewById<CardView>(ResourceIds.card_section).apply {
            hide()
        }
    }

    fun recycle() {

    }
}
