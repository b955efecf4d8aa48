package app.chat.session2

import inputpanel.ChatInputPanel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A gift chosen before this chat opened (PendingGift, which ChatFragment clears first) is offered
 * here: the gift panel opens with that gift chosen, for the user to send. (The continuation
 * parameter is that of the coroutine form the caller uses.)
 */
class SendPendingGiftTask(
    val fragment: ChatFragment,
    val giftId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.inputPanel as? ChatInputPanel)?.showGiftPanel(false, fragment.giftPanelContainer, giftId)
    }
}
