package app.profile

import app.data.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps the signed-in user's profile in step with the server (ProfileSyncCoroutine runs it once a
 * base URL is set): fetches the user info and saves it in UserSession, whose readers then see it.
 */
class SyncManager {
    fun syncProfile() {
        GlobalScope.launch(Dispatchers.IO) { UserSession.refreshUserInfo() }
    }
}
