/*
 * Implements a bridge command that returns the attribute map of a Gateway service found through
 * the RalraTia registry. execute first looks for a cached Gateway instance under the Gateway class
 * and a fixed key. If none is cached, it creates one reflectively from the class registered under
 * the same pair and stores it in the cache for later calls. If no Gateway can be obtained, an
 * IllegalStateException is raised and, like any other exception, reported as an error response
 * with code 20001.
 */
package app.jsbridge.handlers;

import com.normetra.lib.ralratia.RalraTia;
import com.normetra.lib.js_bridge.model.JsResponseBody;

import app.util3.AppUtils;
import app.json4.ResponseUtil;
import app.logging3.AppLogger;
import app.gateway.Gateway;
import app.store.TwoKeyCache;
import kotlin.coroutines.Continuation;
import script.JsCommand;
import trace.BridgeTrace;

import java.util.Map;

/**
 * JS command: `getPublicParam`.
 * <p>
 * Returns the attributes of the Gateway service resolved through RalraTia.
 */
public final class PublicParamHandler implements JsCommand {

    public static final PublicParamCompanion Companion = new PublicParamCompanion();
    public static final String NAME = "getPublicParam";

    @Override
    public String name() {
        return AppUtils.unscramble("gbatcePumaPirl");
    }

    @Override
    public Object execute(
            final Map<String, ?> params,
            final Continuation<? super JsResponseBody> continuation
    ) {
        BridgeTrace.logCall("ff901", params, AppLogger.shared, "851f8d");
        try {
            final String serviceKey = AppUtils.unscramble("__taaifp_tn_eojdlpu");
            // Look up a cached Gateway, else create one from its registered class and cache it.
            Gateway gateway;
            try {
                final RalraTia ralraTia = RalraTia.getInstance();
                final TwoKeyCache cache = ralraTia.getSoftRouterInstanceMap();
                // A null cache and an entry that is not a Gateway both count as a miss.
                final Object cached = cache != null ? cache.get(Gateway.class, serviceKey) : null;
                gateway = cached instanceof Gateway ? (Gateway) cached : null;
                if (gateway == null) {
                    final Class<?> serviceClass = (Class<?>) ralraTia.getRoutersMap().get(Gateway.class, serviceKey);
                    // newInstance needs an accessible no-argument constructor. If the call fails,
                    // the Throwable catch below sets gateway to null.
                    final Object created = serviceClass != null ? serviceClass.newInstance() : null;
                    gateway = created instanceof Gateway ? (Gateway) created : null;
                    if (gateway != null) {
                        final TwoKeyCache store = ralraTia.getSoftRouterInstanceMap();
                        if (store != null) {
                            // An instance is cached only after creation succeeded, so a failed
                            // lookup is tried again on the next call.
                            store.put(Gateway.class, serviceKey, gateway);
                        }
                    }
                }
            } catch (Throwable t) {
                // Any Throwable, including one from a null routers map, ends up here, and the null
                // check below reports every such case the same way.
                t.printStackTrace();
                gateway = null;
            }
            if (gateway == null) {
                final String message = AppUtils.unscramble("Niep dm el") + Gateway.class.getSimpleName()
                        + AppUtils.unscramble(" riaetfenc");
                // Thrown inside the outer try, so it is caught there and its message becomes the
                // error text.
                throw new IllegalStateException(message);
            }
            final Map<String, Object> attrs = gateway.getAttributes();
            return ResponseUtil.success(attrs, null);
        } catch (final Exception e) {
            AppLogger.shared.e("851f8d", "c859615f661" + e);
            return ResponseUtil.create(null, 20001, e.getMessage());
        }
    }

  public static final class PublicParamCompanion {}
}
