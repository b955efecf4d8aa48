package media

import app.live.model.Result2
import app.live.model.firstReply
import app.live.proto.CallRebateStatus
import app.live.proto.CallRebateStatus2
import app.live.proto.InterestRebateQuery
import app.live.proto.EmptyMessage4
import app.live.proto.LivePlayService
import app.model5.RequestOptions
import com.normetra.lib.scommon.RPCReason

/**
 * Reads the call rebate status once through [service], as a user action, and keeps its first reply.
 */
class MediaRepository(@JvmField val service: LivePlayService) : MediaSource {

    override suspend fun load(): Result2<CallRebateStatus> =
        service.fetchStream(EmptyMessage4(), RPCReason.RPC_REASON_USER_ACTION.value, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    override suspend fun fetch(query: InterestRebateQuery): Result2<CallRebateStatus2> =
        service.uploadStream(query, RPCReason.RPC_REASON_USER_ACTION.value, null, null, RequestOptions.MIDDLE, "").firstReply { it }
}
