package util

import android.content.Context
import app.util3.DensityUtils

/** Screen unit steps. */
object DisplayUtils {
    /** dp in whole pixels on the context's screen density, rounded. */
    fun dp2px(context: Context?, dp: Float): Int = DensityUtils.dpToPx(context, dp)
}
