package com.normetra.app.live.internal.dialog

import app.analytics2.EventBuilder
import android.content.DialogInterface
import app.live.call.CallInfo
import com.normetra.app.live.lib_commons.model.CallData
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.CallUser
import calltrack.CallReporter
import Hashing.ListAppender
import app.log.Logs
import app.data.UserSession
import app.events4.EventReporter
import app.util3.AppUtils

/**
 * OnShowListener for the call dialog.
 *
 * Logic:
 * - If the call does not use the "v2" process: report the call as waiting (CallReporter)
 * - Always report the show event
 * - Build and send the show event with the call parameters
 */
internal class CallDialogShowListener(
    private val callSession: CallInfo
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // Exact, case-sensitive match; a null or any other value counts as the older process.
        val isNewWsCall = callSession.callData.newProcess == "v2"
        val extraInfo: CallExtraInfo = callSession.extraInfo
        val user: CallUser = callSession.user
        val callData: CallData = callSession.callData

        // Tracking runs only on the non-v2 path; the show report below runs for both. The reporter
        // takes text only, so a null uid goes as the same fallback as the channel and tag.
        if (!isNewWsCall) {
            CallReporter.reportWaiting(
                callData.channelId ?: AppUtils.unscramble(""),
                user.uid ?: AppUtils.unscramble(""),
                extraInfo.callTagId ?: AppUtils.unscramble("")
            )
        }

        val action = AppUtils.unscramble("show")
        // Null uid, tag and channel become a fallback string; the saved uid is passed as is.
        EventReporter.reportFiveFields(
            action,
            user.uid ?: AppUtils.unscramble(""),
            UserSession.getSavedUid(),
            extraInfo.callTagId ?: AppUtils.unscramble(""),
            callData.channelId ?: AppUtils.unscramble("")
        )

        val event = EventBuilder(AppUtils.unscramble("cnaaaw_h_u_lecegnlpl"))
        // Channel and uid go in without the null fallbacks used above.
        event.putParam(AppUtils.unscramble("ci_dath"), callData.channelId)
        event.putParam(AppUtils.unscramble("ttaueg_dri"), user.uid)
        // The helpers add parameters to the event and return the next key.
        event.putParam(
            ListAppender.appendAndDecode(
                "fasel",
                event,
                ListAppender.appendAndDecode(
                    "true",
                    event,
                    app.coroutine.BooleanAppender.append(
                        extraInfo,
                        event,
                        AppUtils.unscramble("ctdali_a_gl"),
                        "icgo_nisnmi"
                    ),
                    "iip_kgsn"
                ),
                "ileafrml_ugc_ssnee"
            ),
            AppUtils.unscramble("true")
        )
        // Flushed only after every parameter has been added to the event.
        Logs.Defaults.flush(event, false, 3)
    }
}
