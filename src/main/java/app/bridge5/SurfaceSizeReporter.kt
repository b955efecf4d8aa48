/*
 * Unless a shared flag says to skip, reports a failure with code -13 whose message embeds the
 * surface view's width and height.
 */
package app.bridge5

import app.game.callback.ResultCallback
import app.util3.AppUtils
import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView
import kotlin.jvm.internal.Ref

/**
 * Handles surface size reporting
 */
class SurfaceSizeReporter(
    private val skipFlag: Ref.BooleanRef,
    private val callback: ResultCallback?,
    private val view: @ParameterName(name = "view") Any
) {
    fun report() {
        // The flag is a Ref, so whoever created this reporter can still set it after construction
        // and suppress the report.
        if (!skipFlag.element) {
            if (callback != null) {
                // This throws ClassCastException if view is not a Cocos2dxGLSurfaceView.
                val surfaceView = view as Cocos2dxGLSurfaceView
                callback.onFailure(
                    -13,
                    AppUtils.decode("M Vaawg(eebmeyi") + surfaceView.width + AppUtils.decode(", ") + surfaceView.height
                            + AppUtils.decode(")trs heooqm.adoc ure n triisetatroegnn   cmlnmeatsnoeuie")
                )
            }
        }
    }
}
