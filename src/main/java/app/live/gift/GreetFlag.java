/*
 * Immutable holder for a single boolean that is set once in the constructor.
 */
package app.live.gift;

public final class GreetFlag {
    public final boolean enabled;

    public GreetFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
