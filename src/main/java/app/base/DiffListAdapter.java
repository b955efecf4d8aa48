/*
 * Base RecyclerView adapter that holds a list of items, inflates a layout per view type supplied
 * by subclasses, and hands each non-null item to the subclass's bindItem. New lists arrive through
 * submitList, which stores a copy and then either issues coarse notifications or, for
 * ItemListAdapter subclasses, runs DiffUtil with callbacks built on areItemsSame and
 * areItemsSameAt and forwards the result through AdapterUpdateCallback. onCreateViewHolder tags
 * each inflated view with a lifecycle owner taken from the constructor or from the parent's view
 * tree, and onBindViewHolder records the last bound position in a shared field.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.collections.ListJoiner;
import app.ui.click.ViewHelper;
import app.ui.list.ItemListAdapter;

import com.normetra.lib.images.InflaterProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class DiffListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Current list; null means no data and an item count of zero. submitList replaces it with a
     * fresh ArrayList copy, so later changes to the caller's list do not reach the adapter.
     */
    @Nullable
    public List<? extends T> items;
    /**
     * Position most recently passed to onBindViewHolder; it is set before any early return, so it
     * changes even when nothing ends up bound.
     */
    public int position;

    /**
     * Owner tagged onto every inflated item view; when null, onCreateViewHolder falls back to the
     * parent's view-tree owner.
     */
    @Nullable
    public final LifecycleOwner lifecycleOwner;

    public DiffListAdapter(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }



    /**
     * Maps a view type from getItemViewType to the layout that onCreateViewHolder inflates.
     */
    public abstract int getLayoutRes(int viewType);

    /**
     * Receives the view type from getItemViewType rather than a layout resource, and is only
     * called with non-null items.
     */
    public abstract void bindItem(@NonNull View view, int viewType, Object item);

    /**
     * Default implementation for use by subclasses.
     */
    public boolean areItemsSameAt(Object oldItem, int posInOld, int posInNew, Object newItem) {
        // Both positions are ignored by default, so contents count as equal only when areItemsSame
        // reports the same item.
        return this.areItemsSame(oldItem, newItem);
    }

    /**
     * Whether this adapter should diff list updates with DiffUtil.
     */
    public boolean usesAsyncDiff() {
        // True only for ItemListAdapter subclasses; even then DiffUtil.calculateDiff below runs
        // synchronously on the calling thread.
        return this instanceof ItemListAdapter;
    }

    /**
     * Default implementation for use by subclasses.
     */
    public boolean areItemsSame(Object oldItem, Object newItem) {
        // Returning false means DiffUtil matches no pair: replacing [a, b] with [a, b] then
        // dispatches two removals and two insertions instead of no change.
        return false;
    }

    /**
     * Swaps the items while dispatching the update. If you have more complex cases that might
     * update the items without any update, use a standard {@link RecyclerView.Adapter#notifyItemChanged(int)}
     * or one of its variations.
     */
    public final void submitList(@Nullable List<? extends T> items) {
        final List<? extends T> oldItems = this.items;
        // The copy is stored before any notification, so the adapter already reports the new count
        // when RecyclerView handles the events.
        this.items = items != null ? new ArrayList<T>(items) : null;
        // if we are trying to swap in null data, no need to do a diff
        if (oldItems == null && items == null) {
            return;
        }
        if (!this.usesAsyncDiff()) {
            // Without diffing, only a non-empty list going to null gets a precise removal; three
            // old items give notifyItemRangeRemoved(0, 3), and every other case gets a full
            // refresh.
            if (oldItems != null && !oldItems.isEmpty() && items == null) {
                notifyItemRangeRemoved(0, oldItems.size());
            } else {
                notifyDataSetChanged();
            }
            return;
        }
        // Example: old [x, y] and new null reach the removal of range (0, 2); old null and new [x]
        // reach the full refresh.
        if (oldItems == null || items == null) {
            // without both lists there is nothing to diff: clear the old range or refresh everything
            if (oldItems == null || (oldItems.isEmpty()) || items != null)
                notifyDataSetChanged();
            else
                notifyItemRangeRemoved(0, oldItems.size());
            return;
        }
        // Both lists are non-null here. The callbacks read the caller's list rather than the
        // stored copy, and the result is dispatched at once through AdapterUpdateCallback.
        DiffUtil.calculateDiff(
                new DiffUtil.Callback() {
                    @Override
                    public int getOldListSize() {
                        return oldItems.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return items.size();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        final T oldItem = oldItems.get(oldItemPosition);
                        final T newItem = items.get(newItemPosition);
                        return areItemsSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        final T oldItem = oldItems.get(oldItemPosition);
                        final T newItem = items.get(newItemPosition);
                        return areItemsSameAt(oldItem, oldItemPosition, newItemPosition, newItem);
                    }

                    @Override
                    @Nullable
                    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                        // unchanged contents need no payload, otherwise the new item is the payload
                        final T newItem = items.get(newItemPosition);
                        // DiffUtil asks for a payload only for pairs that are the same item with
                        // changed contents, so the new item is normally returned and reaches
                        // onChanged.
                        return areContentsTheSame(oldItemPosition, newItemPosition) ? null : newItem;
                    }
                }).dispatchUpdatesTo(new AdapterUpdateCallback(this));
    }

    public final T getItem(int position) {
        return items != null ? (T) ListJoiner.getOrNull(position, items) : null;
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final long getItemId(int position) {
        // With stable ids enabled the id is the position itself, so an item that moves gets a
        // different id.
        return this.hasStableIds() ? position : super.getItemId(position);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.position = position;
        final View view = holder.itemView;
        if (items == null) {
            return;
        }
        Object item = ListJoiner.getOrNull(position, items);
        // A null item leaves the holder's view as it was last bound.
        if (item == null) {
            return;
        }
        // getItemViewType is not overridden here, so unless a subclass overrides it, bindItem
        // receives RecyclerView's default type 0.
        final int layoutId = this.getItemViewType(position);
        this.bindItem(view, layoutId, item);
    }

    /**
     * Inflates the layout to create the ItemViewHolder instance.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = InflaterProvider.from(parent.getContext());
        final int layoutRes = this.getLayoutRes(viewType);
        final View view = inflater.inflate(layoutRes, parent, false);
        // The constructor's owner wins; otherwise the owner is looked up from the parent's view
        // tree, and if neither exists the view gets no lifecycle tag.
        LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
        if (lifecycleOwner2 == null) {
            lifecycleOwner2 = ViewTreeLifecycleOwner.get(parent);
        }
        if (lifecycleOwner2 != null)
            ViewHelper.setLifecycleTag(view, lifecycleOwner2);
        return new ItemViewHolder(view);
    }

    /**
     * {@link ListUpdateCallback} that forwards the diff result to the adapter.
     */
    public static final class AdapterUpdateCallback implements ListUpdateCallback {
        /**
         * Adapter that receives every forwarded notification.
         */
        public final DiffListAdapter<?> adapter;

        public AdapterUpdateCallback(DiffListAdapter<?> instance) {
            this.adapter = instance;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void onInserted(int position, int count) {
            adapter.notifyItemRangeInserted(position, count);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void onRemoved(int position, int count) {
            adapter.notifyItemRangeRemoved(position, count);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void onMoved(int fromPosition, int toPosition) {
            adapter.notifyItemMoved(fromPosition, toPosition);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final void onChanged(int position, int count, Object payload) {
            // The payload is whatever getChangePayload returned for the changed range.
            adapter.notifyItemRangeChanged(position, count, payload);
        }
    }
}
