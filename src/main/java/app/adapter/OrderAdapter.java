package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.paysdk.pay.model.PayChannel;
import com.normetra.app.live.R;

import java.util.ArrayList;

import app.image.ImageLoader;

/**
 * The checkout screen's pay options (OrderFragment): CheckoutPresenter and OrderStatusListener2
 * fill items with PayChannel rows and notify. A type 0 row is a section title (its name only);
 * every other row shows the channel's icon (its drawable, else its icon URL) beside its name.
 */
public final class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.Holder> {

    /** What the hosting screen implements to be the adapter's listener. */
    public interface Listener {
    }

    public final Context context;
    public final ArrayList items = new ArrayList();
    public Listener listener;

    public OrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_option, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PayChannel channel = (PayChannel) items.get(position);
        holder.name.setText(channel.name);
        if (channel.type == 0) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            if (channel.drawable != null) {
                holder.icon.setImageDrawable(channel.drawable);
            } else {
                ImageLoader.loadImage(holder.icon.getContext(), holder.icon, channel.icon);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.pay_option_icon);
            name = itemView.findViewById(R.id.pay_option_name);
        }
    }
}
