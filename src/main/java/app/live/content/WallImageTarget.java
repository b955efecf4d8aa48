/*
 * Glide target for a wall image. When the drawable is ready, it posts a DrawableApplier to the
 * image view's queue, which resizes the view to the image's aspect ratio and shows it. When Glide
 * clears the load, the view drops the drawable so it no longer shows a resource Glide may reuse.
 */
package app.live.content;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.normetra.app.live.lib_commons.model.LiveWallItemInfo;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WallImageTarget extends CustomTarget<Drawable> {
    public final ImageView imageView;

    public final LiveWallItemInfo itemInfo;

    public WallImageTarget(ImageView imageView, LiveWallItemInfo itemInfo) {
        super();
        this.imageView = imageView;
        this.itemInfo = itemInfo;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        this.imageView.setImageDrawable(null);
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition transition) {
        this.imageView.post(new DrawableApplier(this, drawable, this.imageView, this.itemInfo));
    }
}
