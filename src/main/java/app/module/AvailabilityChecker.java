/*
 * Answers Presenter.Checker queries by delegating to the first module in the given ModuleConfig
 * that applies to the context. Each query first sends an event, then scans config.modules in
 * order.
 */
package app.module;

import static app.util3.AppUtils.unscramble;

import android.content.Context;

import app.feature.Availability;
import app.feature.Presenter;
import app.offline.resource.OfflineResourceWorker;

public final class AvailabilityChecker implements Presenter.Checker {

    public final ModuleConfig config;
    public AvailabilityChecker(ModuleConfig c) {
        config = c;
    }

    @Override
    public final boolean isApplicable(Context context) {
        OfflineResourceWorker.sendEvent(unscramble("donwldoa"));
        for (Availability b : config.modules) {
            // Only the first applicable module decides; later modules are not consulted, and when
            // none applies the result is false.
            if (b.isApplicable(context)) return b.isEnabled(context);
        }

        return false;
    }

    @Override
    public final boolean isInstalled(Context context) {
        OfflineResourceWorker.sendEvent(unscramble("udaegrp"));
        for (Availability b : config.modules) {
            if (b.isApplicable(context)) return b.isInstalled(context);
        }

        return false;
    }
}
