/*
 * Holds a row view and its icon, title and subtitle views. The child views are found by resource
 * id once, in the constructor, so callers reuse them without further findViewById calls.
 */
package notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;

public final class RoomInfoViewHolder {
    public final View itemView;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;
    public RoomInfoViewHolder(View itemView) {
        this.itemView = itemView;
        this.icon = itemView.findViewById(R.id.kx6);
        this.titleView = itemView.findViewById(R.id.j6o);
        this.subtitleView = itemView.findViewById(R.id.j6n);
    }
}
