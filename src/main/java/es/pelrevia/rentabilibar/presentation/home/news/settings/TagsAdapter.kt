/*
 * Backs the list of available tags with a SortedList ordered by listOrder.
 * SortedListAdapterCallback turns each insert or removal into adapter notifications, so addTag and
 * removeTag update the rows without calling notify.
 */
package es.pelrevia.rentabilibar.presentation.home.news.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import app.model4.NewsTags

class TagsAdapter(tags: List<NewsTags.Tag>, private val onFollowClicked: (NewsTags.Tag) -> Unit) : RecyclerView.Adapter<TagViewHolder>() {

    /**
     * Tags with the same slug count as the same item and as having the same contents, so changes
     * to other fields do not rebind a row. Order is the difference of listOrder; for example, 2
     * against 5 gives -3, so the first tag sorts ahead.
     */
    private val sortedTags = SortedList(NewsTags.Tag::class.java, object : SortedListAdapterCallback<NewsTags.Tag>(this) {
        override fun areItemsTheSame(item1: NewsTags.Tag, item2: NewsTags.Tag): Boolean {
            return item1.slug == item2.slug
        }

        override fun areContentsTheSame(oldItem: NewsTags.Tag, newItem: NewsTags.Tag): Boolean {
            return oldItem.slug == newItem.slug
        }

        override fun compare(o1: NewsTags.Tag, o2: NewsTags.Tag): Int {
            return o1.listOrder - o2.listOrder
        }

    }).apply { addAll(tags) }

    fun addTag(tag: NewsTags.Tag) {
        sortedTags.add(tag)
    }

    fun removeTag(tag: NewsTags.Tag) {
        // SortedList.remove returns false and changes nothing if the tag is not found.
        sortedTags.remove(tag)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // Clears the holder before binding the tag at this sorted position.
        holder.reset()
        val tag = sortedTags[position]
        holder.bind(tag, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(parent, onFollowClicked)
    }

    override fun onViewRecycled(holder: TagViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return sortedTags.size()
    }

}
