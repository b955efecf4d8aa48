/*
 * Delivers privacy-profile change callbacks to a fixed list of listeners. It calls
 * onProfilesChanged on each listener, then onSleepChanged on each, as its two flags select.
 */
package privacy;

import java.util.ArrayList;
import java.util.List;

public final class NotifyListenersRunnable implements Runnable {
    public final boolean profilesChanged;
    public final List listeners;
    public final boolean sleepChanged;

    public NotifyListenersRunnable(ArrayList listeners, boolean profilesChanged, boolean sleepChanged) {
        this.profilesChanged = profilesChanged;
        this.listeners = listeners;
        this.sleepChanged = sleepChanged;
    }

    /**
     * Two separate passes mean every listener gets the profiles callback before any gets the sleep
     * callback. With both flags false, run does nothing.
     */
    @Override
    public final void run() {
        boolean profilesChanged = this.profilesChanged;
        List listeners = this.listeners;
        if (profilesChanged) {
            for (PrivacyProfileListener listener : (List<PrivacyProfileListener>) listeners) {
                listener.onProfilesChanged();
            }
        }
        if (sleepChanged) {
            for (PrivacyProfileListener listener : (List<PrivacyProfileListener>) listeners) {
                listener.onSleepChanged();
            }
        }
    }
}
