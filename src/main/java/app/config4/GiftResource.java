package app.config4;

import config.ConfigSource;

/**
 * Package-private entry point of the application's component: ConfigHolder casts the component to it
 * and reads the ConfigSource. Reached from outside the package only through ConfigHandler.
 */
interface GiftResource {
    ConfigSource getSharedConfig();
}
