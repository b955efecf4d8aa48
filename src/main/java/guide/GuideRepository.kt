package guide

import app.guide.EmptyMessage
import app.guide.GuideInfo
import app.guide.GuideRef
import app.guide.GuideService
import app.guide.GuideStatus
import app.live.model.Result2
import app.live.model.firstReply
import app.model5.RequestOptions
import com.normetra.lib.scommon.RPCReason
import sp.SpService

/**
 * The guide data source that the application's component builds over its RPC service. Each call
 * runs once as a user action and keeps its first reply.
 */
class GuideRepository(@JvmField val service: GuideService) : GuideSource, SpService {

    override suspend fun fetchState(ref: GuideRef): Result2<GuideStatus> =
        service.watchGuide(ref, USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    override suspend fun showGuide(info: GuideInfo): Result2<EmptyMessage> =
        service.watchGuideScene(info, USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    private companion object {
        val USER_ACTION = RPCReason.RPC_REASON_USER_ACTION.value
    }
}
