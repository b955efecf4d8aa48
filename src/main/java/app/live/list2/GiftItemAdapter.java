/*
 * Grid adapter that shows each gift item in a PromoteActivityGiftItemView built in code, with
 * every cell fixed at 91 by 95 dp. It keeps a reference to the list it is given and does not copy
 * it, so the item count and the bound data always come from that same list.
 */
package app.live.list2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.UiUtils;

import com.normetra.app.live.internal.widget.PromoteActivityGiftItemView;
import com.normetra.app.live.lib_commons.model.gift.PromoteActivityGiftItemData;

import java.util.List;

public final class GiftItemAdapter extends RecyclerView.Adapter<GiftItemAdapter.GiftItemViewHolder> {
    public final List<PromoteActivityGiftItemData> items;

    public GiftItemAdapter(List<PromoteActivityGiftItemData> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(GiftItemViewHolder holder, int position) {
        PromoteActivityGiftItemData item = items.get(position);
        // The whole item goes to the view, and setContent decides what the view renders from it.
        holder.itemView.setContent(item);
    }

    @Override
    public GiftItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No XML layout is inflated and the attribute set is null, so the cell size has to be set
        // here through layout params.
        PromoteActivityGiftItemView itemView = new PromoteActivityGiftItemView(parent.getContext(), null);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                UiUtils.dpToPxInt(91),
                UiUtils.dpToPxInt(95)
        ));
        return new GiftItemViewHolder(itemView);
    }

    public static final class GiftItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field is typed as the concrete view so that binding can call setContent without a
         * cast.
         */
        public final PromoteActivityGiftItemView itemView;

        public GiftItemViewHolder(PromoteActivityGiftItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
