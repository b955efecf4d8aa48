/*
 * Makes two bitmaps from one image URL for a RemoteViews. The first is an 80 dp icon, cropped to a
 * circle or to rounded corners depending on the IconStyle; the second is a 98 dp picture with 12
 * dp rounded corners. load blocks on both Glide requests in turn and then switches to the main
 * thread to set both bitmaps on their image views. Any exception is logged and leaves the views as
 * they were.
 */
package app.call2

import android.widget.RemoteViews
import app.call2.IconStyle
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.Target
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * 按 [shape] 加载 [url] 的两种尺寸位图，并在主线程设置到 [remoteViews]
 */
internal class AvatarWidgetLoader(private val remoteViews: RemoteViews, private val shape: IconStyle, private val url : String) {

    suspend fun load(){
        try {
            val avatarSize = UiUtils.dpToPx(80f).toInt()
            val outerCircle = Glide.with(DatingApplication.instance)
                .asBitmap()
                .priority(Priority.NORMAL)
                .override(avatarSize, avatarSize)

            // DefaultIconStyle gives a circle, while ResIconStyle passes its resId value as the
            // RoundedCorners radius.
            var iconOP = RequestOptions().transform(
                CenterCrop(),
                when (shape) {
                    IconStyle.DefaultIconStyle -> CircleCrop()
                    is IconStyle.ResIconStyle -> RoundedCorners(shape.resId)
                }
            )
            // get blocks the calling thread for up to 1000 ms, and Glide does not allow it on the
            // main thread. A timeout or a load error throws and is caught below.
            val icon = outerCircle.apply(iconOP).load(url).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get(
                1000, TimeUnit.MILLISECONDS
            )

            val img =
                Glide.with(DatingApplication.instance).asBitmap()
                    .priority(Priority.NORMAL)
                    .override(UiUtils.dpToPx(98f).toInt(), UiUtils.dpToPx(98f).toInt())
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(UiUtils.dpToPx(12f).toInt())
                        )
                    )
                    .load(url)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get(1000, TimeUnit.MILLISECONDS)
            // Neither bitmap is set until both loads have succeeded, so a failure in the second
            // load leaves the first bitmap unused. The views are only changed here; nothing in
            // this method sends them to a widget.
            withContext(Dispatchers.Main) {
                remoteViews.setImageViewBitmap(R.id.i7q, icon)
                remoteViews.setImageViewBitmap(R.id.i7r, img)
            }
        } catch (e: Exception) {
            Logger2.info(AppUtils.decode("niotiiacvfattoaArn"), e.toString())
        }
    }
}
