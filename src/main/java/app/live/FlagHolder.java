package app.live;

/**
 * Holds one immutable boolean flag, set once in the constructor.
 */
public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
