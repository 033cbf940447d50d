/*
 * Row for one available tag: shows the tag text and a follow chip whose tap passes the tag to
 * onFollowClicked. TagsAdapter calls reset before bind and recycle when the view is recycled; both
 * are empty here.
 */
package es.pelrevia.rentabilibar.presentation.home.news.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import es.pelrevia.rentabilibar.R
import app.model4.NewsTags
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.view.ext.ChipBinder

class TagViewHolder(parent: ViewGroup, private val onFollowClicked: (NewsTags.Tag) -> Unit) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
    .inflate(R.layout.row_selectable_item_available, parent, false)) {

    fun reset() {

    }

    fun bind(tag: NewsTags.Tag, position: Int) {
        itemView.findViewById<AppCompatTextView>(ResourceIds.tagText).text = tag.text
        itemView.findViewById<Chip>(ResourceIds.chipFollow).setText(R.string.news_tag_follow)

        // The click handler captures the tag from this bind call, so a recycled holder reports the
        // tag it was last bound to.
        ChipBinder.bind(itemView.findViewById(ResourceIds.chipFollow), true) {
            onFollowClicked(tag)
        }
    }

    fun recycle() {

    }
}
