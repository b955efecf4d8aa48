/*
 * RecyclerView adapter for a flat list of NativeListData rows, in which each row's own viewType
 * chooses both its layout and, in NativeItemClickListener, its tap action. Types 0 and 1 are title
 * rows, and every other type is an item row with text and an icon. Each bound row gets a
 * NativeItemClickListener, which reaches the payment presenter through the connector field.
 */
package app.ui.list2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.R;
import com.renvero.yapsdk.yap.model.NativeListData;

import java.util.ArrayList;

import app.http2.PayUtils;
import app.payment.ui.PaymentFragment;
import unnamed.ExtractorHelper;

public final class NativeListAdapter extends RecyclerView.Adapter {

    /**
     * Callers fill and change this list directly; RecyclerView only sees the changes after the
     * usual notify calls.
     */
    public final ArrayList<NativeListData> items = new ArrayList<>();
    /**
     * NativeItemClickListener reads this at tap time, and while it is null every tap is ignored.
     */
    public PaymentFragment connector;
    public final Resources resources;

    public NativeListAdapter(Context ctx) {
        resources = ctx.getResources();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The model's viewType is passed through unchanged, so one number drives view creation,
        // binding and the tap switch.
        return items.get(position).viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Types 0 and 1 share the title layout, and any other value gets the item layout,
        // including values the tap handler has no case for.
        if (viewType == 1 || viewType == 0) {
            v = ExtractorHelper.inflateLayout(parent, R.layout.mdr, parent, false);
            return new TitleViewHolder(v);
        }
        v = ExtractorHelper.inflateLayout(parent, R.layout.mds, parent, false);
        return new NativeItemViewHolder((v));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NativeListData data = items.get(position);
        // Title rows get a listener as well, but their types 0 and 1 match no case in the tap
        // switch, so tapping them does nothing.
        holder.itemView.setOnClickListener(new NativeItemClickListener(this, data, position));
        switch (data.viewType) {
            case 0:
            case 1: {
                TitleViewHolder h = (TitleViewHolder) holder;
                h.title.setText(data.data);
            } break;
            default: {
                NativeItemViewHolder h = (NativeItemViewHolder) holder;
                h.title.setText(data.data);
                // A local drawable takes priority over the URI. In that case the R.id.iz5 tag is
                // cleared; otherwise it is set to the URI before PayUtils.loadImage runs, so a
                // recycled icon view never keeps the previous row's tag.
                if (data.iconDrawable != null) {
                    h.icon.setTag(R.id.iz5, null);
                    h.icon.setImageDrawable(data.iconDrawable);
                } else {
                    h.icon.setTag(R.id.iz5, data.iconUri);
                    PayUtils.loadImage(R.drawable.lvy, h.icon, data.iconUri);
                }
            } break;
        }
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.jn7);
        }
    }

    public static final class NativeItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView icon;

        public NativeItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.jn7);
            icon = itemView.findViewById(R.id.i6t);
        }
    }
}
