package app.events6;

/**
 * A class that represents an event channel for a specific event type.
 *
 * @param <Event> The type of event that the channel will handle.
 */
public final class EventChannel<Event> extends EventFlow<Event> {
    /**
     * Adds nothing to EventFlow, and capacity is passed through unchanged.
     */
    public EventChannel(int capacity) {
        super(capacity);
    }

    /**
     * EventFlow's collect, under the one signature that javac takes as Flow's and SharedFlow's at once.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return collectEvents(collector, continuation);
    }
}
