package app.lorderio

import app.camera.dispatch.FieldAppender
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Handles room mode changes; the first value only clears the first-load flag.
 */
class ModeChangeHandler(
    private val f: LordeRioFragment
) : (Number) -> Unit {

    override fun invoke(roomMode: Number) {
        val modeValue = roomMode.toInt()

        // The tabs are rebuilt only after the first value and only when the value differs from
        // tabCount. For example, with firstLoad false and tabCount 2, a value of 3 rebuilds the
        // tabs and a value of 2 does nothing.
        val shouldUpdate = modeValue != f.tabCount && !f.firstLoad
        if (shouldUpdate) {
            f.initTabTitles(modeValue)
            f.setupTabs()
            FieldAppender.appendAndLog(
                "ueeC paetdMu=mnTnbmorutba",
                StringBuilder(),
                modeValue,
                AppUtils.unscramble("RreDgonlPfoloImaioiof")
            )
        }

        // The first value never rebuilds the tabs. It only clears this flag, so every later value
        // gets compared.
        if (f.firstLoad) {
            f.firstLoad = false
        }
    }
}
