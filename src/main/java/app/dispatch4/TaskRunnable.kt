/*
 * Runs one of several deferred jobs chosen by ctrl, with target and extra cast to the types that
 * job needs. Code 4 releases a SoundPool from a SoundPoolCache once none of its loaded sounds is
 * playing. Code 5 sets the room message list's margin from the space left under a layout. Any
 * other code evaluates extra as a script string on a RoomGameJsImp. Wrong types for a code throw
 * ClassCastException.
 */
package app.dispatch4

import android.media.SoundPool

import androidx.constraintlayout.widget.ConstraintLayout

import com.normetra.app.live.web.RoomGameJsImp

import app.display.ScreenMetrics
import app.live.ui5.RoomFragment
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.SoundPoolCache

class TaskRunnable(
    val ctrl: Int,
    val target: Any,
    val extra: Any
) : Runnable {
    override fun run() {
        when (ctrl) {
            4 -> {
                val cache = target as SoundPoolCache
                val pool = extra as SoundPool
                // Only pools still keyed in cache.pools are checked and released. Other pools are
                // skipped with no log.
                if (cache.pools.containsKey(pool)) {
                    // The pool may be released only when none of its sounds is still playing.
                    val releasable =
                        cache.loadedSounds.values.isEmpty() || !cache.loadedSounds.values.any { it.pool == pool && SoundPoolCache.isPlaying(it) }
                    Logger2.info(
                        AppUtils.unscramble("SParoanndeMlguoo"),
                        AppUtils.unscramble("il =IoopoleloPds") + pool.hashCode() +
                                AppUtils.unscramble(",el=id ") + releasable
                    )
                    if (releasable) {
                        Logger2.d(
                            AppUtils.unscramble("SParoanndeMlguoo"),
                            AppUtils.unscramble("ceooooewSolN lroPauol=dPenpt ") + pool.hashCode() +
                                    AppUtils.unscramble(" coylecelorP")
                        )
                        cache.releasePool(pool)
                    }
                }
            }
            5 -> {
                val layout = target as ConstraintLayout
                val fragment = extra as RoomFragment
                val r = IntArray(2) { 0 }
                layout.getLocationOnScreen(r)
                // Adjusts only when the layout's screen x or y is positive. At the origin, nothing
                // happens.
                if (r[0] > 0 || r[1] > 0) {
                    // Example: with a 2000 px screen, top 1200, height 300 and pendingState false,
                    // where 110 dp is 330 px, the space is 2000-1200-300-330 = 170.
                    val spaceY =
                        ((ScreenMetrics.screenHeight - r[1] - layout.measuredHeight).toFloat()
                                - if (!fragment.pendingState) UiUtils.dpToPxFloat(110) else UiUtils.dpToPxFloat(
                            135
                        ))
                    // Throws NullPointerException when headerFragment is null. toInt drops the
                    // fraction, and a negative space is passed on unchanged.
                    fragment.headerFragment!!.adjustMessageListMargin(spaceY.toInt())
                }
            }

            else -> RoomGameJsImp.evaluateJs(target as RoomGameJsImp, extra as String)
        }
    }
}
