package installer;

import java.io.File;

/**
 * Stand-in for the install settings of the native crash library, the native part of the app's
 * crashpad module (not in this build; see app.libs.NativeLibManager): the directory that its crash
 * records go to.
 */
public final class InstallConfig {
    public final File dataDir;

    public InstallConfig(File dataDir) {
        this.dataDir = dataDir;
    }

    @Override
    public String toString() {
        return "InstallConfig(dataDir=" + dataDir + ")";
    }
}
