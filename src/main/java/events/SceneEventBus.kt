package events

import app.live.proto.SpecieSettleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The settlement notices of a finished call or room (SpecieSettleEvent: its scene and id).
 * SettleFragment waits on them in the private-call scene, whose settlement its arguments don't
 * carry; a notice emitted to flow reaches every subscriber, with false as its importance flag.
 */
object SceneEventBus {
    @JvmField
    val flow = MutableSharedFlow<SpecieSettleEvent>(extraBufferCapacity = 16)

    /** Collects in [scope] until it is cancelled. */
    fun subscribe(scope: CoroutineScope, callback: (SpecieSettleEvent, Boolean) -> Unit) {
        scope.launch {
            flow.collect { callback(it, false) }
        }
    }
}
