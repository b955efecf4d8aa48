package repository

import app.live.model.Result2
import app.live.model.firstReply
import app.model5.RequestOptions
import app.muser.ActionStreamService
import app.muser.LiveUserInfo
import app.muser.PlatformInfo
import com.normetra.lib.scommon.RPCReason

/**
 * The user calls of the chat, invite and live screens: one user's live info (user info, remark and
 * live id) from the muser RPC service, the one call of it that answers a [LiveUserInfo], asked for
 * the user's uid as a user action; the first reply, or the failure.
 */
class UserRepository(@JvmField val service: ActionStreamService) {
    suspend fun fetchUser(userId: String): Result2<LiveUserInfo> =
        service.streamActions(
            PlatformInfo(platformUid = userId), RPCReason.RPC_REASON_USER_ACTION.value, null, null, RequestOptions.MIDDLE, ""
        ).firstReply { it }

    suspend fun fetchUser(uid: Long): Result2<LiveUserInfo> = fetchUser(uid.toString())
}
