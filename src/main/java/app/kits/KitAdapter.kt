/*
 * Shows a list of KitInfo entries in a RecyclerView, one row per kit. onCreateViewHolder inflates
 * a KitInfoItemBinding for each row, and onBindViewHolder passes the kit at that position to
 * KitViewHolder.bind, which loads the photo, sets the title and builds a bulleted content text.
 */
package app.kits

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.KitInfoItemBinding
import app.model4.PromoModel.KitInfo
import app.span.BulletSpan
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class KitAdapter(
    private val kitsList: List<KitInfo>,
    private val onClickListener: () -> Unit,
    private val imageLoader: ImageLoader
) :
    RecyclerView.Adapter<KitAdapter.KitViewHolder>() {

    inner class KitViewHolder(private val binding: KitInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets every view on each call, because a recycled holder still shows the previous kit.
         */
        fun bind(kit: KitInfo) {
            imageLoader.load(binding.ivKit, kit.photo, 50)
            binding.tvKitTitle.text = kit.name
            // If content is null or empty, this stays empty and the content view is cleared.
            val bullet = SpannableStringBuilder()
            // Each content line starts with a bullet drawable followed by the text
            kit.content?.forEach { text ->
                val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.bullet_point)!!.apply {
                    // Bounds come from the drawable's intrinsic size, because a drawable without
                    // bounds draws nothing.
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                val span = BulletSpan(drawable)
                // The span sits on a single space, so each bullet takes up exactly one character.
                val spanString = SpannableString(" ")
                spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                bullet.append(spanString)
                // For example, content ["A", "B"] gives bullet, " A\n", bullet, " B\n", which
                // leaves a newline after the last line.
                bullet.append(SpannableString(" $text\n"))
            }
            binding.tvKitContent.text = bullet
            binding.tvKitContent.setTextColor(ContextCompat.getColor(binding.tvKitContent.context,
                R.color.pelreviaTextOne
            ))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): KitViewHolder {
        val binding = KitInfoItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return KitViewHolder(binding)
    }

    override fun getItemCount(): Int = kitsList.size

    override fun onBindViewHolder(holder: KitViewHolder, position: Int) {
        holder.bind(kitsList[position])
    }
}
