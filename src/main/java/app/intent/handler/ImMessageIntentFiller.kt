/*
 * Prepares a launch intent from an incoming IM message. intercept passes the bundle through
 * unchanged. canHandle accepts only messages whose direction is In and writes three extras: the
 * notice type from the message's remote extension, the session id as the target, and the session
 * type's integer value. These keys are the same ones SessionIntentHandler and the other handlers
 * read back.
 */
package app.intent.handler

import android.content.Intent
import android.os.Bundle
import app.im.message.NimMessageInfo2
import intent.IntentHandler
import app.model4.PushPayload
import app.util3.AppUtils
import app.util3.Logger2
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum

class ImMessageIntentFiller : IntentHandler {
    override fun intercept(bundle: Bundle, pushData: PushPayload): Bundle {
        return bundle
    }

    override fun canHandle(intent: Intent, payload: NimMessageInfo2): Boolean {
        val imMessage = payload.message
        var isFromUser = false
        if (imMessage != null) {
            // Outgoing messages, and payloads with no message, leave isFromUser false and the
            // intent unchanged.
            if (imMessage.direct == MsgDirectionEnum.In) {
                isFromUser = true
            }
        }
        if (isFromUser) {
            Logger2.d(AppUtils.unscramble("FataItcfonkctbtaieilnnloiN"), AppUtils.unscramble("psesocr"))
            // Messages from that one fixed account are refused after the log line, and nothing is
            // written to the intent.
            if (imMessage!!.fromAccount == "99999999") return false
            // A missing or non-String extension value falls back to the unscrambled default
            // instead of failing.
            intent.putExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn"), imMessage.remoteExtension.get(AppUtils.unscramble("mr_gfmso")) as? String ?: AppUtils.unscramble(""))
            intent.putExtra(AppUtils.unscramble("e_edt_rtaigrutax"), imMessage.sessionId)
            intent.putExtra(AppUtils.unscramble("e_iyrsps_atstxeneo"), imMessage.sessionType.value)
            return true
        }
        return false
    }
}
