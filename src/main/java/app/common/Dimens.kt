package app.common

import com.normetra.app.live.DatingApplication

/** Sizes in pixels from dp, by the application's display density (NotificationHelper's icon corner). */
object Dimens {
    @JvmStatic
    fun dp(value: Int): Int = (value * DatingApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
}
