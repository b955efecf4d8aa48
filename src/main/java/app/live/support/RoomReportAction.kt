package app.live.support

import android.view.View
import app.events4.EventReporter
import app.util3.Logger2
import app.util3.unscramble
import com.normetra.app.live.lib_commons.model.live.RoomModeType

// Click handler: reports the current room's source type and mode, then reports the room event.
object RoomReportAction : (View) -> Unit by { _: View ->
    Logger2.d("xglt-FiotAUashralo".unscramble(), "itsreCaPyovl".unscramble())
    /**
     * With no current room the report still goes out, using -1 as the source type and MODE_NONE as
     * the mode.
     */
    EventReporter.reportZoomEvent(
        "ppi".unscramble(),
        (LiveRoomService.currentRoom?.sourceType ?: -1).toString(),
        "clseo".unscramble(),
        (LiveRoomService.currentRoom?.roomInfo?.roomMode ?: RoomModeType.MODE_NONE).toString()
    )
    /**
     * This does nothing unless isServiceReady() is true, so only the report above may be sent.
     */
    LiveRoomService.reportRoomEvent("f_ecosoltla".unscramble())
}
