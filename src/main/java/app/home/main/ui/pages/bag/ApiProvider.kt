package app.home.main.ui.pages.bag

import app.data.UserSession

/**
 * Lazy initializer for apiHolder. It returns the current user info, which may be null.
 */
object ApiProvider : () -> Any? {
    override fun invoke(): Any? {
        return UserSession.getUserInfo()
    }
}
