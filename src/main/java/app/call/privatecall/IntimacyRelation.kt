package app.call.privatecall

import app.events5.EventBus
import app.live.notify2.IntimacyUpdateCmd
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.greenrobot.eventbus.Subscribe

/**
 * The intimacy updates of the call's peer: the IntimacyUpdateCmd notices that CustomNotificationObserver
 * posts on the app bus, as a flow that holds a bus subscription while it is collected.
 */
class IntimacyRelation {

    val updates: Flow<IntimacyUpdateCmd> = callbackFlow {
        val subscriber = UpdateSubscriber { trySend(it) }
        EventBus.bus.register(subscriber)
        awaitClose { EventBus.unregister(subscriber) }
    }

    class UpdateSubscriber(private val listener: (IntimacyUpdateCmd) -> Unit) {
        @Subscribe
        fun onUpdate(cmd: IntimacyUpdateCmd) {
            listener(cmd)
        }
    }
}

val intimacyRelation = IntimacyRelation()
