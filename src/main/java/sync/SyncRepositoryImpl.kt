package sync

import app.anchor.AnchorService
import app.anchor.AnchorStatusMap
import app.anchor.BatchGetAnchorStatusRequest
import app.anchor.BatchGetAnchorStatusScene
import app.anchor.ChannelRef
import app.anchor.PictureScene
import app.anchor.RoomId
import app.anchor.ShowContent
import app.anchor.UserInfo2
import app.live.model.Result2
import app.live.model.firstReply
import app.model5.RequestOptions
import com.normetra.lib.scommon.RPCReason
import settings.Entry

/**
 * Runs each anchor query once through [service], as a user action, and keeps its first reply.
 */
class SyncRepositoryImpl(@JvmField val service: AnchorService) : SyncRepository {

    override suspend fun fetchList(roomId: String): Result2<List<UserInfo2>> =
        service.queryAnchorA(RoomId(roomId), USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it.list }

    override suspend fun batchGetAnchorStatus(uids: List<String>, scene: BatchGetAnchorStatusScene): Result2<AnchorStatusMap> =
        service.queryAnchorF(BatchGetAnchorStatusRequest(uids, scene), USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    override suspend fun syncRecord(pictureUrl: String, scene: String): Result2<ShowContent> =
        service.queryAnchorD(PictureScene(pictureUrl, scene), USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    // The reply carries Entry's wire fields; its options are no Wire message, so they stay null.
    override suspend fun fetchInfo(uid: String): Result2<Entry> =
        service.queryAnchorC(ChannelRef(uid), USER_ACTION, null, null, RequestOptions.MIDDLE, "")
            .firstReply { Entry(it.title, it.summary, it.timestamp, null) }

    private companion object {
        val USER_ACTION = RPCReason.RPC_REASON_USER_ACTION.value
    }
}
