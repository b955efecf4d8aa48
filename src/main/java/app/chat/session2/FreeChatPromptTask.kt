package app.chat.session2

import app.chat2.LockState
import app.torraren.reward.PayLauncher
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A message was not sent because the chat is not free for this user (ChatFragment's
 * prepareAndSendMessage): the way to pay opens, as ChatFragment.checkPayBeforeSend opens it. With
 * the free-IM allowance used up the secret-gems payment opens with its toast, else the VIP or
 * recharge page. Without an attached activity nothing opens. (The continuation parameter is that
 * of the coroutine form the caller uses.)
 */
class FreeChatPromptTask(
    val fragment: ChatFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = fragment.activity ?: return
        val viewModel = fragment.chatViewModel
        if (viewModel.uiState.value.mode == LockState.FreeImExhaust) {
            ToastUtils.show(R.string.scp)
            PayLauncher.startPayment(activity, PayExtraInfo(haveSecretScene = true), EventScene.ChatSecGems, viewModel.peerId())
        } else {
            PayLauncher.launchVipOrPay(activity, AppUtils.unscramble("3"), EventScene.ChatSecGems, viewModel.peerId() ?: AppUtils.unscramble(""))
        }
    }
}
