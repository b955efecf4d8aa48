/*
 * Binds rows of a block list in layout R.layout.m7r. Each BlockInfo item supplies the display name
 * and the avatar, with R.mipmap.mcv as the placeholder, and the row's R.id.kqa child is registered
 * with the adapter as a click target.
 */
package app.live.content;

import android.widget.ImageView;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;
import kotlin.Lazy;
import app.image.ImageLoader;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.BlockInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

public final class BlockListBinder extends BaseAdapter {
    public BlockListBinder() {
        super(R.layout.m7r, null);
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object obj) {
        // The item must be a BlockInfo, which is used through its UserInfo view.
        UserInfo properties = (BlockInfo) obj;
        // A null item leaves the row untouched; each view step also checks viewHolder on its own.
        if (properties != null) {
            if (viewHolder != null) {
                viewHolder.setText(R.id.jn3, properties.getDisplayName());
            }
            ImageView imageView = viewHolder != null ? (ImageView) viewHolder.getView(R.id.i6o) : null;
            if (imageView != null) {
                Lazy ac = ImageLoader.componentLazy;
                ImageLoader.loadImage(context, imageView, properties.getAvatarUrl(), R.mipmap.mcv);
            }
            if (viewHolder != null) {
                viewHolder.addOnClickListener(R.id.kqa);
            }
        }
    }
}
