/*
 * Shows LocalDescription items in a RecyclerView, each row pairing HTML-formatted text with an
 * icon. Lists submitted to the adapter are diffed through DescriptionDiffCallback. Rows are
 * inflated in onCreateViewHolder and filled by the holder's bind, which loads the icon through the
 * adapter's ImageLoader.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

import app.view.ext.HtmlFormatter

import app.binding.OnlineOrderDescriptionItemBinding

import app.model4.LocalDescription

class DescriptionAdapter(private val imageLoader: ImageLoader) :
    ListAdapter<LocalDescription, DescriptionAdapter.DescriptionViewHolder>(DescriptionDiffCallback) {

    inner class DescriptionViewHolder(private val binding: OnlineOrderDescriptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(desc: LocalDescription) {
            // A null text sets the view's text to null, so a recycled row does not keep the
            // previous item's text.
            binding.text.text = desc.text?.let { HtmlFormatter.fromHtml(it) }
            imageLoader.load(
                binding.icon,
                desc.icon,
                150,
                R.drawable.placeholder_photo_rb
            )
        }
    }

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder {
        // Passing false leaves attaching the row to the RecyclerView itself.
        val binding = OnlineOrderDescriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DescriptionViewHolder(binding)
    }

}
