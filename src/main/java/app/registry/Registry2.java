/*
 * Holds one static mutable HashMap that any code in the process can reach.
 */
package app.registry;

import java.util.HashMap;

/**
 * App-wide shared map.
 */
public final class Registry2 {
    public static final HashMap registry = new HashMap<>();
}
