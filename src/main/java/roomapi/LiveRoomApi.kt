package roomapi

import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.CmsBannerInfo
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The live room's banner list, which LiveRoomStatusCoroutine loads into the home view model's
 * bannerFlow once the room is partly opened: the banners of a scene (the room kind's key).
 */
@ServiceAnnotation(service = ServiceType.User)
interface LiveRoomApi {
    @FormUrlEncoded
    @POST("live/banner_list")
    fun getBannerList(@Field("scene") scene: String): Flow<List<CmsBannerInfo>>
}
