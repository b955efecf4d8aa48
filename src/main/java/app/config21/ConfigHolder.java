package app.config21;

/**
 * Both fields are final, so every instance is active and owns its own KoinApp.
 */
public final class ConfigHolder {
    public final boolean active = true;
    public final KoinApp audioFocus = new KoinApp();
}
