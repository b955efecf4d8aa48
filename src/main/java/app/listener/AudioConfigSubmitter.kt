/*
 * Click handler that passes the view's audio template config to the record helper's onStarted.
 * With no config it only logs and returns, and a null helper skips the call.
 */
package app.listener

import android.view.View

import com.normetra.app.live.internal.widget.record.AnchorRecordView

import app.util3.AppUtils
import app.util3.Logger2

internal class AudioConfigSubmitter(val view: AnchorRecordView) : (View) -> Unit {

    override fun invoke(it: View) {
        val currentConfig = view.audioTemplateConfig
        if (null == currentConfig) {
            Logger2.d(AppUtils.unscramble("ArrwRVhdoeocicen"), AppUtils.unscramble("pe renaro lccilrlyduelidoF Rs"))
            return
        }
        view.recordHelper?.onStarted(currentConfig)
    }
}
