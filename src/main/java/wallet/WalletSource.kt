package wallet

import app.live.model.Result2
import app.live.proto.EmptyReport
import app.live.proto.OutboundCallResult

/**
 * The call state that the application's component hands out through WalletHolder: the outbound
 * call check and the report of a failed or cancelled match, awaited or sent in the background.
 */
interface WalletSource {
    suspend fun fetchInfo(): Result2<OutboundCallResult>

    suspend fun reportMatch(matchId: String, reason: String): Result2<EmptyReport>

    fun notifyCallFailed(matchId: String, reason: String)
}
