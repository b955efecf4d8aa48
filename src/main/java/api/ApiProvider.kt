package api

import app.api.ServiceAnnotation
import app.api.ServiceType
import app.network3.RemoteServiceFactory
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The anchor's task list of a live room, which AnchorTaskPresenter shows in its scrolling task
 * line. The field name is the snake case of the parameter name, as LiveApi's Flow requests send
 * theirs.
 */
@ServiceAnnotation(service = ServiceType.Content)
interface ApiProvider {
    @FormUrlEncoded
    @POST("live/anchor_task_list")
    fun getFlow(@Field("live_id") liveId: String): Flow<AnchorTaskList>

    companion object {
        /** The service as RemoteServiceFactory serves it. */
        @JvmStatic
        fun instance(): ApiProvider = RemoteServiceFactory.getService(ApiProvider::class.java, true, true)

        /** get: another name of instance (VoiceChatPanel). */
        @JvmStatic
        fun get(): ApiProvider = instance()
    }
}
