/*
 * Called with the saved file and upload parameters. It fills the view's audio template config with
 * them, sets status to NONE and hands the config to the record helper's onFinished. It then resets
 * the view and reports an analytics event carrying recordDuration.
 */
package app.listener

import app.analytics2.EventBuilder
import app.log.Reporter
import app.upload.AudioFormat2
import app.upload.UploadParams
import app.util3.AppUtils
import app.util3.Logger2

import com.normetra.app.live.internal.widget.record.AnchorRecordView

import adv.ListAppender

import java.io.File

internal class RecordSavedCallback(val view: AnchorRecordView) : (File, UploadParams) -> Unit {
    override fun invoke(file: File, params: UploadParams) {
        Logger2.d(
            AppUtils.unscramble("ArrwRVhdoeocicen"),
            AppUtils.unscramble("sRdoca=enu tonsaieogucsricSdt r") + params + AppUtils.unscramble(" =flei") + file
        )
        // Without a config, only the log line runs: no helper call, no reset and no event.
        if (null != view.audioTemplateConfig) {
            view.audioTemplateConfig?.file = file
            view.audioTemplateConfig?.target = params
            view.audioTemplateConfig?.status = AudioFormat2.NONE
            view.recordHelper?.onFinished(view.audioTemplateConfig)

            AnchorRecordView.resetState(view)

            // The event name matches the error handler's, but its key is built with "1" instead of
            // "0".
            val event = EventBuilder(AppUtils.unscramble("arotnr_seaos_udrthcc"))
            event.putParam(
                ListAppender.appendParam("1", event, AppUtils.unscramble("ssttua"), "diartnuo"),
                view.recordDuration.toString()
            )
            Reporter.Logs.report(event, false, 3)
        }
    }

}
