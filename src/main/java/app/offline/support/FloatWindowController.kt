package app.offline.support

/**
 * The floating window's helpers. It holds the scratch array that window positions are read into
 * (View.getLocationInWindow); OfflineResourceUtils.getRelativeBounds shares it, so a caller copies
 * the values out before the next read overwrites them. Main thread only.
 */
object FloatWindowController {
    @JvmField
    val mTmpArray = IntArray(2)
}
