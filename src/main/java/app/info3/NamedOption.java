/*
 * Immutable NamedToggle implementation holding a name and an enabled flag fixed at construction;
 * both getters return the stored values unchanged.
 */
package app.info3;

public final class NamedOption implements NamedToggle {

    private final String name;
    private final boolean enabled;

    public NamedOption(final String name, final boolean enabled) {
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
