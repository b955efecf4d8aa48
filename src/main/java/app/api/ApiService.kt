package app.api

import app.network3.RemoteServiceFactory
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sends what the user writes in a submit dialog (CenterDialogFragment), with its type. */
interface ApiService {
    @FormUrlEncoded
    @POST("user/submit")
    fun submit(@Field("content") content: String, @Field("type") type: String): Flow<Unit>

    companion object {
        @JvmStatic
        fun getInstance(): ApiService = RemoteServiceFactory.getService(ApiService::class.java, true, true)
    }
}
