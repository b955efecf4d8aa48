/*
 * Describes one payload field: its key, whether it belongs to the envelope or data part, three
 * flags and the event types it applies to; the two factories fix some of the flags.
 */
package app.device5;

import java.util.ArrayList;
import java.util.Arrays;

import app.payload.EventType;

public final class EventSpec {
    public final AuditScene kind;

    public final boolean immediate;
    public final boolean persistent;
    public final boolean retryable;

    public final ArrayList trackingTypes;
    public final String eventName;

    public EventSpec(final String eventName, final AuditScene kind, final boolean immediate, final boolean persistent, final boolean retryable, final EventType... eventType) {
        this.eventName = eventName;
        this.kind = kind;
        this.immediate = immediate;
        this.persistent = persistent;
        this.retryable = retryable;
        // Copies the varargs into a new list, so later changes to the caller's array do not reach
        // trackingTypes.
        this.trackingTypes = new ArrayList(Arrays.asList(eventType));
    }

    public static EventSpec envelope(final String eventName, final boolean immediate, final boolean persistent, final EventType... eventType) {
        // Envelope specs always have retryable false.
        return new EventSpec(eventName, AuditScene.Envelope, immediate, persistent, false, eventType);
    }

    public static EventSpec data(final String eventName, final boolean immediate, final boolean persistent, final EventType... eventType) {
        // Always sets immediate to true and shifts its two boolean arguments into persistent and
        // retryable.
        return new EventSpec(eventName, AuditScene.Data, true, immediate, persistent, eventType);
    }
}
