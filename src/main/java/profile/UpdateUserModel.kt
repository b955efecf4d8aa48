package profile

import androidx.lifecycle.ViewModel
import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import app.network3.RemoteServiceFactory
import retrofit2.http.POST

/**
 * The web pages' user updates (ComInfoJsImp): sendWelcome asks the server to send the IM welcome
 * message to the signed-in user (the page's sendYxWelcome).
 */
class UpdateUserModel : ViewModel() {

    @ServiceAnnotation(service = ServiceType.User)
    interface WelcomeService {
        /** No file gives this endpoint: the path is guessed. */
        @POST("user/send_welcome")
        suspend fun sendWelcome(): ApiResult<Any?>
    }

    companion object {
        suspend fun sendWelcome(): ApiResult<Any?> =
            RemoteServiceFactory.getService(WelcomeService::class.java, true, true).sendWelcome()
    }
}
