/*
 * Declares the RecyclerView.Adapter callbacks that ForwardingAdapter passes on, so adapter
 * behavior can live in a separate object that can be replaced at run time.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter like interface, see {@link RecyclerView.Adapter}.
 */
public interface DelegateAdapter<VH extends RecyclerView.ViewHolder> {

    int getItemCount();

    long getItemId(int position);

    int getItemViewType(int position);

    void onAttachedToRecyclerView(RecyclerView recyclerView);

    void onBindViewHolder(VH holder, int position);

    VH onCreateViewHolder(ViewGroup parent, int viewType);

    void onDetachedFromRecyclerView(RecyclerView recyclerView);
}
