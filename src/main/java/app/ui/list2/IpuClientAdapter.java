/*
 * Fills a list of headers and items with IpuClient entries on top of HeaderListAdapter. Entries
 * that are not IpuClient become header rows, and each IpuClient row shows its name and the
 * drawable the model carries, using the same item layout and view ids as the other adapters here.
 */
package app.ui.list2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.IpuClient;

import java.util.List;

import unnamed.ExtractorHelper;

public final class IpuClientAdapter extends HeaderListAdapter<IpuClientAdapter.IpuClientViewHolder, IpuClient> {

    public IpuClientAdapter(List<IpuClient> data) {
        super(data);
    }

    @Override
    public final boolean isHeader(HeaderListData item) {
        // Every entry that is not an IpuClient counts as a header, so headers and clients can
        // share one list.
        return !(item instanceof IpuClient);
    }

    @Override
    public final void bindItem(IpuClientViewHolder holder, IpuClient data) {
        holder.title.setText(data.getName());
        // The drawable is taken directly from the model, so this row needs no image loading call
        // and no placeholder.
        holder.icon.setImageDrawable(data.getIcon());
    }

    @Override
    public final ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = ExtractorHelper.inflateLayout(parent, R.layout.mds, parent, false);
        return new IpuClientViewHolder(v);
    }

    public static final class IpuClientViewHolder extends ViewHolder {
        public final TextView title;
        public final ImageView icon;

        public IpuClientViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.jn7);
            icon = itemView.findViewById(R.id.i6t);
        }
    }
}
