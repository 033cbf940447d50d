/*
 * Holds one row holder per Summary subclass, each inflating its own layout and writing an entry's
 * fields into views found by id. The out type parameter lets a caller keep any of them as
 * SummaryViewHolder<Summary> and call bind with a plain Summary. The entry must then match the
 * holder's subclass, or the cast inside bind throws ClassCastException. Any view id missing from a
 * layout is skipped rather than failing.
 */
package app.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.view.ext.CountFormatter
import app.view.ext.TextStyler
import app.view.ext.setSignedAmountWithSymbol
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

sealed class SummaryViewHolder<out T : Summary>(parent: ViewGroup,
                                                @LayoutRes layoutRes: Int,
                                                protected val imageLoader: ImageLoader) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent,false)) {

    /**
     * The clear and prepare hooks are empty in every subclass here.
     */
    abstract fun clear()
    abstract fun prepare()
    /**
     * UnsafeVariance allows T in an input position despite out. The compiler no longer checks that
     * the entry matches the holder.
     */
    abstract fun bind(entry: @UnsafeVariance T, position: Int)

    class SalesViewHolder(parent: ViewGroup,
                          imageLoader: ImageLoader) :
        SummaryViewHolder<Summary.SalesSummary>(parent, R.layout.row_homepage_purchases_sales, imageLoader) {

        override fun clear() { }

        override fun prepare() { }

        // The lint warning is suppressed because the row texts are built by concatenation and not
        // from string resources.
        @SuppressLint("SetTextI18n")
        override fun bind(entry: Summary.SalesSummary, position: Int) {

            itemView.findViewById<TextView>(ResourceIds.periodText)?.let { textView ->
                textView.text =  entry.startDate + " - " + entry.endDate
            }

            itemView.findViewById<TextView>(ResourceIds.litersText)?.let { textView ->
                textView.text = entry.consumedLiters?.let { "${CountFormatter.formatCount(it)} L." } ?: kotlin.run { "-" }
            }

            itemView.findViewById<TextView>(ResourceIds.differenceText)?.let { textView ->
                textView.text = entry.previousYearDifferencePercentage?.let { "${if (it > 0) "+" else ""}${CountFormatter.formatCount(it)}% L." } ?: kotlin.run { "-" }
                // Picks green or red text from the percentage's sign, passing a null value
                // straight to TextStyler.
                TextStyler.applySignColor(textView, entry.previousYearDifferencePercentage, R.color.northTexasGreen, R.color.tractorRed)
            }
        }
    }

    class TopReferenceViewHolder(parent: ViewGroup, imageLoader: ImageLoader) : 
        SummaryViewHolder<Summary.TopReferenceSummary>(parent, R.layout.row_homepage_purchases_top_reference, imageLoader) {

        override fun clear() { }

        override fun prepare() { }

        @SuppressLint("SetTextI18n")
        override fun bind(entry: Summary.TopReferenceSummary, position: Int) {

            itemView.findViewById<AppCompatImageView>(ResourceIds.referenceImage)?.let { imageView ->
                imageLoader.load(imageView, entry.photoUrl, 50)
            }

            itemView.findViewById<TextView>(ResourceIds.periodText)?.let { textView ->
                textView.text = entry.startDate + " - " + entry.endDate
            }

            itemView.findViewById<TextView>(ResourceIds.unitsText)?.let { textView ->
                textView.text = entry.consumedUnits?.let { "${CountFormatter.formatCount(it)} uds." } ?: kotlin.run { "-" }
            }
            itemView.findViewById<TextView>(ResourceIds.nameText)?.let { textView ->
                textView.text = entry.name
            }
            itemView.findViewById<TextView>(ResourceIds.categoryText)?.let { textView ->
                textView.text = entry.category
            }
            itemView.findViewById<AppCompatTextView>(ResourceIds.differenceText)?.let { textView ->
                textView.setSignedAmountWithSymbol(
                    amount = entry.previousYearDifferencePercentage,
                    positiveDrawableResId = R.drawable.arrow_up_consum,
                    negativeDrawableResId = R.drawable.arrow_down_consum,
                    stylePercent = false,
                    positiveColorResId = R.color.northTexasGreen,
                    negativeColorResId = R.color.tractorRed)
            }
        }
    }

    class ReferencesViewHolder(parent: ViewGroup, imageLoader: ImageLoader) :
        SummaryViewHolder<Summary.ReferencesSummary>(parent, R.layout.row_homepage_purchases_references, imageLoader) {

        override fun clear() { }

        override fun prepare() { }

        @SuppressLint("SetTextI18n")
        override fun bind(entry: Summary.ReferencesSummary, position: Int) {

            itemView.findViewById<TextView>(ResourceIds.periodText)?.let { textView ->
                textView.text = entry.startDate + " - " + entry.endDate
            }
            
            itemView.findViewById<TextView>(ResourceIds.referencesText)?.let { textView ->
                textView.text = CountFormatter.formatOptionalCount(entry.purchasedReferences)
            }

            itemView.findViewById<AppCompatTextView>(ResourceIds.differenceText)?.let { textView ->
                TextStyler.setSignedAmount(textView, entry.previousYearDifference, R.drawable.arrow_up_consum,  R.drawable.arrow_down_consum,   R.color.northTexasGreen, R.color.tractorRed)
            }
        }
    }
}
