package diagnostics

import android.content.Context
import app.chat.compose.ChatUtils
import app.diagnostics.CommonReportValue
import app.diagnostics.RankType
import app.live.audit2.LiveRoomController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block that OfflineResourceWorker.launchDownload starts: it opens the profile of the user
 * whose id is the key, through the live-room controller's openRoomActivity (the same six values:
 * context, id, rank type, the two texts and the extra tag), on the main thread.
 */
class DownloadTask(
    private val context: Context,
    private val code: RankType,
    private val callback: CommonReportValue?,
    private val key: String,
    private val title: String?,
    private val text: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            ChatUtils.getJointService(LiveRoomController::class.java)
                .openRoomActivity(context, key, code, title.orEmpty(), text.orEmpty(), callback)
        }
    }
}
