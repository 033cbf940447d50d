/*
 * Holds its own ordered list of followed tags and binds each tag to a row. The screen changes the
 * list through add, remove and move, and each of these sends the matching notify call, so only the
 * rows that changed are redrawn. A tap on a row's chip goes back through onUnfollowClicked.
 * Pressing a row's drag handle hands that row's holder to onDragRequested.
 */
package es.pelrevia.rentabilibar.presentation.home.news.settings

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.model4.NewsTags
import com.google.android.material.chip.Chip
import es.pelrevia.rentabilibar.R

/**
 * Lists the followed tags in the user's order: each row can be unfollowed with its chip, and
 * dragged by its handle to another place.
 */
class SelectedTagsAdapter(
    tags: List<NewsTags.Tag>,
    private val onUnfollowClicked: (NewsTags.Tag) -> Unit,
    private val onDragRequested: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.Adapter<SelectedTagsAdapter.SelectedTagViewHolder>() {

    /** Private copy, so adding and moving never change the list the caller passed in. */
    private val tags = tags.toMutableList()

    /**
     * New tags always go to the end, so after the add the inserted position is the last index.
     */
    fun add(tag: NewsTags.Tag) {
        tags.add(tag)
        notifyItemInserted(tags.size - 1)
    }

    fun remove(tag: NewsTags.Tag) {
        // indexOf matches with the tag's equals, so only the first equal entry is removed; a tag
        // that isn't in the list gives -1 and is ignored.
        val position = tags.indexOf(tag)
        if (position >= 0) {
            tags.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /** Moves one tag to another position, shifting the ones in between. */
    fun move(fromPosition: Int, toPosition: Int) {
        // Both positions must be valid indices. For example, moving 0 to 2 in [a, b, c] removes a,
        // leaving [b, c], then inserts it at 2, giving [b, c, a].
        val tag = tags.removeAt(fromPosition)
        tags.add(toPosition, tag)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: SelectedTagViewHolder, position: Int) {
        holder.bind(tags[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedTagViewHolder =
        SelectedTagViewHolder(parent)

    /**
     * It is inner so that bind and the touch handler can reach the adapter's callbacks.
     */
    inner class SelectedTagViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.row_selectable_item_selected, parent, false)
    ) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(tag: NewsTags.Tag) {
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = tag.text
            val chip = itemView.findViewById<Chip>(R.id.chipFollowing)
            chip.setText(R.string.news_tag_following)
            // Set again on every bind, so a recycled row reports the tag it shows now.
            chip.setOnClickListener { onUnfollowClicked(tag) }
            // The handler is bound to this holder, so a drag request always names the row the
            // handle belongs to, even after recycling.
            itemView.findViewById<ImageView>(R.id.ivDrag).setOnTouchListener(::onHandleTouched)
        }

        // The drag starts as soon as the handle is pressed; the touch is always consumed.
        private fun onHandleTouched(view: View, event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) onDragRequested(this)
            return true
        }
    }
}
