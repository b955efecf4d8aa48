/*
 * Reads `targetUser` from the fragment on every call rather than capturing it at construction.
 */
package app.chat.session2

import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * Returns the fragment's target user.
 */
class UserPropertiesGetter(private val receiver: ChatFragment) : () -> UserInfo? {
    override fun invoke(): UserInfo? {
        return receiver.targetUser
    }
}
