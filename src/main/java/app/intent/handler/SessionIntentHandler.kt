/*
 * Opens a chat screen from a notification that names a target. A target is taken only when the
 * notice-type extra is present, whatever its value, and the target extra is non-empty. An optional
 * scene extra then triggers summon bookkeeping and event reports. The session-type extra chooses
 * between the group chat screen and the one-to-one chat launcher, and both open with
 * ChatScreenType2.Notification.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import chat.ChatScreenType2
import app.diagnostics.RankType
import app.events4.EventReporter
import app.chatentry.ChatLauncher
import app.intent.ActivityIntentHandler
import intent.StateKey
import app.upload2.SummonManager
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.thirdlib.nimsdk.activity.GroupChatActivity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class SessionIntentHandler : ActivityIntentHandler {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, hasPreviousActivity: Boolean): StateKey {
        var handled = false
        // hasExtra checks only that the key is present, so the notice type's actual value plays no
        // part here.
        val selectNot = if (intent.hasExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn"))) {
            // An empty target becomes null, so the intent is not handled.
            intent.getStringExtra(AppUtils.unscramble("e_edt_rtaigrutax"))?.takeIf { it.isNotEmpty() }
        } else null
        if (selectNot != null) {
            handled = true
            // A scene other than the two cases below, including an absent one, reports no events.
            val scene = if (intent.hasExtra(AppUtils.unscramble("e_estnexacr"))) intent.getStringExtra(AppUtils.unscramble("e_estnexacr")) else AppUtils.unscramble("")
            when (scene) {
                "scene_summon_bell_gift" -> {
                    // The gift scene stores the summon id and reports the click only when the id
                    // extra exists; otherwise nothing is recorded.
                    if (intent.hasExtra(AppUtils.unscramble("e__toxnalrrcui"))) {
                        SummonManager.lastSummonId = intent.getStringExtra(AppUtils.unscramble("e__toxnalrrcui")) ?: AppUtils.unscramble("")
                        EventReporter.reportUnicastEvent(AppUtils.unscramble("clcki"), selectNot)
                    }
                }
                "scene_summon_bell_online" -> {
                    EventReporter.reportDialogEvent(AppUtils.unscramble("clcki"), AppUtils.unscramble("opapt_u"), selectNot)
                }
            }
            val chatType = ChatScreenType2.Notification
            // The session type defaults to P2P when the extra is missing, and a null from
            // typeOfValue also falls back to P2P. Example: Team's value opens GroupChatActivity,
            // while P2P goes through ChatLauncher with the Notification rank.
            val sessionType = SessionTypeEnum.typeOfValue(intent.getIntExtra(AppUtils.unscramble("e_iyrsps_atstxeneo"), SessionTypeEnum.P2P.value)) ?: SessionTypeEnum.P2P
            if (sessionType == SessionTypeEnum.Team) {
                GroupChatActivity.ChatActivityLauncher.start(activity, selectNot, chatType)
            } else {
                ChatLauncher.startChat(activity, selectNot, chatType, RankType.Notification)
            }
        }
        Logger2.d(AppUtils.unscramble("FataItcfonkctbtaieilnnloiN"), AppUtils.unscramble("icnpree tt") + handled)
        return StateKey(AppUtils.unscramble("fallbkac"), handled)
    }
}
