package app.monitor;

/**
 * Settings of the memory monitor, read through ComponentMemoryMonitor.settings: whether it logs,
 * how activities and fragments are watched, and Glide's memory size factor for each device
 * performance level (0 low, 1 mid, 2 high, 3 top). argbDeviceLevels lists the levels, as digits,
 * that decode images as ARGB_8888. The defaults are the values that apply while no settings are set.
 */
public final class MonitorSettings {
    public boolean logEnabled;
    public int activityMode;
    public int fragmentMode;
    public String argbDeviceLevels = "";
    public float lowLevelSize = 0.7f;
    public float midLevelSize = 0.75f;
    public float highLevelSize = 0.8f;
    public float topLevelSize = 1.0f;
}
