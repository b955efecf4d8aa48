package roomapi

import app.api.ServiceAnnotation
import app.api.ServiceType
import app.model.EmptyResponse
import app.network3.RemoteServiceFactory
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The room membership call of LiveRoomService.switchRoomMembership: it tells the server that the
 * user enters or leaves a room (the action) with a message. The form keys are the
 * snake case of the parameter names.
 */
@ServiceAnnotation(service = ServiceType.User)
interface RoomApiProvider {
    @FormUrlEncoded
    @POST("live/room_membership")
    fun fetchRoom(
        @Field("room_id") roomId: String,
        @Field("action") action: String,
        @Field("message") message: String?
    ): Flow<EmptyResponse>

    companion object {
        /** The service, built by RemoteServiceFactory as the app's other calls are. */
        @JvmStatic
        fun get(): RoomApiProvider = RemoteServiceFactory.getService(RoomApiProvider::class.java, true, true)
    }
}
