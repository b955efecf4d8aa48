package track

import app.data.UserSession
import app.userstate.UserStateService
import kotlinx.coroutines.launch
import scopes.AppScopes

/**
 * The UserStateService that RalraTia registers: the signed-in user's online state comes with the
 * user's info, so a refresh fetches that info again and UserSession saves it.
 */
class UserStatusServiceImpl : UserStateService {
    override fun refreshState() {
        AppScopes.appScope.launch { UserSession.refreshUserInfo() }
    }
}
