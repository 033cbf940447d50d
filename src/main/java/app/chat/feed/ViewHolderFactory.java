/*
 * Used by MessageFeedAdapter: getItemViewType is called per position, createViewHolder with an
 * inflater from its InflaterProvider, then bindViewHolder with the item.
 */
package app.chat.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderFactory {
	void bindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, Object item);
	RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int type, LayoutInflater inflater);
	int getItemViewType(Object item);
}
