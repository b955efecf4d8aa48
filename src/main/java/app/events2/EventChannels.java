package app.events2;

import app.flow.EventBus;

import kotlin.Pair;

/**
 * Process-wide buses held in static finals, so every caller shares the same two instances.
 */
public final class EventChannels {

    public static final EventBus<Pair<String, String>> pairEvents = new EventBus<>(0);

    public static final EventBus<Object> objectEvents = new EventBus<>(0);

}
