/*
 * Holds one process-wide, untyped and unsynchronized HashMap reached through a static field.
 */
package app.diagnostics;

import java.util.HashMap;

public final class SharedCache {
    public static final HashMap entries = new HashMap<>();
}
