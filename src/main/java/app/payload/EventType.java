package app.payload;

/**
 * The kinds of attribution payload: the SDK's start-up and install reports, updates, attribution
 * and identity-link requests, push-token changes, app events, session begin and end, and link
 * clicks. A payload stores its type under the value below and is read back through fromKey.
 * CHOSEN: no file gives the texts that the server knows these types by, so a type's value is its
 * constant's name; the constants stand in the order in which AttributeResolver lists them.
 */
public enum EventType {
    Init,
    Install,
    Update,
    GetAttribution,
    IdentityLink,
    PushTokenAdd,
    PushTokenRemove,
    Event,
    SessionBegin,
    SessionEnd,
    Smartlink,
    Click;

    /** Every type: the attributes that apply to all payloads name this list. */
    public static final EventType[] ALL_TRACKING = values();

    public String getValue() {
        return name();
    }

    /** The type whose value is key, or null for an unknown or null key. */
    public static EventType fromKey(String key) {
        for (EventType type : values()) {
            if (type.getValue().equals(key)) {
                return type;
            }
        }
        return null;
    }
}
