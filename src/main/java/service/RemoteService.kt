package service

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.RandomMatchAnchorData
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The random match request of the User service (FetchRandomMatchCoroutine posts the anchor it
 * gives to RandomMatchViewModel.randomMatchLive).
 */
@ServiceAnnotation(service = ServiceType.User)
interface RemoteService {
    @POST("match/random_match")
    suspend fun fetchRandomMatch(@Body body: FormBody): ApiResult<RandomMatchAnchorData>
}
