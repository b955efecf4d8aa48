package app.config21;

import org.koin.core.Koin;

/**
 * Both fields are final, so every instance is active and owns its own Koin.
 */
public final class ConfigHolder {
    public final boolean active = true;
    public final Koin audioFocus = new Koin();
}
