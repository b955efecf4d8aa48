/*
 * Logs each boolean switch state and applies it to the mic view when one is present.
 */
package app.live.call2

import android.view.View
import logging.LogAppender
import kotlinx.coroutines.flow.FlowCollector
import uikit.ViewToggles
import util.AppLog
import util.StringDecoder

internal class ToggleStateCollector(private val micView: View?) : FlowCollector<Boolean> {
    public override suspend fun emit(value: Boolean) {
        LogAppender.logAppended(
            "smroeew tshe:god:esra  odm  ",
            StringBuilder(),
            value,
            AppLog,
            StringDecoder.decode("PtmoeoliotBtrRmnleMnvtrotaCoreBroo")
        )
        val view = this.micView
        // A missing mic view only skips applying; the value is still logged.
        if (view != null) {
            ViewToggles.applyState(view, value)
        }
    }
}
