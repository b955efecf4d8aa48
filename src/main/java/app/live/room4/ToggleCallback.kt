/*
 * Given true, stores 1 in the default config store, then always reports a motion event;
 * non-Boolean arguments throw on the cast.
 */
package app.live.room4

import app.config3.DefaultConfig
import app.events4.EventReporter
import app.util3.AppUtils

object ToggleCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 as Boolean) {
            DefaultConfig.store.putValue(1, AppUtils.unscramble("lrdheeai_uirz_erovotc"))
        }
        EventReporter.reportMotionEvent(AppUtils.unscramble("clseo"))
    }
}
