/*
 * Shows a list of highlighted promos, one row per PromoModel, each with an image, title, subtitle,
 * kit badge and a row of position dots. onCreateViewHolder inflates the row and stores the
 * parent's context, which onBindViewHolder then uses to build the dots, tint the loading spinner
 * and load drawables, so binding depends on creation having run first. Clicks go back through the
 * listener with the promo and its position.
 */
package app.promos.completed

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import common.DpConverter
import app.model4.PromoModel
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class PromoHighlightsAdapter(
    private val promosHighlights: List<PromoModel>,
    private val imageLoader: ImageLoader,
    private val listener: PromoClickListener,
) : RecyclerView.Adapter<PromoHighlightsAdapter.HighlightViewHolder>() {

    /**
     * Set in onCreateViewHolder; reading it before any holder has been created throws.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.row_promos_highlights, parent, false)
        return HighlightViewHolder(view)
    }

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        val promo = promosHighlights[position]
        // Holders are reused, so the old dots are removed before new ones are drawn; otherwise
        // each rebind would add another full set.
        holder.scrollPoints.removeAllViews()
        // One indicator dot per promo, the current one in red
        if (promosHighlights.size > 1) {
            for (i in promosHighlights.indices) {
                val image = ImageView(context)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, 0, DpConverter.dpToPx(8))
                // With 3 promos and position 1 the dots are gray, red, gray; a single promo gets
                // no dots at all.
                val drawable: Int = if (i == position) R.drawable.oval_red else R.drawable.oval_gray
                image.setImageDrawable(ContextCompat.getDrawable(context, drawable))
                holder.scrollPoints.addView(image, params)
            }
        }

        holder.progressBar.indeterminateDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.tractorRed), BlendModeCompat.SRC_IN))

        // Only highlight == true picks highlightPhoto; false or null falls back to photoHeader.
        val highLightPhotoUrl: String? = if (promo.highlight == true) promo.highlightPhoto else promo.photoHeader
        // The callback hides the spinner once the image load reports back.
        imageLoader.loadWithCallback(holder.detailImage, highLightPhotoUrl, 150) { holder.progressBar.setVisibility(GONE) }
        val title = promo.title
        if (title != null && !title.isBlank()) {
            // <br> tags are dropped before HTML parsing; a null or blank title leaves the text
            // empty.
            val titleWithoutHtml = title.replace("<br>", "")
            holder.titleView.text = Html.fromHtml(titleWithoutHtml)
        } else {
            holder.titleView.text = ""
        }
        holder.subTitleView.text = promo.subtitle
        holder.kitView.setVisibility(if (promo.hasKitInfo) VISIBLE else GONE)

        holder.highlightsLayout.setOnClickListener { listener.onPromoClick(promo, position) }
        // INVISIBLE rather than GONE keeps the badge's space, so only the first row shows it while
        // the other rows keep the same layout.
        holder.outstandingImage.visibility = if (position == 0) VISIBLE else INVISIBLE
    }

    override fun getItemCount(): Int {
        return promosHighlights.size
    }

    inner class HighlightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val highlightsLayout: RelativeLayout = view.findViewById(R.id.rlPromosHighlights)
        val progressBar: ProgressBar = view.findViewById(R.id.pbLoading)
        val detailImage: ImageView = view.findViewById(R.id.ivPromoDetail)
        val titleView: TextView = view.findViewById(R.id.tvTitle)
        val subTitleView: TextView = view.findViewById(R.id.tvSubTitle)
        val outstandingImage: ImageView = view.findViewById(R.id.outstandingImage)
        val scrollPoints: LinearLayout = view.findViewById(R.id.llScrollPoints)
        val kitView: TextView = view.findViewById(R.id.tvKit)
    }
}
