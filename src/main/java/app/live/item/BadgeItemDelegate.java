/*
 * Binds one BadgeInfo to an inflated R.layout.o1m row by loading the badge icon into the row's
 * image view and putting the badge description in its text view.
 */
package app.live.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;

import app.base.LayoutAdapter;
import app.image.ImageLoader;
import app.live.model4.BadgeInfo;

public final class BadgeItemDelegate extends LayoutAdapter<BadgeInfo> {
    public BadgeItemDelegate() {
        super(null);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.o1m;
    }

    @Override
    public final void bindItem(View view, Object obj) {
        BadgeInfo badgeInfo = (BadgeInfo) obj;
        ImageView imageView = (ImageView) view.findViewById(R.id.ik3);
        TextView textView = (TextView) view.findViewById(R.id.ik7);
        // The last argument is 0 here, while MedalDelegate passes a mipmap in the same slot.
        ImageLoader.loadImage(imageView.getContext(), imageView, badgeInfo.getIcon(), 0);
        textView.setText(badgeInfo.getDesc());
    }
}
