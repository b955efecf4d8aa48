/*
 * Forwards a page event to the game dispatcher. It reads a status string and a parameter entry
 * from the incoming map and calls BaseGameDispatcher.onEvent only when that entry is a Map. Every
 * path returns null without suspending.
 */
package bridge;

import game.events.BaseGameDispatcher;

import java.util.Map;

import app.util3.Logger2;

import strings.Decoder;

/**
 * Bridge handler that passes a status and its parameters on to the game's dispatcher.
 */
public final class EventHandler implements BridgeHandler {
    public final BaseGameDispatcher dispatcher;
    public final String tag;

    public EventHandler(BaseGameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        tag = EventHandler.class.getSimpleName();
    }

    @Override
    public final String name() {
        return Decoder.decode("oyahnrseSaaCegutnltP");
    }

    @Override
    public final Object handle(Map<?, ?> map, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        Logger2 logger = Logger2.INSTANCE;
        String message = kotlin.jvm.internal.Intrinsics.stringPlus("bf987", map);
        logger.d(tag, message);
        // The status is cast unchecked and may be null; it is passed to onEvent as is.
        String status = (String) (map != null ? map.get(Decoder.decode("ssttua")) : null);
        Object o = map != null ? map.get(Decoder.decode("paamr")) : null;
        Map params;
        if (o instanceof Map) {
            params = (Map) o;
        } else {
            params = null;
        }
        // A missing or non-Map parameter entry drops the event silently, even if a status was
        // given.
        if (params != null) {
            this.dispatcher.onEvent(status, params);
        }
        return null;
    }
}
