/*
 * Immutable NamedSwitch implementation holding a name and an enabled flag fixed at construction;
 * both getters return the stored values unchanged.
 */
package app.info3;

public final class NamedFlag implements NamedSwitch {

    private final String name;
    private final boolean enabled;

    public NamedFlag(final String name, final boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
