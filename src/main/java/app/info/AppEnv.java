package app.info;

/**
 * The app's run settings that the network callbacks read.
 */
public final class AppEnv {
    private AppEnv() {
    }

    public static final class Config {
        /**
         * When set, an error in a request's result callback is thrown on instead of only logged.
         * Off unless set.
         */
        public static volatile boolean strictMode;

        private Config() {
        }
    }
}
