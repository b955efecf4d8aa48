/*
 * Shows Walts entries in a list of headers and items built on HeaderListAdapter. Entries that are
 * not Walts become headers, and each item row shows its name and an icon that PayUtils.loadImage
 * fetches from the model's icon path, with R.drawable.lvy passed to that call.
 */
package app.ui.list2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.Walts;

import java.util.List;

import app.http2.PayUtils;
import unnamed.ExtractorHelper;

public final class WaltsAdapter extends HeaderListAdapter<WaltsAdapter.WaltsViewHolder, Walts> {

    public WaltsAdapter(List<Walts> data) {
        super(data);
    }

    @Override
    public final boolean isHeader(HeaderListData item) {
        // Any entry that is not a Walts is treated as a header row.
        return !(item instanceof Walts);
    }

    @Override
    public final void bindItem(WaltsViewHolder holder, Walts data) {
        // The code tag under R.id.iz5 is set before the image call, so it always belongs to the
        // model most recently bound to this holder.
        holder.icon.setTag(R.id.iz5, data.getCode());
        String iconPath = data.getIcon();
        PayUtils.loadImage(R.drawable.lvy, holder.icon, iconPath);
        holder.title.setText(data.getName());
    }

    @Override
    public final ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = ExtractorHelper.inflateLayout(parent, R.layout.mds, parent, false);
        return new WaltsViewHolder(v);
    }

    public static final class WaltsViewHolder extends ViewHolder {
        public final TextView title;
        public final ImageView icon;

        public WaltsViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.jn7);
            icon = itemView.findViewById(R.id.i6t);
        }
    }
}
