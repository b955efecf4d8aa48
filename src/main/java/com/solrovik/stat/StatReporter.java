/*
 * Reports a set of key/value pairs through a ProfileBuilder. The constructor finds a
 * ProfileFactory through the RalraTia router registry and creates that builder for the given type.
 * put forwards pairs to the builder, and commit adds one fixed pair before calling build. If no
 * factory can be found or created, construction fails with IllegalStateException, so any
 * constructed reporter has a builder.
 */
package com.solrovik.stat;

import app.live.dispatch.CallUtils;

import com.normetra.lib.ralratia.RalraTia;

import app.util3.AppUtils;

import app.store.TwoKeyCache;

import app.bridge4.ProfileFactory;
import app.bridge4.ProfileBuilder;

public final class StatReporter {
    private final ProfileBuilder reporter;

    public StatReporter(String type) {
        // Registry name used both to look up the cached factory and to find the registered
        // implementation class.
        String name = AppUtils.unscramble("__taaifp_tn_eojdlpu");
        ProfileFactory factory = null;
        // Lookup order: the soft instance cache first; on a miss, the class registered in the
        // routers map is instantiated reflectively and stored in the cache for later
        // constructions. Any throwable along the way is printed and leaves factory null.
        try {
            RalraTia ralraTia = RalraTia.getInstance();
            TwoKeyCache cache = ralraTia.getSoftRouterInstanceMap();
            Object cached;
            if (cache != null) {
                cached = cache.get(ProfileFactory.class, name);
            } else {
                cached = null;
            }
            // A cached entry of the wrong type is treated as missing, which leads to a fresh
            // instantiation.
            ProfileFactory resolved = (ProfileFactory) (!(cached instanceof ProfileFactory) ? null : cached);
            if (resolved == null) {
                // Not cached yet: instantiate the registered implementation and cache it
                Class implClass = (Class) ralraTia.getRoutersMap().get(ProfileFactory.class, name);
                Object instance;
                if (implClass != null) {
                    instance = implClass.newInstance();
                } else {
                    instance = null;
                }
                resolved = (ProfileFactory) (!(instance instanceof ProfileFactory) ? null : instance);
                if (resolved != null) {
                    TwoKeyCache cacheToFill = ralraTia.getSoftRouterInstanceMap();
                    if (cacheToFill != null) {
                        cacheToFill.put(ProfileFactory.class, name, resolved);
                    }
                }
            }
            factory = resolved;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // With a factory, the builder is created for the requested type and the constructor
        // returns early; otherwise it falls through to the exception.
        if (factory != null) {
            this.reporter = factory.createProfile(type);
            return;
        }
        // The exception message is assembled by CallUtils.wrapClassName from two string fragments
        // and the ProfileFactory class.
        String message = CallUtils.wrapClassName("Niep dm el", new StringBuilder(), ProfileFactory.class, " riaetfenc");
        throw new IllegalStateException(message.toString());
    }

    public final void put(String key, String value) {
        this.reporter.put(key, value);
    }

    public final void commit() {
        // Every committed report gets this extra pair, whose key and value both come from
        // AppUtils.unscramble, added just before build.
        this.reporter.put(AppUtils.unscramble("srdvek"), AppUtils.unscramble("13..21"));
        this.reporter.build();
    }
}
