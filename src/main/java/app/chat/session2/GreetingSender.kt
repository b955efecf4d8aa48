package app.chat.session2

import app.api.ApiResult
import app.chat2.ChatViewModel
import app.live.api.GreetingApi
import app.network3.RemoteServiceFactory
import app.upload2.GreetingHelper
import com.normetra.app.live.lib_commons.model.SayHiData
import extension.RemoteExtensionValue

/**
 * Sends the chat's greeting to the peer (the greeting popup's button): the greeting request as
 * the match wall sends it, from the greeting source; on success the greeting text goes to the
 * chat as a message and the view model's greetingState turns true, which hides the popup. The
 * result is reported either way. A failed request throws to the caller.
 */
class GreetingSender(val viewModel: ChatViewModel) {
    suspend fun send(): Boolean {
        val peer = viewModel.peerId() ?: return false
        val source = RemoteExtensionValue.FromGreeting
        val service = RemoteServiceFactory.getService(GreetingApi::class.java, true, true)
        val result = service.sayHi(source.value, peer, GreetingHelper.canSendGreeting()) as ApiResult<SayHiData>
        GreetingHelper.reportGreetingResult(peer, result.status, result.msg)
        if (!result.isSuccess) return false
        GreetingHelper.sendGreetingMessage(peer, result.data?.content ?: app.util3.AppUtils.unscramble(""), source)
        viewModel.greetingState.value = true
        return true
    }
}
