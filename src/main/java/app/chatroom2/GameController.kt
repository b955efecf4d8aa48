package app.chatroom2

import kotlinx.coroutines.DisposableHandle

/**
 * The running game of a GameWebHost: the handle of what the game subscribed to while it runs,
 * which the host disposes (once) when it detaches.
 */
class GameController {
    var disposable: DisposableHandle? = null
}
