package app.tasks

import app.lifecycle.LifecycleScopes
import app.live.gift2.LiveRoomGiftButton
import app.live.gift2.LiveStateChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The gift button's step once its send button is laid out (LiveRoomGiftButton.bindView posts it on
 * that button): starts LiveStateChecker on the button's lifecycle scope, which asks the room's gift
 * controller to check the live state. kind is the runnable's case number (4 here).
 */
class RemoveViewTask(private val button: LiveRoomGiftButton, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        LifecycleScopes.scopeOf(button.lifecycleOwner)
            .launch(block = LiveStateChecker(button, null) as suspend CoroutineScope.() -> Unit)
    }
}
