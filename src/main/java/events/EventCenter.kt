package events

import app.flow.Subscriber
import app.live.proto.NotifyMessage
import app.live.proto2.LiveGiftTipsMessage
import app.live.proto2.LiveSidebarUseMessage
import app.events5.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.greenrobot.eventbus.Subscribe

/**
 * The live room's push hubs: each one is an app.flow.Subscriber over one field of the gateway's
 * NotifyMessage (NotifyDispatcher hands each push to every Subscriber), whose subscribers hear the
 * field's message with its importance flag. notifyHub carries the gift tips (NewUserTaskHolder),
 * lifecycleEvents the sidebar-use messages (LiveRoomTaskProgress). events holds the private-room
 * themes that the live config last stored (LiveTabFragment reloads its theme tabs from it).
 */
object EventCenter {
    val notifyHub = Hub<LiveGiftTipsMessage> { it.liveGiftTipsMessage }
    val lifecycleEvents = Hub<LiveSidebarUseMessage> { it.liveSidebarUseMessage }
    val events: StateFlow<EventState> = MutableStateFlow(EventState(null)).also { EventBus.bus.register(ThemesListener(it)) }

    /** Hands each ThemesUpdatedEvent posted on the bus on to [state]. */
    class ThemesListener(private val state: MutableStateFlow<EventState>) {
        @Subscribe
        fun onThemesUpdated(event: ThemesUpdatedEvent) {
            state.value = EventState(event.themes)
        }
    }

    /** One Subscriber whose callbacks run only for pushes that hold the field (a null is never sent). */
    class Hub<T : Any>(extract: (NotifyMessage) -> T?) {
        private val subscriber = Subscriber<T?, T?>(extract, { it })

        /** Collects in [scope] until it is cancelled. */
        fun subscribe(scope: CoroutineScope, callback: (T, Boolean) -> Unit) {
            subscriber.subscribe(scope) { value, important -> if (value != null) callback(value, important) }
        }

        fun observeWith(scope: CoroutineScope, callback: (T, Boolean) -> Unit) = subscribe(scope, callback)
    }
}
