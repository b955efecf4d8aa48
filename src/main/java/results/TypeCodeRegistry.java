package results;

import java.util.HashMap;

/**
 * Gives each media-graph node class a short type id, packed into its results (PackedResult) and
 * connection reports (ConnectionResult2). A class name gets the next free id the first time it is
 * asked for and keeps it for the life of the process.
 */
public final class TypeCodeRegistry {
    public static final TypeCodeRegistry instance = new TypeCodeRegistry();

    private final HashMap<String, Short> idsByName = new HashMap<>();

    public synchronized short idOf(String className) {
        Short id = idsByName.get(className);
        if (id == null) {
            id = (short) (idsByName.size() + 1);
            idsByName.put(className, id);
        }
        return id;
    }
}
