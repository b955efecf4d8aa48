/*
 * Shared Runnable that serializes ConfigManager.configs with Gson and then calls onChanged on each
 * listener in pendingList's lazy value.
 */
package app.config12;

import com.normetra.lib.cloudconfig.core.ConfigManager;

import java.util.ArrayList;

import app.config.api.ChangeListener;

public final class UpdateNotifier implements Runnable {

    public UpdateNotifier() {
    }

    public static final UpdateNotifier instance = new UpdateNotifier();

    @Override
    public final void run() {
        ConfigManager.gson.toJson(ConfigManager.configs);
        ArrayList<ChangeListener> callSnapshot = ConfigManager.pendingList.getValue();

        // Listeners are called in list order on whichever thread runs this task.
        for (final ChangeListener cl : callSnapshot) {
            cl.onChanged();
        }
    }
}
