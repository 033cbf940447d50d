/*
 * Turns a DelegateAdapter into a real RecyclerView.Adapter. Each overridden callback passes
 * delegate to NullChecks.checkNotNull and then forwards the call with its arguments unchanged,
 * returning the delegate's result. setDelegate therefore has to run before the adapter is attached
 * or queried.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.NullChecks;

public class ForwardingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements DelegateAdapter<VH> {

    /**
     * Null until setDelegate is called. Setting or replacing it calls no notify method, so the
     * RecyclerView is not told that the data behind it changed.
     */
    private DelegateAdapter<VH> delegate;

    public void setDelegate(DelegateAdapter<VH> delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getItemCount() {
        NullChecks.checkNotNull(delegate);
        return delegate.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        NullChecks.checkNotNull(delegate);
        return delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        NullChecks.checkNotNull(delegate);
        return delegate.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        NullChecks.checkNotNull(delegate);
        delegate.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        NullChecks.checkNotNull(delegate);
        delegate.onBindViewHolder(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkNotNull(delegate);
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        NullChecks.checkNotNull(delegate);
        delegate.onDetachedFromRecyclerView(recyclerView);
    }
}
