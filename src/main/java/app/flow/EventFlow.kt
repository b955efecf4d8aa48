package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

abstract class EventFlow<Event> constructor(replayCount: Int) : SharedFlow<Event> {
    /**
     * Holds replayCount items for late collectors plus one extra slot; with the default overflow
     * policy, emitters suspend when both are full.
     */
    private val events = MutableSharedFlow<Event>(replayCount, 1)

    /**
     * Never returns normally; collection ends only when the collecting coroutine is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Event>): Nothing {
        events.collect(collector)
    }

    /** The same collect under another name, for Java subclasses, which cannot reach the override above through super. */
    protected suspend fun collectEvents(collector: FlowCollector<Event>): Nothing = events.collect(collector)
    override val replayCache: List<Event>
        get() = events.replayCache

    /** Hands event to the collectors, suspending while the buffer is full. */
    suspend fun emit(event: Event) = events.emit(event)

    /**
     * Hands each event to action in scope, until scope ends: the events already in the replay
     * cache when observing starts are marked true, the later ones false.
     */
    fun observe(scope: CoroutineScope, action: (Event, Boolean) -> Unit): Job = scope.launch {
        val replayed = events.replayCache.size
        var index = 0
        events.collect { action(it, index++ < replayed) }
    }

    companion object {
        @JvmField
        val scope: CoroutineScope = MainScope()
    }
}
