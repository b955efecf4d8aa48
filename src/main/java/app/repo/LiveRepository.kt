package app.repo

import app.live.model.Failure
import app.live.model.Result2
import app.live.model.Success
import app.network3.RemoteServiceFactory
import com.normetra.app.live.data.model.melrara.MelraRaInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import moment.MelraRaAction
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The live room's remote calls as Result2 values (MelraRaRoomController restarts the pick-me round
 * through melraRaApi): a failed call comes back as a Failure with its cause.
 */
class LiveRepository private constructor() {

    /** The pick-me endpoints, built by RemoteServiceFactory as LiveApi is. */
    interface MelraRaService {
        // The fields are in snake case; the action goes as its wire value.
        @FormUrlEncoded
        @POST("live/melrara/action")
        fun melraRaAction(@Field("room_name") roomName: String, @Field("action") action: Int): Flow<MelraRaInfo>
    }

    class MelraRaApi(private val service: MelraRaService) {
        /** Sends [action] for the room and answers the round's new state. */
        suspend fun melraRaAction(roomName: String, action: MelraRaAction): Result2<MelraRaInfo> =
            try {
                Success(service.melraRaAction(roomName, action.value).first(), System.currentTimeMillis(), emptyMap())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Failure(e)
            }
    }

    fun melraRaApi(): MelraRaApi =
        MelraRaApi(RemoteServiceFactory.getService(MelraRaService::class.java, true, true))

    companion object {
        private val instance = LiveRepository()

        @JvmStatic
        fun get(): LiveRepository = instance
    }
}
