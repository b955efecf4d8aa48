package settings;

/**
 * The settings' default text, which the fake-call coroutines (CallStartCoroutine, CallRetryCoroutine) read
 * before they fetch their delay bounds from the config.
 */
public final class SettingsDefaults {
    public static final String DEFAULT_VALUE = "";

    private SettingsDefaults() {
    }
}
