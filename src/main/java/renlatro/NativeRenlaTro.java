/*
 * Holds native crash settings, a debug flag and a base data path, with a readable toString;
 * InstanceHolder builds one default instance when it is constructed.
 */
package renlatro;

import app.util3.AppUtils;

public final class NativeRenlaTro {

    public static final class InstanceHolder {
        public InstanceHolder() {
            this.instance = new NativeRenlaTro();
        }

        public final NativeRenlaTro instance;
    }

    public boolean debug;
    public String baseDataPath;

    public NativeRenlaTro() {
        // NativeCrashCanary.attach replaces a zero-length path with the application's cache
        // directory.
        this.baseDataPath = AppUtils.unscramble("");
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NativeCrashCanaryConfig(debug=");
        sb.append(this.debug);
        sb.append(", baseDataPath=");
        sb.append(this.baseDataPath);
        sb.append(")");
        return sb.toString();
    }
}
