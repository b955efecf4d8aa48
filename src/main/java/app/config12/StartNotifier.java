/*
 * Shared Runnable that calls onStart, in iteration order, on each callback that ListJoiner.join
 * returns for ConfigManager.getSuccessCallbacks.
 */
package app.config12;

import com.normetra.lib.cloudconfig.core.ConfigManager;

import java.util.Iterator;

import app.collections.ListJoiner;
import app.config.api.LoadCallback;

public final class StartNotifier implements Runnable {

    public StartNotifier() {
    }

    /**
     * The class holds no state, so one shared instance serves every post.
     */
    public static final StartNotifier instance = new StartNotifier();

    @Override
    public final void run() {
        Iterable callbacks = (Iterable) ListJoiner.join(ConfigManager.getSuccessCallbacks());
        Iterator iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            LoadCallback cb = (LoadCallback) iterator.next();
            cb.onStart();
        }
    }
}
