package app.di2

import app.data.UserSession

// Supplies the saved uid for the session scope
internal object InstanceProvider : () -> Any? {
    /**
     * Returns the saved uid as read on each call; nothing is cached here.
     */
    override fun invoke(): Any? = UserSession.getSavedUid()
}
