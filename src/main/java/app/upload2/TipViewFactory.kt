/*
 * Builds a tip view renderer for the host float video controller and attaches it to the host
 * window's content frame. Options are set on a builder, copied into a ViewOptions and tagged. They
 * then go to a ViewRenderer that is prepared before attaching; with no content frame the renderer
 * is returned unattached and an error is logged.
 */
package app.upload2

import android.util.Log
import android.widget.FrameLayout
import app.display.AnimMode
import app.display.Direction
import app.builder.Options
import app.builder.ViewOptions
import app.dranotix.PositionClickListener
import app.storage.UiUtils
import app.util3.AppUtils
import com.normetra.app.live.R
import app.render.ViewRenderer

class TipViewFactory(val host: FloatVideoController) : () -> ViewRenderer {
    override fun invoke(): ViewRenderer {
        return ViewOptions.ViewOptionsBuilder().run {
            view = null
            requestCode = R.layout.oz_
            dismissOnTap = true
            direction = Direction.RIGHT_OR_TOP
            resetThreshold()
            cancelable = true
            swipeType = AnimMode.Normal
            resetDistance()
            // Start distance follows the host tag: 100 dp when it is "from_user", otherwise 200
            // dp, converted to pixels.
            val distance = UiUtils.dpToPxFloat(if (host.tag == "from_user") 100 else 200)
            endDistance = 0f
            startDistance = distance
            Options.OptionsBuilder.applyClickListener(this, PositionClickListener(1))
            autoStart = false
            copyOptions() as ViewOptions
        }.let { options: ViewOptions ->
            options.setTag(AppUtils.unscramble("aiitvyct"))
            ViewRenderer(options).apply {
                prepare()
                try {
                    // Any exception while reaching the window, decor view or content frame counts
                    // as a missing frame.
                    host.host.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                } catch (e: Exception) {
                    null
                }?.let {
                    attachTo(it)
                } ?: run {
                    // No content frame to attach to: report it through the options' logger.
                    val logger = options.tag
                    val message = AppUtils.unscramble("il vtrcnnVRcn !lcyEu n(o)lathrttieu irei.=tt,tdno onn cttr.Aelrswoee it")
                    if (logger.enabled) {
                        Log.e(logger.tag, message)
                    }
                }
            }
        }
    }
}
