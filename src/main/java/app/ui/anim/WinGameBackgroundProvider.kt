/*
 * Builds a new filled rounded rectangle on each call, with all eight corner radii set to 36 dp,
 * which is 72 px at density 2. The color string is unscrambled and then parsed, and parsing throws
 * if the result is unrecognised.
 */
package app.ui.anim

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.widget.WinGameDanmakuView

class WinGameBackgroundProvider(
    val view: WinGameDanmakuView
) : () -> ShapeDrawable {
    override fun invoke(): ShapeDrawable {
        val radii = FloatArray(0x8) {
            36f * view.context.resources.displayMetrics.density
        }
        return ShapeDrawable(RoundRectShape(radii, null, null)).apply {
            paint.color = Color.parseColor(AppUtils.unscramble("#0300B000"))
        }
    }
}
