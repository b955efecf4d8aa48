package app.di.factory;

/**
 * Empty final class with only a no-argument constructor, holding no state.
 */
public final class ModuleMarker {
    public ModuleMarker() {
    }
}
