/*
 * Resizes an ImageView to match a loaded drawable's aspect ratio at the view's current height,
 * records that width on the item, then shows the drawable; any failure is logged rather than
 * thrown.
 */
package app.live.content;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.normetra.app.live.lib_commons.model.LiveWallItemInfo;

import app.ui2.ViewHelper;
import app.logging3.AppLogger;
import app.util3.AppUtils;

public final class DrawableApplier implements Runnable {
        public final Drawable drawable;
        public final ImageView imageView;
        public final LiveWallItemInfo itemInfo;

        public DrawableApplier(WallImageTarget target, Drawable drawable, ImageView imageView,
                               LiveWallItemInfo itemInfo) {
            this.drawable = drawable;
            this.imageView = imageView;
            this.itemInfo = itemInfo;
        }

    @Override
    public void run() {
        try {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Width follows the view's height: a 200x100 drawable gives ratio 2.0, so a 40 px tall
            // view becomes 80 px wide, and that width is also saved on the item.
            float ratio = (float) intrinsicWidth / (float) intrinsicHeight;
            int newIvWidth = (int) ((float) imageView.getHeight() * ratio);
            itemInfo.setTagWidth(newIvWidth);
            ViewHelper.setWidth(newIvWidth, imageView);
            imageView.setImageDrawable(drawable);
        } catch (Throwable error) {
            String msg = error.getMessage();
            AppLogger.INSTANCE.e(AppUtils.unscramble("xilpsWa-lrahdevAeLt"), msg != null ? msg : AppUtils.unscramble(""));
        }
    }
}
