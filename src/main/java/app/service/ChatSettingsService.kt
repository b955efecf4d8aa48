package app.service

import app.api.ServiceAnnotation
import app.api.ServiceType
import app.live.model4.UserProfile4
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The chat list's share users (ChatTypeViewModel, ChatListFragment): the users of one chat list
 * type that a chat can be shared with.
 */
@ServiceAnnotation(service = ServiceType.User)
interface ChatSettingsService {
    @GET("chat/share_users")
    fun getShareUsers(@Query("chat_id") chatId: String?, @Query("type") type: String): Flow<List<UserProfile4>>

    /**
     * Shares the chat with one user of that list (RoomJoinHandler; SendGiftTracker then marks the
     * row shared); the answer carries no data.
     */
    @FormUrlEncoded
    @POST("chat/share")
    fun loadChatMessages(@Field("uid") uid: String, @Field("chat_id") chatId: String?): Flow<Void>
}
