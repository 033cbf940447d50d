/*
 * Holds the feed's items in a list and serves them to a RecyclerView through a ForwardingAdapter
 * that delegates back here; callers add items with append or insertItem, or update, remove and
 * replace them, and each of these reports the change through the notifier. Two neighbours group
 * when both are ConferenceEvents with equal ids within windowMillis, or both are other Timestamped
 * items within windowMillis. onBindViewHolder highlights a holder whose next item groups with it,
 * and appends highlight the already-bound last holder directly. recyclerView and layoutManager are
 * set only while attached, so scrolling and the near-bottom check do nothing before attachment.
 */
package app.chat.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.recycler.DelegateAdapter;
import app.recycler.ForwardingAdapter;
import app.recycler.InflaterProvider;
import app.util.NullChecks;

/**
 * The MessageFeedAdapter binds a list of Objects to a RecyclerView
 * through a forwarding adapter.
 * <p>
 * Accepts items appended to the end or inserted at a specific position.
 * Delegates creating ViewHolders and binding data to them to a
 * ViewHolderFactory.
 * <p>
 * ViewHolders that implement Highlightable are highlighted or un-highlighted
 * depending on whether the following item belongs to the same group.
 */
public class MessageFeedAdapter implements DelegateAdapter<RecyclerView.ViewHolder>, MessageFeed
{
    /**
     * Largest gap in milliseconds between neighbours' timestamps that still groups them; Builder
     * defaults it to 60000.
     */
    private final long windowMillis;
    /**
     * Positions in every notify call are indexes into this list.
     */
    private List<Object> items = new ArrayList<Object>();
    protected RecyclerView recyclerView;
    private final ViewHolderFactory factory;
    private final InflaterProvider inflaterFactory;
    /**
     * The adapter that is actually set on the RecyclerView; it calls back into this delegate.
     */
    private final ForwardingAdapter<RecyclerView.ViewHolder> notifier;
    private LinearLayoutManager layoutManager;

    MessageFeedAdapter(Builder builder)
    {
        this.factory = builder.factory;
        this.inflaterFactory = builder.inflaterFactory;
        this.notifier = builder.notifier;
        // Registered here so the forwarding adapter has a delegate before setAdapterOn is called.
        this.notifier.setDelegate(this);
        this.windowMillis = builder.windowMillis;
    }

    private void highlightViewHolder(RecyclerView.ViewHolder viewHolder)
    {
        if (viewHolder != null && viewHolder instanceof Highlightable)
        {
            Highlightable highlightable = (Highlightable) viewHolder;
            highlightable.highlight();
        }
    }

    /**
     * Returns false when either item is null, as when the feed is empty or at the last position.
     * Mixed pairs, such as a ConferenceEvent next to another Timestamped item, never group.
     */
    private boolean shouldGroup(Object lastItem, Object newItem)
    {
        if (lastItem != null && newItem != null)
        {
            if (bothAreInstances(lastItem, newItem, ConferenceEvent.class))
            {
                return isSameMessage((ConferenceEvent) lastItem, (ConferenceEvent) newItem);
            }
            else if (bothAreInstances(lastItem, newItem, Timestamped.class) && !eitherIsInstance(lastItem, newItem, ConferenceEvent.class))
            {
                return isWithinWindow((Timestamped) lastItem, (Timestamped) newItem);
            }
        }
        return false;
    }

    private boolean isWithinWindow(Timestamped lastItem, Timestamped newItem)
    {
        long lastStamp = lastItem.getTimestamp().getTime();
        long thisStamp = newItem.getTimestamp().getTime();
        // Signed gap: with a 60000 ms window, items 30 s apart group and items 90 s apart don't; a
        // newer item stamped earlier gives a negative gap and also groups.
        return (thisStamp - lastStamp) <= windowMillis;
    }

    private boolean isSameMessage(ConferenceEvent item1, ConferenceEvent item2)
    {
        // Equal ids alone are not enough; the window must hold too.
        return isWithinWindow(item1, item2) && item1.getId().equals(item2.getId());
    }

    private boolean eitherIsInstance(Object object1, Object object2, Class clazz)
    {
        return clazz.isInstance(object1) ? true : clazz.isInstance(object2);
    }

    private boolean bothAreInstances(Object object1, Object object2, Class clazz)
    {
        return clazz.isInstance(object1) && clazz.isInstance(object2);
    }

    private void unhighlightViewHolder(RecyclerView.ViewHolder viewholder)
    {
        if (viewholder != null && viewholder instanceof Highlightable)
        {
            Highlightable highlightable = (Highlightable) viewholder;
            highlightable.unhighlight();
        }
    }

    public static class Builder
    {
        ViewHolderFactory factory;
        InflaterProvider inflaterFactory;
        ForwardingAdapter<RecyclerView.ViewHolder> notifier;
        /**
         * Boxed so that null means unset and build applies the default.
         */
        Long windowMillis;

        public MessageFeedAdapter build()
        {
            // factory is the only setting that must be given; the others get defaults below.
            NullChecks.checkNotNull(factory,
                    "Please provide a ViewHolderFactory instance to the MessageFeedAdapter.");
            if (inflaterFactory == null)
            {
                inflaterFactory = new InflaterProvider();
            }

            if (notifier == null)
            {
                notifier = new ForwardingAdapter<RecyclerView.ViewHolder>();
            }

            if (windowMillis == null)
            {
                windowMillis = 60 * 1000L;
            }

            return new MessageFeedAdapter(this);
        }

        public Builder setInflaterFactory(InflaterProvider inflaterFactory)
        {
            this.inflaterFactory = inflaterFactory;
            return this;
        }

        public Builder setFactory(ViewHolderFactory factory)
        {
            this.factory = factory;
            return this;
        }
    }

    @Override
    public int indexOf(Object item)
    {
        return items.indexOf(item);
    }

    @Override
    public void itemChanged(Object item)
    {
        // Unknown items are ignored rather than notifying a position of -1.
        if(!items.contains(item))
        {
            return;
        }

        int position = items.indexOf(item);
        notifier.notifyItemChanged(position);
    }

    @Override
    public void insertItem(Object item, int index)
    {
        int size = items.size();
        // Grouping with the current last item is checked only for inserts at the end; inserts
        // elsewhere skip highlighting.
        if (index == size || index == ++size)
        {
            Object lastItem = getLastItem();
            boolean shouldGroup2 = shouldGroup(lastItem, item);
            if (shouldGroup2)
            {
                RecyclerView.ViewHolder lastViewHolder = getLastViewHolder();
                highlightViewHolder(lastViewHolder);
            }
        }

        items.add(index, item);
        // indexOf finds the first equal element, so an equal item already earlier in the list
        // makes this report that earlier position.
        notifier.notifyItemInserted(items.indexOf(item));
    }

    @Override
    public boolean isNearBottom()
    {
        if (layoutManager != null)
        {
            // Adding 1 turns a position into a count: with 20 items (last index 19), a last
            // visible position of 17 gives 18 >= 19, false, and 18 gives 19 >= 19, true.
            int visible = layoutManager.findLastVisibleItemPosition() + 1;
            int lastItemPosition = getItemCount() - 1;
            if (visible >= lastItemPosition)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Always adds at the end and always checks grouping against the previous last item.
     */
    public void append(Object item)
    {
        Object lastItem = getLastItem();
        boolean shouldGroup2 = shouldGroup(lastItem, item);
        if (shouldGroup2)
        {
            // Highlighted directly because an insert notification binds only the new row, not its
            // predecessor.
            RecyclerView.ViewHolder lastViewHolder = getLastViewHolder();
            highlightViewHolder(lastViewHolder);
        }
        items.add(item);
        notifier.notifyItemInserted(items.indexOf(item));
    }

    /**
     * Reorders the list without calling any notifier method.
     */
    public void moveToTop(Object item)
    {
        items.remove(item);
        items.add(0, item);
    }

    /**
     * Sets the notifier, because this class is a delegate rather than a RecyclerView.Adapter.
     */
    public void setAdapterOn(RecyclerView rv)
    {
        rv.setAdapter(notifier);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public long getItemId(int position)
    {
        return notifier.getItemId(position);
    }

    @Override
    public int getItemViewType(int position)
    {
        Object item = items.get(position);
        return factory.getItemViewType(item);
    }

    public Object getLastItem()
    {
        // An empty list gives -1, which getItemAt turns into null.
        int last = items.size() - 1;
        return getItemAt(last);
    }

    RecyclerView.ViewHolder getLastViewHolder()
    {
        if (recyclerView == null || items.isEmpty())
        {
            return null;
        }
        // Null when the last position has no holder, for example when it is off screen; the
        // highlight helpers accept null.
        return recyclerView.findViewHolderForAdapterPosition(items.size() - 1);
    }

    public Object getItemAt(int index)
    {
        if (items.isEmpty() || index >= items.size() || index < 0)
        {
            return null;
        }
        return items.get(index);
    }

    @Override
    public void scrollToBottom()
    {
        scrollTo(getItemCount() - 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
        // The cast requires a LinearLayoutManager; isNearBottom needs its
        // findLastVisibleItemPosition.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index)
    {
        // lastItem is the item at this position and item is its successor, null at the last
        // position, so the last row always ends up unhighlighted.
        Object lastItem = items.get(index);
        Object item = getItemAt(index + 1);
        boolean shouldGroup2 = shouldGroup(lastItem, item);
        // Both branches are needed because recycled holders may still carry an earlier highlight.
        if (shouldGroup2)
        {
            highlightViewHolder(viewHolder);
        }
        else
        {
            unhighlightViewHolder(viewHolder);
        }
        factory.bindViewHolder(viewHolder, viewHolder.getItemViewType(), lastItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type)
    {
        LayoutInflater inflater = inflaterFactory.createInflater(viewGroup.getContext());
        return factory.createViewHolder(viewGroup, type, inflater);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView)
    {
        // Clears state only for the RecyclerView this adapter is attached to.
        if (this.recyclerView == recyclerView)
        {
            this.recyclerView = null;
            layoutManager = null;
        }
    }

    public void replace(Object item)
    {
        // Moves the item to the end, so grouping is checked again against its new predecessor.
        remove(item);
        append(item);
    }

    public void remove(Object item)
    {
        if (!items.contains(item))
        {
            return;
        }

        int index = items.indexOf(item);
        items.remove(index);

        // The holder at the new last position has no successor to group with, so its highlight is
        // cleared.
        RecyclerView.ViewHolder lastViewHolder = getLastViewHolder();
        unhighlightViewHolder(lastViewHolder);

        notifier.notifyItemRemoved(index);
    }

    public void scrollTo(final int position)
    {
        if (this.recyclerView != null)
        {
            // Posted so the scroll runs after work already queued on the view, letting a
            // just-notified insert be laid out first.
            this.recyclerView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    recyclerView.smoothScrollToPosition(position);
                }
            });
        }
    }
}
