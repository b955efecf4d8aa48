package app.display

import android.util.DisplayMetrics

/**
 * Android's density buckets, each with the largest dpi it covers (ScreenMetrics picks the first
 * bucket whose dpi is at least the screen's).
 */
enum class ScreenDensity(val dpi: Int) {
    L(DisplayMetrics.DENSITY_LOW),
    M(DisplayMetrics.DENSITY_MEDIUM),
    H(DisplayMetrics.DENSITY_HIGH),
    XH(DisplayMetrics.DENSITY_XHIGH),
    XXH(DisplayMetrics.DENSITY_XXHIGH),
    XXXH(DisplayMetrics.DENSITY_XXXHIGH),
}
