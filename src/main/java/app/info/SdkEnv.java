package app.info;

/**
 * The pay SDK's environment: which of its two hosts the order requests of app.billing go to.
 */
public final class SdkEnv {
    public static final class Flags {
        /**
         * True sends them to the primary host (HttpRequest.keyPlatform), false to the secondary one
         * (HttpRequest.keyLanguage); the primary one is the default.
         */
        public static boolean primary = true;
    }
}
