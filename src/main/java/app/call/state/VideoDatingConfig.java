/*
 * Immutable holder of one ConfigInfo reference, stored exactly as passed.
 */
package app.call.state;

import app.util3.ConfigInfo;

public final class VideoDatingConfig {
    public final ConfigInfo config;

    public VideoDatingConfig(ConfigInfo config) {
        this.config = config;
    }
}
