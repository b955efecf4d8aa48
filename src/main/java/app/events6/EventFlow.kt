package app.events6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class EventFlow<Event>(replay: Int) : SharedFlow<Event> {

    companion object {
        @JvmField val scope: CoroutineScope = MainScope()

        /** flow's collect in the static form that its continuation (EmitStateContinuation) re-enters. */
        @JvmStatic
        suspend fun <Event> collectEvents(flow: EventFlow<Event>, collector: FlowCollector<Event>): Nothing =
            flow.events.collect(collector)
    }

    /**
     * One slot beyond the replay count lets tryEmit succeed while a collector is still handling
     * the previous event.
     */
    val events = MutableSharedFlow<Event>(replay, extraBufferCapacity = 1)

    /**
     * Never returns normally, because a shared flow does not complete.
     */
    override suspend fun collect(
        collector: FlowCollector<Event>
    ): Nothing =
        events.collect(collector)

    /** The same collect under another name, for Java subclasses, which cannot reach the override above through super. */
    protected suspend fun collectEvents(collector: FlowCollector<Event>): Nothing = events.collect(collector)

    final override val replayCache: List<Event>
        get() = events.replayCache
}
