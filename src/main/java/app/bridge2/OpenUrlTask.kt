package app.bridge2

import web.ContactRequest

/**
 * The openUrl command's step on the main thread: the page's address goes to the app's router
 * (LiveRoomController.openRoute), from the bridge's activity. Posted by JsBridgeHandler.fetchStatus.
 */
class OpenUrlTask(private val request: ContactRequest, private val handler: JsBridgeHandler) : Runnable {
    override fun run() {
        val url = request.url ?: return
        handler.getRalraTia().openRoute(handler.activity, url)
    }
}
