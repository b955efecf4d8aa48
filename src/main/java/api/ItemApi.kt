package api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.ContentData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The content item of an item id (UploadViewModel, after UploadApi.fetchItemId). The field name
 * is the snake case of the parameter name.
 */
@ServiceAnnotation(service = ServiceType.Content)
interface ItemApi {
    @FormUrlEncoded
    @POST("content/item")
    suspend fun fetchContent(@Field("item_id") itemId: String): ApiResult<ContentData>
}
