package app.engine;

/**
 * The handle a job hands back when its runner first sets it up; the runner requires one to exist.
 */
public final class DeviceInfoUtils {
    public static DeviceInfoUtils create() {
        return new DeviceInfoUtils();
    }
}
