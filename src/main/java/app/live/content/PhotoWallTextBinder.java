/*
 * Text-only counterpart of PhotoWallItemBinder for layout R.layout.o17: it shows getShowClient,
 * copies getSelected onto the container and colours the text. With KeyCodes.INSTANCE.isEnabled()
 * true, the colour is R.color.cwv in both states and the background alpha is untouched. Otherwise
 * a selected item gets alpha 40 with R.color.c1g, and an unselected one gets alpha 255 with
 * R.color.c1u.
 */
package app.live.content;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;
import app.upload2.StatusViewUtils;
import app.util3.KeyCodes;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.PhotoWallConfigDetailData;

public final class PhotoWallTextBinder extends BaseAdapter {
    public PhotoWallTextBinder() {
        super(R.layout.o17, null);
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object obj) {
        PhotoWallConfigDetailData photoWallConfigDetailData = (PhotoWallConfigDetailData) obj;
        if (photoWallConfigDetailData != null && viewHolder != null) {
            TextView textView = (TextView) viewHolder.getView(R.id.j9i);
            textView.setText(photoWallConfigDetailData.getShowClient());
            View view = (ConstraintLayout) viewHolder.getView(R.id.k8x);
            view.setSelected(photoWallConfigDetailData.getSelected());
            if (photoWallConfigDetailData.getSelected()) {
                if (KeyCodes.INSTANCE.isEnabled()) {
                    textView.setTextColor(StatusViewUtils.getColor(R.color.cwv));
                } else {
                    view.getBackground().mutate().setAlpha(40);
                    textView.setTextColor(StatusViewUtils.getColor(R.color.c1g));
                }
            } else if (KeyCodes.INSTANCE.isEnabled()) {
                textView.setTextColor(StatusViewUtils.getColor(R.color.cwv));
            } else {
                // Alpha goes back to 255 so a recycled row does not keep the dimmed look of a
                // previously selected item; mutate() keeps the change local to this view's
                // drawable.
                view.getBackground().mutate().setAlpha(255);
                textView.setTextColor(StatusViewUtils.getColor(R.color.c1u));
            }
        }
    }
}
