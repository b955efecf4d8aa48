/*
 * Returns an ImageScaler for the current scaleMode, building each kind on first use and handing
 * back that same instance on later calls; a non-null cachedView takes precedence over scaleMode.
 */
package app.display2

class ScaleViewFactory {

    var viewWidth: Int = 0
    var viewHeight: Int = 0

    var imageWidth: Int = 0
    var imageHeight: Int = 0
    var scaleMode: ScaleMode = ScaleMode.FIT_XY

    /**
     * The first read of value runs the constructor once; later reads reuse that instance, so
     * switching scaleMode back and forth creates no new scalers.
     */
    private val fitXyProvider = lazy { FitXYScaler() }
    private val centerCropProvider = lazy { CenterCropScaler() }
    private val fitCenterProvider = lazy { FitCenterScaler() }
    private var cachedView: ImageScaler? = null


    fun getCachedView(): ImageScaler {
        return if (cachedView != null) {
            cachedView!!
        } else {
            val view = when (scaleMode) {
                ScaleMode.FIT_XY -> fitXyProvider.value
                ScaleMode.CENTER_CROP -> centerCropProvider.value
                ScaleMode.FIT_CENTER -> fitCenterProvider.value
            }
            view
        }
    }





}
