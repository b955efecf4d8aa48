/*
 * Handles the system back press for a BaseNimActivity: the activity's CallSession gets the press
 * first, and otherwise a FragmentManager method is called by reflection and the activity is
 * finished.
 */
package app.backpress;

import com.netease.nim.base.common.util.ReflectionUtil;

import app.chat.session2.CallSession;
import app.util3.AppUtils;

import androidx.activity.OnBackPressedCallback;

public final class BackPressHandler extends OnBackPressedCallback {
    public final BaseNimActivity activity;

    public BackPressHandler(BaseNimActivity activity) {
        // Passing true registers the callback as enabled, so it takes back presses as soon as it
        // is added.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        BaseNimActivity activity = this.activity;
        CallSession spec = activity.fragmentSpec;

        // If the spec is null or does not consume the press, control falls through to finishing
        // the activity.
        if (spec != null && spec.consumesBackPress()) {
            return;
        }

        // The method name comes from AppUtils.unscramble. The method runs on the support
        // FragmentManager with null as the third argument, before finish.
        ReflectionUtil.invokeMethod(activity.getSupportFragmentManager(), AppUtils.unscramble("ntoeStoedNevattSa"), null);

        activity.finish();
    }
}
