package task

import app.live.room4.LiveRoomPreviewHolder

/**
 * The preview's retry (LiveRoomPreviewHolder.scheduleRetry posts it after the retry delay): shows
 * the next media item. kind is the runnable's case number (5 for this retry).
 */
class CallResultTask(private val holder: LiveRoomPreviewHolder, private val kind: Int) : Runnable {
    override fun run() {
        holder.showNextMedia()
    }
}
