package app.call

import app.network3.RemoteServiceFactory
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Asks the server for a random-match round of the given mode and publishes a successful answer
 * to the view model's liveData; a failed answer or a network error is logged and nothing is
 * published.
 */
suspend fun StartCallCoroutine(mode: String?, viewModel: DelayedCheckTask) {
    try {
        val result = RemoteServiceFactory.getService(RandomChatApi::class.java, true, true)
            .getRandomChatContent(mode ?: AppUtils.unscramble(""))
        if (result.isSuccess) {
            result.data?.let { viewModel.liveData.postValue(it) }
        } else {
            Logger2.e(viewModel.javaClass.simpleName, result.msg.toString())
        }
    } catch (e: Exception) {
        Logger2.e(viewModel.javaClass.simpleName, e.toString(), e)
    }
}
