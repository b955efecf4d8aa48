package sync

import app.anchor.AnchorStatusMap
import app.anchor.BatchGetAnchorStatusScene
import app.anchor.ShowContent
import app.anchor.UserInfo2
import app.live.model.Result2
import settings.Entry

/**
 * The anchor data that the application's component hands out through SyncHolder: a room's
 * audience, a batch of anchors' live status, the check of an uploaded picture, and a uid's rank entry.
 */
interface SyncRepository {
    suspend fun fetchList(roomId: String): Result2<List<UserInfo2>>

    suspend fun batchGetAnchorStatus(uids: List<String>, scene: BatchGetAnchorStatusScene): Result2<AnchorStatusMap>

    suspend fun syncRecord(pictureUrl: String, scene: String): Result2<ShowContent>

    suspend fun fetchInfo(uid: String): Result2<Entry>
}
