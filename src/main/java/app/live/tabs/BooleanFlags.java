package app.live.tabs;

/**
 * DEFAULT_ENABLED and FALLBACK_ENABLED alias ENABLED, so all three are true.
 */
public final class BooleanFlags {
    public static final Boolean DISABLED;
    public static final Boolean ENABLED;
    public static final Boolean DEFAULT_ENABLED;
    public static final Boolean FALLBACK_ENABLED;
    /**
     * The application's build switches: the developer extras (skin view wrapper, dev tools) and the
     * forced activation channel. Both read as off (DISABLED), as in a release build.
     */
    public static final boolean extraToolsEnabled;
    public static final boolean forceActivation;

    static  {
        ENABLED = true;
        DISABLED = false;
        Boolean enableDefault = ENABLED;
        DEFAULT_ENABLED = enableDefault;
        FALLBACK_ENABLED = enableDefault;
        extraToolsEnabled = DISABLED;
        forceActivation = DISABLED;
    }

}
