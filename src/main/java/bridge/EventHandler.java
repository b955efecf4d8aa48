package bridge;

import events.EventDispatcher;

import java.util.Map;

import logging.Logger;

import strings.Decoder;

/**
 * Bridge handler that passes a status and its parameters on to the EventDispatcher.
 */
public final class EventHandler implements BridgeHandler {
    public final EventDispatcher dispatcher;
    public final String tag;

    public EventHandler(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        tag = EventHandler.class.getSimpleName();
    }

    @Override
    public final String name() {
        return Decoder.decode("oyahnrseSaaCegutnltP");
    }

    @Override
    public final Object handle(Map<?, ?> map, rEv.aZ_2<? super Map<?, ?>> continuation) {
        Logger logger = Logger.INSTANCE;
        String message = Tf.aB.bD("bf987", map);
        logger.d(tag, message);
        String status = (String) (map != null ? map.get(Decoder.decode("ssttua")) : null);
        Object o = map != null ? map.get(Decoder.decode("paamr")) : null;
        Map params;
        if (o instanceof Map) {
            params = (Map) o;
        } else {
            params = null;
        }
        if (params != null) {
            this.dispatcher.dispatch(status, params);
        }
        return null;
    }
}
