package app.upload2;

import android.content.ComponentName;
import android.content.pm.PackageManager;

/**
 * Helper for building a PackageManager.ComponentEnabledSetting with the default state that
 * does not kill the app.
 */
public final class ComponentSettings {
    public static PackageManager.ComponentEnabledSetting defaultEnabledSetting(ComponentName componentName) {
        return new PackageManager.ComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
    }
}
