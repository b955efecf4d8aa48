package app.event;

/**
 * An event posted on the app's event bus: receivers dispatch on code and read data.
 */
public class BaseEvent {
    public int code;
    public Object data;

    public BaseEvent() {
    }

    public BaseEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    /** data, under the name that the room screens read it by. */
    public Object getPayload() {
        return data;
    }
}
