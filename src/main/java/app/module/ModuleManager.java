/*
 * Builds one process-wide ModuleConfig at class load and answers whether any of its modules
 * applies.
 */
package app.module;

import android.content.Context;

import app.feature.Availability;

public final class ModuleManager {
    public static final ModuleManager shared = new ModuleManager();
    public static ModuleConfig moduleConfig = new ModuleConfig.ModuleConfigBuilder(shared).build();

    static {
        // This runs after moduleConfig is built, because static initializers execute in textual
        // order; it links the presenter to a checker over that same config.
        ModuleConfig c = moduleConfig;
        (c.presenter).setChecker(new AvailabilityChecker(c));
    }

    public static final boolean isSupported(Context context) {
        for (Availability b : moduleConfig.modules) {
            if (b.isApplicable(context)) return true;
        }

        return false;
    }
}
