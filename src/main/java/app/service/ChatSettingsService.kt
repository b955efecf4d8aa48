package app.service

import app.api.ServiceAnnotation
import app.api.ServiceType
import app.live.model4.UserProfile4
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The chat list's share users (ChatTypeViewModel, ChatListFragment): the users of one chat list
 * type that a chat can be shared with. No file names this endpoint or its query names: the path
 * and names are chosen.
 */
@ServiceAnnotation(service = ServiceType.User)
interface ChatSettingsService {
    @GET("chat/share_users")
    fun getShareUsers(@Query("chat_id") chatId: String?, @Query("type") type: String): Flow<List<UserProfile4>>
}
