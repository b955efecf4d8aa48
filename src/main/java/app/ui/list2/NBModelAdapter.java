/*
 * Shows NBModel entries in a list of headers and items built on HeaderListAdapter. Entries that
 * are not NBModel become headers, and each item row shows the model's name and an icon that
 * PayUtils.loadImage loads from the model's icon path, with R.drawable.lvu passed to that call.
 */
package app.ui.list2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.NBModel;

import java.util.List;

import app.http2.PayUtils;
import unnamed.ExtractorHelper;

public final class NBModelAdapter extends HeaderListAdapter<NBModelAdapter.NBViewHolder, NBModel> {

    public NBModelAdapter(List<NBModel> data) {
        super(data);
    }

    @Override
    public final boolean isHeader(HeaderListData item) {
        // Any entry that is not an NBModel is treated as a header row.
        return !(item instanceof NBModel);
    }

    @Override
    public final void bindItem(NBViewHolder holder, NBModel data) {
        // The icon view is tagged with the model code under R.id.iz5 before the image call, so the
        // tag always matches the model most recently bound to this holder.
        holder.icon.setTag(R.id.iz5, data.getCode());
        String iconPath = data.getIcon();
        PayUtils.loadImage(R.drawable.lvu, holder.icon, iconPath);
        holder.title.setText(data.getName());
    }

    @Override
    public final ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = ExtractorHelper.inflateLayout(parent, R.layout.mds, parent, false);
        return new NBViewHolder(v);
    }

    public static final class NBViewHolder extends ViewHolder {
        public final TextView title;
        public final ImageView icon;

        public NBViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.jn7);
            icon = itemView.findViewById(R.id.i6t);
        }
    }
}
