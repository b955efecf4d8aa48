package app.live;

public final class BoolOptions {
    public final boolean enabled;
    public final boolean verbose;
    public final boolean strict;

    /**
     * Bit 2 of mask forces verbose to false; strict is always false on this path.
     */
    public BoolOptions(boolean enabled, boolean verbose, int mask) {
        this(enabled, (mask & 2) != 0 ? false : verbose, false);
    }

    /** verbose and strict take their defaults (false), as the mask constructor gives them. */
    public BoolOptions(boolean enabled) {
        this(enabled, false, false);
    }

    /** strict takes its default (false). */
    public BoolOptions(boolean enabled, boolean verbose) {
        this(enabled, verbose, false);
    }

    public BoolOptions(boolean enabled, boolean verbose, boolean strict) {
        this.enabled = enabled;
        this.verbose = verbose;
        this.strict = strict;
    }
}
