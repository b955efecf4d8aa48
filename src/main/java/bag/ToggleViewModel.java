/*
 * Keeps one flag and reports its last value as an event when the model is cleared.
 */
package bag;

import androidx.lifecycle.ViewModel;

import app.util3.AppUtils;

import app.analytics2.EventBuilder;

import app.log.Reporter;
import app.log.Logs;
public final class ToggleViewModel extends ViewModel {

    public boolean enabled;

    @Override
    public final void onCleared() {
        // Read at clear time, so whichever value was set last before the owner is destroyed is
        // what gets reported.
        final String eventType = AppUtils.unscramble(enabled ? "to_nrnu" : "tonr_fuf");
        final EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("pgtiya_alcuaeo_elasctuamk"));
        eventBuilder.putParam(AppUtils.unscramble("e_otncneaivt"), eventType);
        Logs.Defaults.flush(eventBuilder, false, 3);
    }
}
