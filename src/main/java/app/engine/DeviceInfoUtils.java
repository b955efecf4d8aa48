package app.engine;

/**
 * The handle a job hands back when its runner first sets it up; the runner requires one to exist.
 */
public final class DeviceInfoUtils {
    /** The pay flow's cache version marker, read from prefs once and then held here (PayFlowHandler). */
    public static String version;

    public static DeviceInfoUtils create() {
        return new DeviceInfoUtils();
    }
}
