package app.common

import app.util3.DensityUtils
import com.normetra.app.live.DatingApplication

/** Sizes in pixels from dp, by the application's display density (NotificationHelper's icon corner). */
object Dimens {
    @JvmStatic
    fun dp(value: Int): Int = DensityUtils.dpToPx(DatingApplication.instance, value.toFloat())

    /** [value] dp in pixels, unrounded (LiveWallFragment2's banner slide). */
    @JvmStatic
    fun dpF(value: Float): Float = DensityUtils.toPx(DatingApplication.instance, value)

    /**
     * The height in pixels of the follow tab's lock icon (FollowGirlFragment), whose width is 2.1305556
     * times its height: the icon spans the screen's width.
     */
    @JvmStatic
    val lockHeight: Int
        get() = (DatingApplication.instance.resources.displayMetrics.widthPixels / 2.1305556f).toInt()
}
