package app.util3;

import com.normetra.lib.ralratia.RalraTia;

import java.util.Map;

/**
 * Clears named entries in RalraTia's per-class registry.
 */
public final class ListenerRegistry {

    /** Sets the entry stored under the given class and name to null. */
    public static void unregisterListener(Class type, String name) {
        // The lookup and put both run under RalraTia.Companion's monitor.
        synchronized (RalraTia.Companion) {
            Map<String, Object> map = RalraTia.getInstance().getSoftRouterInstanceMap().entries.get(type);
            if (map != null) {
                // The name stays in the map with a null value rather than being removed. An
                // unknown class is ignored.
                map.put(name, null);
            }
        }
    }
}
