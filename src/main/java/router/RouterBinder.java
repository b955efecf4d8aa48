package router;

import app.store.TwoKeyCache;
import app.util3.AppUtils;

/**
 * Registers one protocol's implementation in RalraTia's routing table from within the arguments of
 * another registration: bind puts (protocol, name) to implementation, and returns key, the name
 * that the enclosing registration is put under (both read through AppUtils.unscramble).
 */
public final class RouterBinder {
    private RouterBinder() {
    }

    public static String bind(String key, TwoKeyCache<Class<?>, String, Class<?>> routers, Class<?> protocol,
            Class<?> implementation, String name) {
        // The names come scrambled, as every literal does; getService looks them up decoded.
        routers.put(protocol, AppUtils.unscramble(name), implementation);
        return AppUtils.unscramble(key);
    }
}
