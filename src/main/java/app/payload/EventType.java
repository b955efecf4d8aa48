package app.payload;

import android.net.Uri;

import app.api.ServiceType;

/**
 * The kinds of attribution payload: the SDK's start-up and install reports, updates, attribution
 * and identity-link requests, push-token changes, app events, session begin and end, and link
 * clicks. A payload stores its type under the value below and is read back through fromKey.
 * A type's value is its constant's name; the constants stand in the order in which
 * AttributeResolver lists them.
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

    /**
     * The endpoint that a payload of this type goes to: the statistics server (a setting, see
     * ServiceType) under the type's value, then path (an event's name) when one is given.
     */
    public Uri buildUri(String path) {
        Uri.Builder builder = Uri.parse(ServiceType.Statistics.baseUrl()).buildUpon().appendPath(getValue());
        if (path != null && !path.isEmpty()) {
            builder.appendPath(path);
        }
        return builder.build();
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
