/*
 * Wraps a selection callback. The selected key is looked up in the settings view model's
 * optionNames, and only when a name is found is that name stored in optionValues and the key
 * forwarded to the wrapped callback.
 */
package app.live.upload;

import ui.dialog2.StringCallback;
import app.util3.AppUtils;

public final class MapForwardingListener implements StringCallback {
    public final SettingsViewModel settingsViewModel;
    public final StringCallback callback;

    public MapForwardingListener(SettingsViewModel settingsViewModel, StringCallback callback) {
        this.settingsViewModel = settingsViewModel;
        this.callback = callback;
    }

    @Override
    public final void onValueSelected(String it) {
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        String name = settingsViewModel.optionNames.get(it);
        // An unknown key is dropped silently: optionValues stays unchanged and the wrapped
        // callback is not called.
        if (name != null) {
            settingsViewModel.optionValues.put(AppUtils.unscramble("etunodaic"), name);
            this.callback.onValueSelected(it);
        }
    }
}
