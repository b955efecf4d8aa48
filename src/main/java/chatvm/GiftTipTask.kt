package chatvm

import app.chat.msg.GiftManager
import app.chat2.ChatViewModel
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the IM gift list for the chat's gift tip (ChatFragment launches it in the view model's
 * scope once the tip is wired): GiftManager's load for the IM kind, whose list then stands in its
 * cache, becomes the view model's giftListLoaded. A failed load leaves the list as it was, so the
 * tip stays hidden. (The continuation parameter is that of the coroutine form the
 * caller uses.)
 */
class GiftTipTask(
    val viewModel: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val kind = AppUtils.unscramble("im")
        GiftManager.loadGifts(bizType = kind)
        GiftManager.giftListCache[kind]?.let { viewModel.giftListLoaded.value = it }
    }
}
