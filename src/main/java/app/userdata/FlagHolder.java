package app.userdata;

/**
 * Immutable holder of a single boolean flag.
 */
public final class FlagHolder {

    public final boolean enabled;

    /**
     * The flag is fixed at construction and cannot change.
     */
    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
