/*
 * Back-press handler for the call screen that forwards the press to the call fragment's controller
 * through dispatch instead of doing normal back navigation.
 */
package live.call;

import app.callstate.CallState;
import events2.LifecycleListener;
import app.main.live.feature.chat.call.CallActivity;

import call.ui.CallFragment;

import androidx.activity.OnBackPressedCallback;

public final class CallbackBackHandler extends OnBackPressedCallback {
    public final CallActivity host;

    public CallbackBackHandler(CallActivity host) {
        // Enabled from creation, so it takes back presses as soon as it is registered.
        super(true);
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        CallFragment callFragment = host.callFragment;
        // If the fragment or its controller is null, the press is still consumed and nothing
        // happens.
        if (callFragment != null) {
            LifecycleListener<CallState> callController = callFragment.callController;
            if (callController != null) {
                callController.dispatch();
            }
        }
    }
}
