package app.flow;

public final class EventBus<Event> extends EventFlow<Event> {

    public EventBus(int replayCount) {
        super(replayCount);
    }
}
