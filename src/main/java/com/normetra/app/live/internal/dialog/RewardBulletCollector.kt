package com.normetra.app.live.internal.dialog

import androidx.lifecycle.lifecycleScope
import service.Channel
import com.normetra.app.live.lib_commons.web.notification.model.GameRewardBulletToWeb
import events.Events2Hub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Subscribes to round bullet chat events and, for each non-null event, relays it
 * through [handler] from the host's lifecycle scope.
 */
internal class RewardBulletCollector(
    private val host: WebViewHostFragment,
    private val handler: Channel<GameRewardBulletToWeb, Any>?
) {
    internal suspend fun collect(scope: CoroutineScope) {
        Events2Hub.roundBulletChats.subscribe(scope) { event, _ ->
            if (event != null) {
                // Each non-null event gets its own coroutine; when this call yields null, no
                // coroutine starts and that event is never relayed.
                @Suppress("UNCHECKED_CAST")
                host.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(
                    block = GameRewardBulletSend(handler, event, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
