package data

import app.api.ServiceAnnotation
import app.api.ServiceType
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The login methods that the server offers in one distribution channel (ConfigRepository.fetch, from
 * LoginActivity). The reply is the list of method names.
 */
@ServiceAnnotation(service = ServiceType.User)
interface LoginMethodService {
    @GET("login/methods")
    fun getLoginMethods(@Query("channel") channel: String): Flow<List<String>>
}
