/*
 * Base RecyclerView adapter for lists that mix header rows with typed items. Subclasses decide
 * which entries are headers through isHeader, supply the item holder in createItemViewHolder and
 * fill it in bindItem. The base class copies the input into items, maps each position to view type
 * 1 for a header or 2 for an item, and inflates and binds header rows itself. Each item row gets
 * an ItemClickListener, which forwards clicks to the listener field.
 */
package app.ui.list2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.HeaderListData;

import java.util.ArrayList;
import java.util.List;

import ui.base.ListActivity;
import unnamed.ExtractorHelper;

public abstract class HeaderListAdapter<VH extends HeaderListAdapter.ViewHolder, E extends HeaderListData>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor fills this with the elements of the given list, so later adds or removals on
     * the caller's list are not seen; counting, binding and click lookup all index this list.
     */
    public final ArrayList<E> items = new ArrayList<>();
    /**
     * ItemClickListener casts this to ItemClickCallback when an item is tapped; while it is null,
     * clicks are ignored.
     */
    public ListActivity listener;

    public HeaderListAdapter(List<E> data) {
        items.addAll(data);
    }

    public abstract boolean isHeader(HeaderListData item);

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // 1 means header and 2 means item; onCreateViewHolder relies on exactly these values.
        return isHeader(items.get(position)) ? 1 : 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = ExtractorHelper.inflateLayout(parent, R.layout.mdr, parent, false);
            return new HeaderViewHolder(v);
        }
        // Every type other than 1 goes to the subclass, which must return a holder of its VH type
        // because onBindViewHolder casts to VH.
        return createItemViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        E item = items.get(position);
        if (isHeader(item)) {
            HeaderViewHolder h = (HeaderViewHolder) holder;
            h.title.setText(item.getName());
        } else {
            // A new listener holding this position is attached on every bind, and the entry is
            // looked up from items when the click happens; header rows never get one from this
            // branch.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));
            @SuppressWarnings("unchecked")
            final VH vh = (VH)holder;
            bindItem(vh, item);
        }
    }

    /**
     * create item view holder
     * @param parent root viewgroup
     * @return a viewHolder
     */
    public abstract ViewHolder createItemViewHolder(ViewGroup parent);

    /**
     * bind data to item
     * @param holder holder
     * @param data data
     */
    public abstract void bindItem(VH holder, E data);

    public static abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.jn7);
        }
    }

    public interface ItemClickCallback<E extends HeaderListData> {
        void onItemClick(HeaderListData data);
    }
}
