package profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import app.network3.RemoteServiceFactory
import com.google.gson.annotations.SerializedName
import content.ContentInfo
import kotlinx.coroutines.launch
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The web pages' user updates (ComInfoJsImp): sendWelcome asks the server to send the IM welcome
 * message to the signed-in user (the page's sendYxWelcome); saveContent keeps an uploaded picture in
 * the user's album and posts the saved item to [contentUpdated]; deleteAlbum removes album items.
 */
class UpdateUserModel : ViewModel() {

    /** The saved album item: the picture's url, its video's url and its animation relation. */
    class ContentUpdate(
        @SerializedName("url") val url: String?,
        @SerializedName("video_url") val videoUrl: String?,
        @SerializedName("content_info") val contentInfo: ContentInfo?
    )

    @ServiceAnnotation(service = ServiceType.User)
    interface AlbumService {
        @FormUrlEncoded
        @POST("user/save_content")
        suspend fun saveContent(
            @Field("url") url: String,
            @Field("scene") scene: String,
            @Field("item_id") itemId: String
        ): ApiResult<ContentUpdate>

        @FormUrlEncoded
        @POST("user/delete_album")
        suspend fun deleteAlbum(@Field("data") data: String): ApiResult<Any?>
    }

    /** Each album item that saveContent kept. */
    val contentUpdated = MutableLiveData<ContentUpdate>()

    private fun albumService(): AlbumService = RemoteServiceFactory.getService(AlbumService::class.java, true, true)

    /** Saves the uploaded picture at url (item itemId) for scene; a refused or failed save posts nothing. */
    suspend fun saveContent(url: String, scene: String, itemId: String) {
        val result = runCatching { albumService().saveContent(url, scene, itemId) }.getOrNull() ?: return
        val saved = result.data
        if (result.isSuccess && saved != null) {
            contentUpdated.postValue(saved)
        }
    }

    /** Removes the album items that the page names in data; an empty request is not sent. */
    fun deleteAlbum(data: String?) {
        if (data.isNullOrEmpty()) return
        viewModelScope.launch { runCatching { albumService().deleteAlbum(data) } }
    }

    @ServiceAnnotation(service = ServiceType.User)
    interface WelcomeService {
        @POST("user/send_welcome")
        suspend fun sendWelcome(): ApiResult<Any?>
    }

    companion object {
        suspend fun sendWelcome(): ApiResult<Any?> =
            RemoteServiceFactory.getService(WelcomeService::class.java, true, true).sendWelcome()
    }
}
