package app.empty;

/**
 * The kind of event a fetch asks for. EventFetcher maps kind 0 to the wire type
 * EVENT_TYPE_NONE and kind 1 to EVENT_TYPE_USER_LOGIN.
 */
public enum EventType {
    EVENT_TYPE_NONE(0),
    EVENT_TYPE_USER_LOGIN(1);

    private final int kind;

    EventType(int kind) {
        this.kind = kind;
    }

    public final int getKind() {
        return kind;
    }
}
