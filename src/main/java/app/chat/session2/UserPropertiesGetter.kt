package app.chat.session2

import com.normetra.app.live.lib_commons.model.UserProperties

/**
 * Returns the fragment's target user.
 */
class UserPropertiesGetter(private val receiver: ChatFragment) : () -> UserProperties? {
    override fun invoke(): UserProperties? {
        // targetUser is read on every call, so later changes to it are seen.
        return receiver.targetUser
    }
}
