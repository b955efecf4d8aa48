/*
 * Serves a bridge command that returns a timestamp from a Gateway service found through the router
 * singleton. handle first checks the router's instance cache under Gateway.class and a fixed key.
 * On a miss it creates the registered class by reflection and stores it, so later calls reuse that
 * same instance. A failure in lookup or creation is printed and leaves the gateway null, which
 * gives a time of 0.
 */
package app.bridge6;

import app.game.loader.LogFacade;
import app.gateway.Gateway;
import app.store.TwoKeyCache;
import app.util3.AppUtils;
import com.normetra.lib.ralratia.RalraTia;

import java.util.Map;

/**
 * Returns the timestamp reported by the routed Gateway service, or 0 when none is available.
 */
public final class ServerTimeHandler implements BridgeCommand {

    public final String tag = ServerTimeHandler.class.getSimpleName();

    @Override
    public String name() {
        return AppUtils.unscramble("griSTeeremtve");
    }

    @Override
    public Object handle(Map<?, ?> args, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
        String str = AppUtils.unscramble("__taaifp_tn_eojdlpu");
        Gateway gateway = null;
        try {
            RalraTia ralraTia = RalraTia.getInstance();
            TwoKeyCache instances = ralraTia.getSoftRouterInstanceMap();
            // A null cache, or a cached entry of another type, counts as a miss.
            Object cached = instances != null ? instances.get(Gateway.class, str) : null;
            Gateway found = cached instanceof Gateway ? (Gateway) cached : null;
            if (found == null) {
                // Not cached yet: create it from the registered router class and cache it.
                Class routerClass = (Class) ralraTia.getRoutersMap().get(Gateway.class, str);
                // newInstance needs an accessible no-argument constructor; the Throwable catch
                // below handles its exceptions.
                Object created = routerClass != null ? routerClass.newInstance() : null;
                found = created instanceof Gateway ? (Gateway) created : null;
                if (found != null) {
                    TwoKeyCache cache = ralraTia.getSoftRouterInstanceMap();
                    if (cache != null) {
                        // When the cache is null the new instance is still used but not stored, so
                        // the next call creates another one.
                        cache.put(Gateway.class, str, found);
                    }
                }
            }
            gateway = found;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // getTimestamp runs outside the try, so an exception from it reaches the caller.
        long timestamp = gateway != null ? gateway.getTimestamp() : 0L;
        return kotlin.collections.MapsKt.mapOf(
                new kotlin.Pair<>(AppUtils.unscramble("time"), Long.valueOf(timestamp)));
    }
}
