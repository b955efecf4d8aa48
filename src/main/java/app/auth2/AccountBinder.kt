package app.auth2

import app.live.api.ApiService
import app.network3.RemoteServiceFactory
import app.util3.Logger2

/**
 * AccountSyncManager's third-party bind (GoogleAuth.sendTokenToServer): binds the signed-in account
 * to the third-party account [id] of [source], in the form BindAccountJob sends (account: the
 * source followed by the token, app id: the source, uuid: the account id, extra: the credential).
 * The outcome is logged.
 */
suspend fun AccountSyncManager.bindAccount(id: String, extra: String, source: String, token: String) {
    try {
        val result = RemoteServiceFactory.getService(ApiService::class.java, true, true)
            .bindAccount(source + token, source, id, extra)
        Logger2.info(javaClass.simpleName, result.toString())
    } catch (e: Exception) {
        Logger2.e(javaClass.simpleName, e.toString(), e)
    }
}
