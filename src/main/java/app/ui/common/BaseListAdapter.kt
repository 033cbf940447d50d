/*
 * Adapts a fixed list to RecyclerView by using layout ids as view types. One id drives inflation,
 * and the subclass uses the same id to choose its holder.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.Bindable

/**
 * A RecyclerView adapter over a fixed list. Each position's view type is the layout it inflates
 * (resolveViewType); subclasses build the holder for that view, and a holder that is Bindable
 * gets its item bound.
 */
abstract class BaseListAdapter<T>(val items: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The layout resource that shows the item at this position */
    abstract fun resolveViewType(position: Int, item: T): Int

    /**
     * viewType is the same layout id that was inflated, so a subclass can switch on it to pick the
     * holder class.
     */
    abstract fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    override fun getItemCount(): Int = items.size

    /**
     * If a header row resolves to the header layout and other rows to the item layout, two view
     * types and two holder pools result.
     */
    override fun getItemViewType(position: Int): Int = resolveViewType(position, items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder that is not Bindable is left unbound, and the adapter binds nothing to it.
        @Suppress("UNCHECKED_CAST")
        (holder as? Bindable<T>)?.bind(items[position])
    }
}
