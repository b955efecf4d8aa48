/*
 * Opens a live room from a notification intent through IntentLauncher. It reads and logs the route
 * and notice-type extras, then takes one of two paths. A "live" route opens the room from two
 * extras and tags the entry source by notice type. A "chat_room_mic_take" notice opens a room from
 * a different pair of extras. The result is returned as a StateKey.
 */
package app.intent.handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.intent.ActivityIntentHandler
import intent.IntentLauncher
import intent.StateKey
import app.util3.AppUtils
import app.util3.Logger2
import V2.ErrorDispatcher

class LiveIntentHandler : ActivityIntentHandler {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, hasPreviousActivity: Boolean): StateKey {
        var handled = false
        val destination = intent.getStringExtra(AppUtils.unscramble("pdanathc_o_aistu"))
        val noticeType = intent.getStringExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn"))
        // The route is checked before the notice type, so a "live" route wins even when the notice
        // type is "chat_room_mic_take".
        val isLiveEntry = destination == "live"
        val tag = AppUtils.unscramble("LocnneteiIIevatrittofnNnreipctoti")
        val message = ErrorDispatcher.appendAll("tye=p", StringBuilder(), noticeType, " eiccftK=nmAoy", destination)
        Logger2.log(tag, message)
        if (isLiveEntry) {
            handled = true
            // Only the route path removes its extra; the mic path leaves the intent's extras as
            // they are.
            intent.removeExtra(AppUtils.unscramble("pdanathc_o_aistu"))
            val roomId = intent.getStringExtra(AppUtils.unscramble("li_dvei"))
            val roomUid = intent.getStringExtra(AppUtils.unscramble("arcdino_h"))
            // Example: the notice type "start_live_anchor" selects the first entry source, and any
            // other value, null included, selects the second.
            val entryFrom = if (noticeType == "start_live_anchor") {
                AppUtils.unscramble("onmh__fiffsloafcfeclpiii_tsot_iunnvo_re")
            } else {
                AppUtils.unscramble("fnio_crinfmitotao")
            }
            IntentLauncher.launch(activity, roomUid, roomId, false, entryFrom)
        } else if (noticeType == "chat_room_mic_take") {
            // Either room value may be null here, and it is passed to IntentLauncher as is.
            val micRoomId = intent.getStringExtra(AppUtils.unscramble("e__readviitlx"))
            val micRoomUid = intent.getStringExtra(AppUtils.unscramble("e__rxindv_aeliwouret"))
            // This call passes no entry source, unlike the route path.
            IntentLauncher.launch(activity, micRoomUid, micRoomId, false)
            handled = true
        }
        Logger2.d(AppUtils.unscramble("LocnnNanvittoeIfitiiet"), AppUtils.unscramble("icnpree tt") + handled)
        return StateKey(AppUtils.unscramble("live"), handled)
    }
}
