package key;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a process-wide concurrent map.
 */
public final class Registry2 {
    /**
     * Static, so shared by every caller in the process; entries stay until removed.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
