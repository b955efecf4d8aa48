/*
 * Handles a tap on the call button and disables it first. The permission branch runs only when the
 * anchor's context is an Activity, that Activity lacks a permission named by an unscrambled
 * constant, and the host's skipPermissionRequest flag is false. Then, if PrefStore reports no
 * pending error, it logs a camera event and requests the permission with request code 10071.
 * Otherwise it opens PermissionDialogs.startAction.
 */
package app.live.content;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlin.Lazy;
import app.settings2.PrefStore;
import app.feature.FeatureChecker;
import app.share.util.ShareUtil;
import app.util3.AppUtils;
import com.normetra.app.live.R;
import com.normetra.app.live.internal.dialog.PermissionDialogs;

public final class CallClickListener implements View.OnClickListener {
    public final View button;
    public final View anchor;
    public final LinkCallHost host;

    public CallClickListener(View view, View view2, LinkCallHost host) {
        this.button = view;
        this.anchor = view2;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        View button = this.button;
        button.setClickable(false);
        // The context comes from the anchor, not the tapped view; a non-Activity context skips the
        // permission branch entirely.
        Context context = this.anchor.getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null && !FeatureChecker.isPermissionGranted(activity, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir")) && !this.host.skipPermissionRequest) {
            Lazy prefs = PrefStore.INSTANCE.getPrefsLazy();
            if (!PrefStore.hasPendingError()) {
                ShareUtil.logCameraEvent(AppUtils.unscramble("call"), AppUtils.unscramble("show"));
                FeatureChecker.requestPermissions(activity, activity.getString(R.string.tpi), 10071, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"));
            } else {
                PermissionDialogs.startAction(activity);
            }
        }
        // Re-enable the view shortly after to debounce repeated clicks.
        button.postDelayed(new CallClickReset(button), 600L);
    }
}
