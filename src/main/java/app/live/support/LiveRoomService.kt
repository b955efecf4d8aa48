/*
 * Holds the shared state of the current live room and carries out its room actions on the
 * main-thread handler. Readiness comes from a registered task being active or from the forced
 * flag. When ready, notifyIfActive and reportRoomEvent post a RoomExitTask, and reportRoomEvent
 * also flushes an analytics event and asks the engine to leave. switchRoomMembership sends one of
 * two room API requests and only logs the outcome, while startLiveSession starts the anchor on the
 * engine.
 */
package app.live.support

import kotlinx.coroutines.MainScope

import android.os.Handler
import app.analytics2.EventBuilder
import app.chat.compose.ChatUtils
import app.core.AppHolder
import app.live.audit2.LiveRoomController
import app.live.room3.LiveRtcPresenter
import app.log.Reporter
import app.log.Logs
import app.monitor.Analytics
import app.task2.TaskRegistry
import app.util3.Logger2
import app.util3.unscramble
import app.live.dispatch.toStateHolder
import roomapi.RoomApiProvider

object LiveRoomService {

    @JvmField
    var currentRoom: RoomSession? = null
    @JvmField
    var started: Boolean = false
    /**
     * Looked up once, on first access; the `as` cast throws if the joint service returns null or
     * an object of another type.
     */
    val service: LiveRoomController by lazy {
        ChatUtils.getJointService(
            LiveRoomController::class.java
        ) as LiveRoomController
    }
    @JvmField
    var liveEngine: LiveRtcPresenter? = null

    // When set, the service counts as ready without checking the task
    @JvmField
    var forced: Boolean = false

    /** Whether a room session is active and its engine connected; RoomExitTask clears both on exit. */
    @JvmField
    var active: Boolean = false
    @JvmField
    var connected: Boolean = false

    val mainHandler: Handler = AppHolder.mainHandler

    /**
     * Returns true only when the service is ready and message equals the current room id; a null
     * message with no current room also counts as a match, since null == null.
     */
    fun notifyIfActive(message: String?): Boolean {
        val isActive =
            TaskRegistry.getTask("tlp__fptaigoa".unscramble())?.isActive() ?: false || forced

        val roomId = currentRoom?.roomInfo?.roomId
        val sendByCurrentRoom = message == roomId
        val pptid = Analytics.sessionId

        Logger2.d(
            "xglt-FiotAUashralo".unscramble(),
            "her =EooloaewRdhsntmn".unscramble() + isActive + " mosniRo=mCoom".unscramble() + sendByCurrentRoom
        )
        // The exit task is posted whenever the service is ready, even when message names another
        // room; only the return value depends on the match.
        if (isActive) {
            mainHandler.post(RoomExitTask(roomId, pptid, sendByCurrentRoom, false))
        }
        return isActive && sendByCurrentRoom
    }


    @JvmStatic
    fun isServiceReady(): Boolean {

        // Same check as in notifyIfActive: forced alone is enough, so this is true even when the
        // task is not registered.
        val isActive =
            forced || (TaskRegistry.getTask("tlp__fptaigoa".unscramble())?.isActive() ?: false)

        return isActive
    }

    fun reportRoomEvent(type: String) {
        if (!isServiceReady()) return
        val roomId = currentRoom?.roomInfo?.roomId
        val pptid = Analytics.sessionId
        // Unlike in notifyIfActive, the third argument is always false here and the fourth always
        // true.
        mainHandler.post(RoomExitTask(roomId, pptid, false, true))
        Logger2.d("xglt-FiotAUashralo".unscramble(), "rsF eoelatppalAe".unscramble() + roomId)
        val exitEvent = EventBuilder("ancpoi_pti".unscramble()).apply {
            putParam("mgs".unscramble(), type)
            putParam("scuia_tnbo".unscramble(), "rsoelatf_alee".unscramble())
        }
        // The event carries the caller's type as a parameter, so each exit reason is reported with
        // the flush.
        Logs.Defaults.flush(exitEvent, false, 3)
        // The same leave as the exit task posted above (not skipping the report, forced).
        mainHandler.post { liveEngine?.leaveRoom(true, true) }
    }

    @JvmStatic
    fun switchRoomMembership(adminRoomId: String?, message: String?, fromService: Boolean) {
        if (adminRoomId == null) return
        // fromService only picks which of the two action strings goes to fetchRoom; adminRoomId
        // and message are passed through unchanged.
        val stateSource = if (fromService) RoomApiProvider.get().fetchRoom(adminRoomId, "enert".unscramble(), message)
        else RoomApiProvider.get().fetchRoom(adminRoomId, "levea".unscramble(), message)
        toStateHolder(stateSource).apply {
            // Both observers are attached before launch at the end, and each one only logs the
            // outcome.
            data.observe(null) {
                Logger2.d(
                    "xglt-FiotAUashralo".unscramble(),
                    "rtt eoSi=iseappnuPrtOps".unscramble() + fromService + " ecucsss".unscramble()
                )
            }
            error.observe(null) {
                val logMessage = StringBuilder()
                logMessage.append("rtt eoSi=iseappnuPrtOps".unscramble()).append(fromService).append(" =cdeo".unscramble())
                    .append(it.message).append(",mg=s".unscramble()).append(it.code)
                Logger2.e("xglt-FiotAUashralo".unscramble(), logMessage.toString())
            }
        }.launch(MainScope())
    }

    fun startLiveSession() {
        val isActive = TaskRegistry.getTask("tlp__fptaigoa".unscramble())?.isActive() ?: false
        // Needs both forced and an active task, which is stricter than isServiceReady, where
        // either one is enough.
        if (forced && isActive) {
            Logger2.d("xglt-FiotAUashralo".unscramble(), "cndoliagfilhla  te".unscramble())
            // The session's own flag is cleared while the service-wide started flag is set. The
            // engine call then runs on the main thread, and nothing happens there if no engine is
            // set.
            currentRoom?.started = false
            started = true
            mainHandler.post {
                liveEngine?.tryStartAnchor()
            }
        } else {
            Logger2.d(
                "xglt-FiotAUashralo".unscramble(),
                "cndpieah:ilipl  g".unscramble() + forced + ",hi:wpSop".unscramble() + isActive
            )
        }
    }

}
