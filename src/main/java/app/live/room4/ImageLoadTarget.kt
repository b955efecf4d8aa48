/*
 * Glide target that fades a loaded drawable into the host's pictureView, records itself as the
 * host's current target, and asks the host to retry on failure.
 */
package app.live.room4

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.network.UiTask
import app.util3.Logger2
import util.StringDecoder2

class ImageLoadTarget(private val host: LiveRoomPreviewHolder) : CustomTarget<Drawable>() {
    override fun onLoadCleared(drawable: Drawable?) {
        // Only the current target clears the views, so a stale target cannot blank an image from a
        // newer load.
        if (host.glideTarget == this) {
            host.thumbnailView?.setImageDrawable(null)
            host.pictureView?.setImageDrawable(null)
        }
    }

    override fun onLoadFailed(drawable: Drawable?) {
        super.onLoadFailed(drawable)
        host.scheduleRetry()
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Logger2.log(StringDecoder2.unscramble("xayrrlolGnhreC-losetl"), StringDecoder2.unscramble("pecydira "))
        host.pictureView?.let { imageView ->
            host.fadeAnimator?.cancel()
            imageView.setImageDrawable(resource)
            host.glideTarget = this
            host.fadeAnimator = imageView.animate()
                .alpha(1f)
                .setDuration(800L)
                .withEndAction(UiTask(host, 1, resource, imageView))
        }
    }

}
