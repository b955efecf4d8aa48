/*
 * Reads the current value of both flows on every lookup, so new emissions change the results
 * without recreating the provider. The frame methods and the avatar-URL method share one lookup
 * order but differ on null input.
 */
package app.chat.userinfo

import app.data.UserInfoRepository
import app.decoration.PersonalDecorationsStore
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import com.netease.nim.uikit.business.session.module.list.MessageListUserInfoProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * IM bubble avatar and frame lookup.
 *
 * Order:
 * - The user of [selfInfoFlow] → that user's own frames
 * - The user of [peerInfoFlow] → frames from [PersonalDecorationsStore]
 * - Otherwise → [UserInfoRepository] cache
 */
class MessageUserInfoProvider(
    private val peerInfoFlow: StateFlow<UserInfo?>,
    private val selfInfoFlow: MutableStateFlow<UserInfo?>
) : MessageListUserInfoProvider {

    /**
     * One store is created per provider when it is constructed and reused for every peer lookup.
     */
    private val decorationsSource = PersonalDecorationsStore()

    override fun getChatFrame(accountId: String?): BagResItem? {
        // A null id returns null at once, before any flow or cache lookup.
        if (accountId == null) return null
        // If self and peer share a uid, the self branch wins because it is checked first.
        if (accountId == selfInfoFlow.value?.uid) return selfInfoFlow.value?.chatFrame
        // Peer frames come from the decorations store, not from the peer's `UserInfo` in the flow.
        if (accountId == peerInfoFlow.value?.uid) return decorationsSource.getDecorations()?.chatFrame
        return UserInfoRepository.getCachedUser(accountId)?.chatFrame
    }

    override fun getAvatarFrame(accountId: String?): BagResItem? {
        if (accountId == null) return null
        if (accountId == selfInfoFlow.value?.uid) return selfInfoFlow.value?.avatarFrame
        if (accountId == peerInfoFlow.value?.uid) return decorationsSource.getDecorations()?.avatarFrame
        return UserInfoRepository.getCachedUser(accountId)?.avatarFrame
    }

    override fun getUserAvatarUrl(account: String?): String {
        // The `==` matching lets a null account match an empty self flow (null uid), which yields
        // a null user and so the fallback URL.
        val userInfo = when (account) {
            selfInfoFlow.value?.uid -> selfInfoFlow.value
            peerInfoFlow.value?.uid -> peerInfoFlow.value
            else -> UserInfoRepository.getCachedUser(account)
        }
        // A missing user or URL returns the unscrambled default instead of null.
        return userInfo?.avatarUrl ?: AppUtils.unscramble("")
    }
}
