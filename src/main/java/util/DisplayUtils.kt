package util

import android.content.Context

/** Screen unit steps. */
object DisplayUtils {
    /** dp in whole pixels on the context's screen density, rounded. */
    fun dp2px(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
