package app.empty;

/**
 * A request handed to EventHandler.fetch: env is the kind of event to fetch.
 */
public final class EventRequest {
    public final EventType env;

    public EventRequest(EventType env) {
        this.env = env;
    }
}
