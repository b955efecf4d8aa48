/*
 * Holds screen sizes in pixels, read once when the object is first accessed. The init block takes
 * width and height from the app context's display metrics. It takes the real height from a
 * Display's getRealSize, picking that Display differently on Android R and later. Three private
 * lazy values read framework dimension resources or compare these sizes. They run only on first
 * read, after init has set the fields they use.
 */
package app.display

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.WindowManager
import androidx.core.content.getSystemService
import appcontext.AppContext
import app.util3.AppUtils
import app.ui.click.ResType

internal object ScreenMetrics {

    val screenWidth: Int
    val screenHeight: Int
    val realScreenHeight: Int

    /** The status bar's height in pixels (ExposureTracker), read once from the app context. */
    @JvmField
    val statusBarHeight: Lazy<Int> = lazy { with(app.device.AppUtils) { AppContext.context!!.getStatusBarHeight() } }

    /**
     * Each value is computed once, on first read, by the matching function object below.
     */
    private val hasHeightGap: Boolean by lazy(HeightGapCheck)
    private val reservedHeight: Int by lazy(ReservedHeight)
    private val extraSystemHeight: Int by lazy(ExtraSystemHeight)

    init {
        // AppContext.context must be set before the first access, or the !! throws and the object
        // fails to initialize.
        val metrics = AppContext.context!!.resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels

        // density bucket for the current dpi; the result is not used
        val densityDpi = metrics.densityDpi
        // Bounds are tested from the lowest up, so a dpi above XH.dpi but at most XXH.dpi lands in
        // XXH.
        when {
            densityDpi <= ScreenDensity.L.dpi -> ScreenDensity.L
            densityDpi <= ScreenDensity.M.dpi -> ScreenDensity.M
            densityDpi <= ScreenDensity.H.dpi -> ScreenDensity.H
            densityDpi <= ScreenDensity.XH.dpi -> ScreenDensity.XH
            densityDpi <= ScreenDensity.XXH.dpi -> ScreenDensity.XXH
            else -> ScreenDensity.XXXH
        }

        // On R and later no WindowManager is fetched here, because the display comes from
        // DisplayManager.
        val windowManager: WindowManager? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) null
        else AppContext.context!!.getSystemService<WindowManager>()

        val display =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val displays = (AppContext.context!!.getSystemService(
                    Context.DISPLAY_SERVICE) as DisplayManager).displays
                if (displays.isNotEmpty()) displays[0]
                else AppContext.context!!.getSystemService<WindowManager>()!!.defaultDisplay
            }
            else windowManager!!.defaultDisplay

        // If display is null, the point stays at 0,0 and realScreenHeight becomes 0.
        val point = Point()
        display?.getRealSize(point)
        realScreenHeight = point.y
    }

    // true when the usable height minus the reserved height differs from the real height
    private object HeightGapCheck : () -> Boolean {

        /**
         * E.g. with screenHeight 2200 and reservedHeight 80, a real height of 2280 gives 2120 !=
         * 2280, so true, and a real height of 2120 gives false.
         */
        override fun invoke(): Boolean =
            screenHeight - reservedHeight != realScreenHeight
    }

    private object ExtraSystemHeight : () -> Int {

        override fun invoke(): Int {
            val resourceId = Resources.getSystem().getIdentifier(
                AppUtils.unscramble("na_httaggranhbiievo_i"), ResType.DIMEN.typeName, AppUtils.unscramble("aioddrn")
            )
            // getIdentifier returns 0 when the framework has no such resource, which gives a
            // height of 0.
            return if (resourceId != 0) Resources.getSystem().getDimensionPixelSize(resourceId)
            else 0
        }
    }

    private object ReservedHeight : () -> Int {

        override fun invoke(): Int {
            val resourceId = Resources.getSystem().getIdentifier(
                AppUtils.unscramble("ss_huhtatrtgiabe_"), ResType.DIMEN.typeName, AppUtils.unscramble("aioddrn")
            )
            // Same lookup as ExtraSystemHeight with a different resource name, so a missing
            // resource also yields 0.
            return if (resourceId != 0) Resources.getSystem().getDimensionPixelSize(resourceId)
            else 0
        }
    }
}
