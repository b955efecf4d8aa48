package account

import app.api.ApiResult
import app.live.api.BatchUserApi
import app.network3.RemoteServiceFactory

/**
 * The reward popups' claims (GameTabFragment.showDialogFor), as BatchFetcher sends them: a failure of
 * the request, or of the service lookup, comes back as a failed Result rather than being thrown.
 */
object RewardRepository {
    suspend fun claimRewards(popId: String): Result<ApiResult<Void>> = runCatching {
        RemoteServiceFactory.getService(BatchUserApi::class.java, true, true).fetchBatch(popId)
    }
}
