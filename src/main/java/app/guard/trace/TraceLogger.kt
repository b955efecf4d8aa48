package app.guard.trace

import app.util3.Logger2

/** The trace points of the code (LiveRoomBridge.handleEvent): each point's ids go to the app log. */
object TraceLogger {
    private const val TAG = "Trace"

    @JvmStatic
    fun record(pointId: Long, methodId: Int, line: Int, classId: Long, callId: Long) {
        Logger2.d(TAG, "$pointId/$methodId/$line/$classId/$callId")
    }
}
