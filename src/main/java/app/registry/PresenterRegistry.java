package app.registry;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The process-wide set of room presenters that are still registered. RoomExitTask drops a
 * presenter from it when the room is left, before the presenter is torn down.
 */
public final class PresenterRegistry {

    private static final PresenterRegistry INSTANCE = new PresenterRegistry();

    private final Set<Object> presenters = Collections.synchronizedSet(new LinkedHashSet<>());

    public static PresenterRegistry getInstance() {
        return INSTANCE;
    }

    public boolean contains(Object presenter) {
        return presenters.contains(presenter);
    }

    public void remove(Object presenter) {
        presenters.remove(presenter);
    }
}
