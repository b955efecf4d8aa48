package api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.CheckUpload
import com.normetra.app.live.lib_commons.model.ItemIdEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The two steps of a content upload (UploadViewModel): the check by md5 before the file is sent
 * (status 206 asks for the file at urlPut), then the item id of the stored file. The field names
 * are the snake case of the parameter names.
 */
@ServiceAnnotation(service = ServiceType.Content)
interface UploadApi {
    @FormUrlEncoded
    @POST("content/check_upload")
    suspend fun checkUpload(
        @Field("type") type: String,
        @Field("md5") md5: String,
        @Field("size") size: Long,
    ): ApiResult<CheckUpload>

    @FormUrlEncoded
    @POST("content/item_id")
    suspend fun fetchItemId(
        @Field("type") type: String,
        @Field("is_voice") isVoice: Int,
        @Field("filename") filename: String,
        @Field("source_page") sourcePage: String?,
    ): ItemIdEntity
}
