/*
 * Decides whether to show the audit dialog on the foreground activity and holds the shared audit
 * state: a thread-safe queue of pending audits, a bounded event channel and a volatile flag.
 * showAuditDialogIfNeeded runs on the main thread and stops early when the queue is empty, there
 * is no current FragmentActivity, a live room already carries admin audit info, the audit dialog
 * is already attached, or any stacked activity shows a DialogMarker fragment under its other tag.
 */
package app.audit

import androidx.fragment.app.FragmentActivity
import com.normetra.app.live.lib_commons.model.audit.AdminLiveAuditInfo
import app.dialog3.ComposeDialogFragment
import dialog.DialogMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import app.live.room6.BaseLiveRoomActivity
import app.live.proto.LiveAuditInfo
import app.util3.ActivityStack
import app.util3.Logger2
import util.StringDecoder
import java.util.concurrent.ConcurrentLinkedDeque

object AuditDialogController {

    @JvmField
    val pendingAudits = ConcurrentLinkedDeque<AdminLiveAuditInfo>()

    /**
     * Holds at most 100 events; when full, a new send drops the oldest event, which is passed to
     * this lambda and logged, so trySend never fails for lack of space.
     */
    val auditEvents: Channel<LiveAuditInfo> = Channel(100, BufferOverflow.DROP_OLDEST) {
        Logger2.d(StringDecoder.decode("SAANyeddihmtarouucieCfpnti"), StringDecoder.decode("r ni1cnm0hlee a0 chltai"))
    }

    @JvmField
    @Volatile
    var auditActive: Boolean = false

    @JvmStatic
    suspend fun showAuditDialogIfNeeded() {
        // Fragment lookups and show need the main thread; immediate skips the redispatch when the
        // caller is already on it.
        withContext(Dispatchers.Main.immediate) {
            Logger2.d(
                StringDecoder.decode("SAANyeddihmtarouucieCfpnti"),
                StringDecoder.decode("cAoaeStcw hhsdn tkr") + pendingAudits.size
            )
            if (pendingAudits.isEmpty()) return@withContext
            val fragmentActivity = ActivityStack.currentActivity as? FragmentActivity ?: return@withContext
            if (fragmentActivity is BaseLiveRoomActivity) {
                // roomParams may be null; only non-null admin audit info in a live room blocks the
                // dialog.
                val adminLiveAuditInfo = fragmentActivity.roomParams?.adminLiveAuditInfo
                if (adminLiveAuditInfo != null) {
                    Logger2.d(StringDecoder.decode("SAANyeddihmtarouucieCfpnti"), StringDecoder.decode("idgi.u,i nniaatis.twg "))
                    return@withContext
                }
            }
            val auditDialog = fragmentActivity
                .supportFragmentManager
                .findFragmentByTag(StringDecoder.decode("SAANyorutaedfunDdopiiglmtii"))
            if (auditDialog is ComposeDialogFragment) {
                Logger2.d(StringDecoder.decode("SAANyeddihmtarouucieCfpnti"), StringDecoder.decode("dgsng. o eiioogihrwlnia ,s"))
                return@withContext
            }
            // toList takes a snapshot of the activity stack, so changes to the stack while looping
            // do not affect this scan of every FragmentActivity.
            val fragmentManagers = ActivityStack.activities.toList().asSequence()
                .filterIsInstance<FragmentActivity>()
                .map { it.supportFragmentManager }
            for (manager in fragmentManagers) {
                if (manager.findFragmentByTag(StringDecoder.decode("SAADgddlriunoueaipitm")) is DialogMarker) {
                    Logger2.d(
                        StringDecoder.decode("SAANyeddihmtarouucieCfpnti"),
                        StringDecoder.decode("a o iietgh,rdinoisgio. nsd gulwa")
                    )
                    return@withContext
                }
            }
            val fragmentManager = fragmentActivity.supportFragmentManager
            val dialogTag = StringDecoder.decode("SAANyorutaedfunDdopiiglmtii")
            // Showing after onSaveInstanceState would commit into a saved state and throw, so a
            // saved manager is skipped; the tag lookup is repeated just before show.
            if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag(dialogTag) == null) {
                ComposeDialogFragment().show(fragmentManager, dialogTag)
            }
        }
    }
}
