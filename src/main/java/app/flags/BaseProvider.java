/*
 * A FeatureFlags implementation that answers false to all three questions. INSTANCE is the one
 * instance, created in the static initializer when the class loads.
 */
package app.flags;

public final class BaseProvider implements FeatureFlags {

    public static final BaseProvider INSTANCE;

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    static {
        BaseProvider accessProvider = new  BaseProvider();
        INSTANCE = accessProvider;
    }

}
