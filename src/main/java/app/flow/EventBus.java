package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventBus<Event> extends EventFlow<Event> {

    public EventBus(int replayCount) {
        super(replayCount);
    }

    /**
     * EventFlow's collect, under the one signature that javac takes as Flow's and SharedFlow's at once.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object collect(FlowCollector collector, Continuation continuation) {
        return collectEvents(collector, continuation);
    }
}
