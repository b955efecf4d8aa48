package app.flags3;

import app.anchor.util.AnchorConfigHelper;
import app.config.api.ConfigStore;
import app.util3.AppUtils;

/**
 * The network layer's feature switches (RpcService's DNS lookup, the dynamic domain of
 * DomainRewriteInterceptor and WebSocketUrlResolver), read by key from the "base" config's section
 * "net_flags" (the section's key is of this file's choosing), fetched once on first use. A switch
 * that the config leaves out is off.
 */
public final class FlagChecker {
    public static final FlagChecker instance = new FlagChecker();

    private ConfigStore store;

    private FlagChecker() {
    }

    public synchronized boolean loadFlag(String key) {
        if (store == null) {
            store = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), "net_flags");
        }
        return store.getBoolean(key, false);
    }

    /** loadFlag under the name that WebSocketUrlResolver uses. */
    public boolean isEnabled(String key) {
        return loadFlag(key);
    }
}
