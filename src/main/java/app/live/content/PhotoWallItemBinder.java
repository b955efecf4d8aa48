/*
 * Binds a photo-wall option with an icon: the container's selected state, the client text, the
 * text colour, and an icon from getShowIcon with R.mipmap.mul as placeholder. When
 * KeyCodes.INSTANCE.isEnabled() is true, the text gets R.color.cy0 in both states and the
 * background alpha is left alone. Otherwise a selected item gets alpha 40 with R.color.c1g, and an
 * unselected one gets alpha 255 with R.color.c1u.
 */
package app.live.content;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;
import kotlin.Lazy;
import app.image.ImageLoader;
import app.upload2.StatusViewUtils;
import app.util3.KeyCodes;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.PhotoWallConfigDetailData;

public final class PhotoWallItemBinder extends BaseAdapter {
    public PhotoWallItemBinder() {
        super(R.layout.o13, null);
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object item) {
        PhotoWallConfigDetailData wallConfigDetailData = (PhotoWallConfigDetailData) item;
        if (!(wallConfigDetailData == null || viewHolder == null)) {
            ConstraintLayout cl = (ConstraintLayout) viewHolder.getView(R.id.k8r);
            cl.setSelected(wallConfigDetailData.getSelected());
            TextView text = (TextView) viewHolder.getView(R.id.j43);
            if (text != null) {
                text.setText(wallConfigDetailData.getShowClient());
            }
            if (wallConfigDetailData.getSelected()) {
                if (KeyCodes.INSTANCE.isEnabled()) {
                    text.setTextColor(StatusViewUtils.getColor(R.color.cy0));
                } else {
                    // mutate() gives this view its own drawable state, so the alpha change does
                    // not spread to other views sharing the same background drawable.
                    cl.getBackground().mutate().setAlpha(40);
                    text.setTextColor(StatusViewUtils.getColor(R.color.c1g));
                }
            } else if (KeyCodes.INSTANCE.isEnabled()) {
                text.setTextColor(StatusViewUtils.getColor(R.color.cy0));
            } else {
                // Full opacity is restored because a recycled row may still carry the alpha of 40
                // set for a selected item.
                cl.getBackground().mutate().setAlpha(255);
                text.setTextColor(StatusViewUtils.getColor(R.color.c1u));
            }
            ImageView icon = (ImageView) viewHolder.getView(R.id.kt3);
            Lazy ac = ImageLoader.componentLazy;
            ImageLoader.loadImage(context, icon, wallConfigDetailData.getShowIcon(), R.mipmap.mul);
        }
    }
}
