package app.device

import android.content.Context

/** The screen's height in dp (ConsumeRankHolder scales it before turning it into pixels). */
val Context.screenHeight: Int
    get() = (resources.displayMetrics.heightPixels / resources.displayMetrics.density).toInt()
