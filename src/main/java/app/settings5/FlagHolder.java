/*
 * Holds one enabled flag, true once constructed; InstanceHolder creates its own FlagHolder.
 */
package app.settings5;

public final class FlagHolder {
    public static final class InstanceHolder {
        public final FlagHolder instance = new FlagHolder();
    }
    public boolean enabled;

    public FlagHolder() {
        this.enabled = true;
    }
}
