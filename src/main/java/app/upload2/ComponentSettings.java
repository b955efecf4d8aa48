package app.upload2;

import android.content.ComponentName;
import android.content.pm.PackageManager;

/**
 * Helper for building a PackageManager.ComponentEnabledSetting with
 * state 0 and flags 1.
 */
public final class ComponentSettings {
    /**
     * State 0 is COMPONENT_ENABLED_STATE_DEFAULT and flag 1 is DONT_KILL_APP, both defined in
     * PackageManager.
     */
    public static PackageManager.ComponentEnabledSetting defaultEnabledSetting(ComponentName componentName) {
        return new PackageManager.ComponentEnabledSetting(componentName, 0, 1);
    }
}
