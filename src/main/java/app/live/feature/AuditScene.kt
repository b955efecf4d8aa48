package app.live.feature

import android.graphics.drawable.Drawable
import app.image.ImageLoader
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

/**
 * Listens to the preview's cover load. A picture has nothing else to wait for, so its loading
 * dialog is dismissed once the cover is ready or has failed; a video's is dismissed by the player.
 */
class AuditScene(private val fragment: PreviewFragment) : ImageLoader.ImageLoadListener {
    override fun onResourceReady2(resource: Drawable, dataSource: DataSource?) {
        if (!fragment.isVideoMedia) fragment.hideLoading()
    }

    override fun onLoadFailed2(e: GlideException?) {
        if (!fragment.isVideoMedia) fragment.hideLoading()
    }

    override fun onLoadCleared2() {}
}
