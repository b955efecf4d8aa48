/*
 * Holds process-wide settings that the web client and the update code share through one lazily
 * created instance. Callers read and write its public fields directly.
 */
package unnamed;

public final class AppState {
    public String appId;
    public Manifest2 primaryConfig;
    public Manifest2 secondaryConfig;
    public String localBase;
    public String remoteBase;
    public String dataDir;
    public String suffix;
    public boolean useAltFiles;
    public PathConfig paths;
    public static AppState instance = null;
    /**
     * The instance is created on the first call, together with an empty PathConfig, and the same
     * object is returned on every later call.
     */
    public static AppState getInstance() {
        if (instance == null) {
            AppState state = new AppState();
            state.paths = new PathConfig();
            instance = state;
        }
        return instance;
    }
}
