/*
 * Runnable that calls onFailure on each callback that ListJoiner.join returns for
 * ConfigManager.getSuccessCallbacks.
 */
package app.config12;

import com.normetra.lib.cloudconfig.core.ConfigManager;

import java.util.Iterator;

import app.collections.ListJoiner;
import app.config.api.LoadCallback;

public final class SuccessNotifier implements Runnable {
    public SuccessNotifier(int code, String hdr) {
    }

    @Override
    public final void run() {
        Iterable callbacks = (Iterable) ListJoiner.join(ConfigManager.getSuccessCallbacks());
        Iterator iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            LoadCallback cb = (LoadCallback) iterator.next();
            cb.onFailure();
        }
    }
}
