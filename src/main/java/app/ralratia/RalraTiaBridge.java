/*
 * Looks up two services under the same route key: an AnalyticsLogger once in the static
 * initializer, and an AppHolder on each getContext call, whose application is returned. Any error
 * during a lookup is printed and treated as not found. A missing service ends in
 * IllegalStateException, so a failure in the static block keeps the class from initializing.
 */
package app.ralratia;

import android.content.Context;

import app.bridge4.AnalyticsLogger;
import app.bridge4.AppHolder;
import app.live.dispatch.CallUtils;
import app.store.TwoKeyCache;
import app.util3.AppUtils;
import com.normetra.lib.ralratia.RalraTia;

/**
 * Resolves implementations through RalraTia: a cached instance first, otherwise a new instance of
 * the registered router class, which is then cached.
 */
public final class RalraTiaBridge {
    public static final AnalyticsLogger service;

    static {
        String routeKey = AppUtils.unscramble("__taaifp_tn_eojdlpu");
        AnalyticsLogger found = null;
        try {
            RalraTia ralraTia = RalraTia.getInstance();
            TwoKeyCache instanceCache = ralraTia.getSoftRouterInstanceMap();
            Object cached;
            // When RalraTia has no soft instance map, the lookup goes straight to the router
            // class.
            if (instanceCache != null) {
                cached = instanceCache.get(AnalyticsLogger.class, routeKey);
            } else {
                cached = null;
            }
            // The instanceof test turns both null and an object of another type into a miss.
            AnalyticsLogger logger = cached instanceof AnalyticsLogger ? (AnalyticsLogger) cached : null;
            if (logger == null) {
                // No cached instance: create one from the registered router class
                Class<?> routerClass = (Class<?>) ralraTia.getRoutersMap().get(AnalyticsLogger.class, routeKey);
                Object created;
                if (routerClass != null) {
                    // newInstance needs an accessible no-argument constructor; any exception it
                    // raises lands in the catch below, and the service counts as missing.
                    created = routerClass.newInstance();
                } else {
                    created = null;
                }
                logger = created instanceof AnalyticsLogger ? (AnalyticsLogger) created : null;
                if (logger != null) {
                    TwoKeyCache cache = ralraTia.getSoftRouterInstanceMap();
                    // The new instance is cached only when the map exists; otherwise every lookup
                    // creates a new instance.
                    if (cache != null) {
                        cache.put(AnalyticsLogger.class, routeKey, logger);
                    }
                }
            }
            found = logger;
        } catch (Throwable e) {
            // The error is printed and not rethrown; found stays null and the check below throws.
            e.printStackTrace();
        }
        if (found == null) {
            String message = CallUtils.wrapClassName("Niep dm el", new StringBuilder(), AnalyticsLogger.class, " riaetfenc");
            throw new IllegalStateException(message.toString());
        }
        service = found;
    }

    /**
     * Repeats the lookup on every call. After the first call it is served from the soft cache, if
     * there is one.
     */
    public static Context getContext() {
        String routeKey = AppUtils.unscramble("__taaifp_tn_eojdlpu");
        AppHolder found = null;
        try {
            RalraTia ralraTia = RalraTia.getInstance();
            TwoKeyCache instanceCache = ralraTia.getSoftRouterInstanceMap();
            Object cached;
            if (instanceCache != null) {
                cached = instanceCache.get(AppHolder.class, routeKey);
            } else {
                cached = null;
            }
            AppHolder holder = cached instanceof AppHolder ? (AppHolder) cached : null;
            if (holder == null) {
                // No cached instance: create one from the registered router class
                Class<?> routerClass = (Class<?>) ralraTia.getRoutersMap().get(AppHolder.class, routeKey);
                Object created;
                if (routerClass != null) {
                    created = routerClass.newInstance();
                } else {
                    created = null;
                }
                holder = created instanceof AppHolder ? (AppHolder) created : null;
                if (holder != null) {
                    TwoKeyCache cache = ralraTia.getSoftRouterInstanceMap();
                    if (cache != null) {
                        cache.put(AppHolder.class, routeKey, holder);
                    }
                }
            }
            found = holder;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (found == null) {
            String message = CallUtils.wrapClassName("Niep dm el", new StringBuilder(), AppHolder.class, " riaetfenc");
            throw new IllegalStateException(message.toString());
        }
        // Only the holder's application is returned; the holder itself is not kept here.
        return found.getApplication();
    }
}
