package syncservice

import app.lazy.c0.BaseProvider
import app.live.model.Result2
import app.live.model.RoomTimer
import app.live.model.firstReply
import app.model5.RequestOptions
import app.proto.FollowPageResponse
import app.proto.PageResponse
import app.proto.SyncService
import com.normetra.lib.scommon.RPCReason

/**
 * The sync service data source that the application's component builds over its RPC service.
 */
class SyncServiceRepository(@JvmField val service: SyncService) : SyncSource {

    /**
     * One page of the follow list (FollowListLoadTask): the page that [paging] points at, asked once
     * as a user action; its first reply, or the failure.
     */
    suspend fun fetchFollowList(paging: RoomTimer): Result2<FollowPageResponse> =
        service.watchSync(
            PageResponse(BaseProvider.toPage(paging)),
            RPCReason.RPC_REASON_USER_ACTION.value, null, null, RequestOptions.MIDDLE, ""
        ).firstReply { it }
}
