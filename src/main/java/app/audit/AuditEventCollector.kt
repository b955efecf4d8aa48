/*
 * Collects live audit events. Each event is first recorded on the main thread, then a separate
 * main-thread coroutine waits out its expiry time. When it expires, the live room's stored audit
 * info is cleared if it still refers to that audit, and the audit is dropped from the controller's
 * pending list. The audit dialog is then either dismissed or asked to show the next entry.
 * AuditDialogController's pending list is the shared state that decides between closing and
 * advancing.
 */
package app.audit

import androidx.fragment.app.FragmentActivity
import app.dialog3.ComposeDialogFragment
import app.live.proto.LiveAuditInfo
import app.live.room6.BaseLiveRoomActivity
import app.util3.ActivityStack
import app.util3.Logger2 as Logger
import app.util3.StringDecoder
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal object AuditEventCollector : FlowCollector<LiveAuditInfo> {

    override suspend fun emit(value: LiveAuditInfo) {
        handleAudit(value)

    }


    suspend fun handleAudit(audit: LiveAuditInfo) {
        Logger.d(StringDecoder.decode("SAANyeddihmtarouucieCfpnti"), StringDecoder.decode("cmtsau d aneo") + audit.auditId)
        // handleAudit suspends until this block has run, so the audit is recorded before its
        // expiry timer is launched below.
        withContext(Dispatchers.Main.immediate) {
            (AddAuditInfoCoroutine(audit, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        // Waits for the audit to expire in the background
        GlobalScope.launch(Dispatchers.Main) {
            // Running the wait in its own coroutine lets handleAudit return at once, so the
            // collector can take the next event without waiting for this one to expire.
            auditActivityHandler(audit)
        }
    }


      
    private suspend fun auditActivityHandler(audit: LiveAuditInfo) {
        Logger.d(
            StringDecoder.decode("SAANyeddihmtarouucieCfpnti"),
            StringDecoder.decode("s iaittt granw") + audit.auditId + StringDecoder.decode(" tanidi ug") + audit.auditExpireIn + StringDecoder.decode(" s")
        )
        // An auditExpireIn of 30 waits 30 seconds; zero or a negative value makes delay return
        // immediately.
        delay(audit.auditExpireIn.seconds)
        Logger.d(StringDecoder.decode("SAANyeddihmtarouucieCfpnti"), StringDecoder.decode("cCnioLlrufiatnvutnrIeIrIdAf ee") + audit.auditId)
        val activity = ActivityStack.activities.firstOrNull {item ->
            item is BaseLiveRoomActivity
        }
        val liveRoomActivity = activity as? BaseLiveRoomActivity
        if (liveRoomActivity != null) {
            val auditInfo = liveRoomActivity.roomParams?.adminLiveAuditInfo
            // The id check keeps an expiring older audit from clearing a newer audit that the room
            // now holds.
            if (auditInfo != null  && audit.auditId == auditInfo.auditId){
                Logger.d(
                    StringDecoder.decode("SAANyeddihmtarouucieCfpnti"),
                    StringDecoder.decode("cCnioLlrufiatnvutnrIeIrIdAf ee") + audit.auditId + StringDecoder.decode(" ecucsss")
                )
                liveRoomActivity.roomParams?.adminLiveAuditInfo = null
            }
        }
        // Removes every pending entry with this id, duplicates included.
        AuditDialogController.pendingAudits.removeAll {it.auditId == audit.auditId  }

        if (AuditDialogController.pendingAudits.isEmpty()){
            //如果没有更多的了，在活动界面的话那么就应该尝试关闭
            val topActivity = ActivityStack.currentActivity
            if (topActivity is FragmentActivity) {
                val dialog = topActivity.supportFragmentManager
                    .findFragmentByTag(StringDecoder.decode("SAANyorutaedfunDdopiiglmtii"))
                as? ComposeDialogFragment
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
        }else {
            // Runs in a separate coroutine so this handler ends without waiting for the next
            // dialog.
            GlobalScope.launch(Dispatchers.Main) {
                //如果更多的还有，那么尝试显示下一个
                AuditDialogController.showAuditDialogIfNeeded()
            }
        }
    }
}
