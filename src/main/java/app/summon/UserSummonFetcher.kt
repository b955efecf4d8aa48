package app.summon

import app.api.ServiceAnnotation
import app.api.ServiceType
import app.model.TimedEntry
import app.network3.RemoteServiceFactory
import retrofit2.Response
import retrofit2.http.POST

/**
 * The summon states of the accounts that summoned the user, which SummonManager.refreshSummonStates
 * keeps by account with their expiry. Each entry is read into TimedEntry's fields under their own
 * names (key, value, expiresAt).
 */
@ServiceAnnotation(service = ServiceType.User)
interface UserSummonFetcher {
    @POST("summon/user_summon_list")
    suspend fun fetch(): Response<List<TimedEntry>>

    companion object {
        /** The service as RemoteServiceFactory serves it. */
        @JvmStatic
        fun repository(): UserSummonFetcher = RemoteServiceFactory.getService(UserSummonFetcher::class.java, true, true)
    }
}
