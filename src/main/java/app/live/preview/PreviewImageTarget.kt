/*
 * Glide target for picture previews. A loaded drawable is placed on the owner's mediaPreviewView
 * and faded to full opacity over 800 ms, with ImageFadeTask as the end action. A failed load
 * schedules the next preview through retryLoad.
 */
package app.live.preview

import android.graphics.drawable.Drawable
import app.util3.AppUtils
import app.util3.Logger2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PreviewImageTarget(
    val owner: MediaPreviewView
) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        Logger2.debug(MediaPreviewView.TAG, AppUtils.unscramble("pecydira "))
        val imageView: android.widget.ImageView? = this.owner.mediaPreviewView
        if (imageView != null) {
            // The previous fade is cancelled, so its end action does not run against the new
            // image.
            owner.animator?.cancel()
            imageView.setImageDrawable(resource)
            owner.currentFadeTarget = this
            owner.animator = imageView.animate().alpha(1f)
                .setDuration(800L).withEndAction(ImageFadeTask(this.owner, resource, imageView))
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // When a target is cleared after a newer one has taken over, the newer image stays in
        // place; only the current target blanks the thumbnail and the preview image.
        if (owner.currentFadeTarget != this) {
            return
        }
        this.owner.thumbnail?.setImageDrawable(null)
        this.owner.mediaPreviewView?.setImageDrawable(null)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        MediaPreviewView.retryLoad(view = owner)
    }
}
