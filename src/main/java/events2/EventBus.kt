package events2

/**
 * A call screen part that listeners subscribe to: subscribe returns the listener that takes the
 * subscribed one's place, and register sets the sink that the part's events are posted to.
 */
interface EventBus<T> {
    fun subscribe(listener: LifecycleListener<T>): LifecycleListener<T>

    fun register(sink: EventSink)
}
