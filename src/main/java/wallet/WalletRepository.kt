package wallet

import app.live.model.Result2
import app.live.model.firstReply
import app.live.proto.EmptyMessage3
import app.live.proto.EmptyReport
import app.live.proto.LiveStateService
import app.live.proto.MatchCancelMessage
import app.live.proto.OutboundCallResult
import app.model5.RequestOptions
import com.normetra.lib.scommon.RPCReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs each call state query once through [service], as a user action, and keeps its first reply.
 */
class WalletRepository(@JvmField val service: LiveStateService) : WalletSource {
    // Reports sent from callbacks outlive their caller, so they run in the repository's own scope.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override suspend fun fetchInfo(): Result2<OutboundCallResult> =
        service.fetchBatch(EmptyMessage3(), USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    override suspend fun reportMatch(matchId: String, reason: String): Result2<EmptyReport> =
        service.fetchOwned(MatchCancelMessage(matchId, reason), USER_ACTION, null, null, RequestOptions.MIDDLE, "").firstReply { it }

    override fun notifyCallFailed(matchId: String, reason: String) {
        scope.launch { reportMatch(matchId, reason) }
    }

    private companion object {
        val USER_ACTION = RPCReason.RPC_REASON_USER_ACTION.value
    }
}
