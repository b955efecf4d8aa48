package app.upload2;

import java.util.ArrayList;

public final class ActiveVideoRegistry {
    /**
     * This is a shared static list. ArrayList is not synchronized, so callers must not touch it
     * from several threads without their own locking.
     */
    public static final ArrayList entries = new ArrayList();
}
