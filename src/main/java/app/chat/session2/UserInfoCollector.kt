package app.chat.session2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Follows the peer's data while the chat's view lives (ChatFragment.initObservers): each new
 * value becomes the screen's target user and goes to the input panel and price labels
 * (ChatFragment.applyUserInfo), with whether calls are free now. (The continuation parameter is
 * that of the coroutine form the caller uses.)
 */
class UserInfoCollector(
    val fragment: ChatFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chatViewModel.localUserInfoFlow.collect { user ->
            if (user != null) fragment.targetUser = user
            ChatFragment.applyUserInfo(fragment, user, fragment.chatViewModel.liveEvent.value ?: false)
        }
    }
}
