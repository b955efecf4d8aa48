/*
 * Shows and starts the call timer on a begin event, but only while the feature switch is enabled;
 * other events are ignored.
 */
package app.live.call2

import callstate.CallEvent
import kotlinx.coroutines.flow.FlowCollector
import settings.FeatureSwitch
import viewutil.ViewUtils

internal class TimerStartCollector(private val fragment: CallTimerFragment) : FlowCollector<CallEvent> {
    override suspend fun emit(value: CallEvent) {
        if (value.type == "event_begin" && FeatureSwitch.isEnabled()) {
            ViewUtils.visible(fragment.callTimer)
            fragment.callTimer?.start()
        }
    }
}
