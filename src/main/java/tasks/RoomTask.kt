package tasks

import app.live.room3.LiveRtcPresenter
import app.live.support.LiveRoomService
import app.live.support.RoomSession

/**
 * Posted by LivePipView.RoomStarter.start3 (kind 13) once session is the service's current room:
 * starts the float-window room's engine on it. The engine keeps the RTC channel it is in (startRoom
 * skips the switch for "type_float") and is the LiveRoomService.liveEngine that RoomExitTask later
 * leaves and clears. Only kind 13 is posted anywhere; other kinds do nothing.
 */
class RoomTask(private val session: RoomSession, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 13) return
        val engine = LiveRoomService.liveEngine ?: LiveRtcPresenter("scene_pip")
        LiveRoomService.liveEngine = engine
        engine.startRoom(session, "type_float")
    }
}
