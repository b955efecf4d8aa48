package app.events2

import app.game.DelayedCheckTask
import events.Events2Hub
import kotlinx.coroutines.CoroutineScope

/** Observes the round bullet chats (Events2Hub.roundBulletChats) in [scope], as WinGameDanmakuPanel does. */
object EventObserver {
    fun observe(scope: CoroutineScope, callback: (DelayedCheckTask?, Boolean) -> Unit) =
        Events2Hub.roundBulletChats.subscribe(scope, callback)
}
