package data

import app.network3.RemoteServiceFactory
import kotlinx.coroutines.flow.Flow

/**
 * The login screen's config source: fetch(channel) is the request for the login methods of the app's
 * channel (LoginMethodService), which LoginActivity runs in its lifecycle scope and whose reply
 * handlers.ConfigResultObserver takes.
 */
class ConfigRepository private constructor() {
    private val service: LoginMethodService by lazy {
        RemoteServiceFactory.create(LoginMethodService::class.java, true, true)
    }

    fun fetch(channel: String): Flow<List<String>> = service.getLoginMethods(channel)

    companion object {
        private val instance = ConfigRepository()

        @JvmStatic
        fun get(): ConfigRepository = instance
    }
}
