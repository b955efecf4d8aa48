/*
 * Static checks that decide whether a live room may enter picture-in-picture and whether it is in
 * it. isPipAllowed branches on a mode number. Modes 0 and 1 need API 26 or later, a system feature
 * and the app-op granted, which hasPipAppOp checks. Mode 2 instead needs a stored boolean
 * preference. Both paths need the small-window switch of RoomStateHelper.stateSource, and any
 * other mode is refused. isInPipMode and isPipBlocked read static flags of LivePipView, and
 * isPipBlocked also asks ActivityStack and LiveRoomService.
 */
package app.live.room3;

import app.live.call.voice.LiveRoomActivity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Build;

import app.live.model4.SmallWindowList;
import app.live.room6.RoomStateHelper;
import app.live.support.LiveRoomService;
import app.storage.KvStore;
import app.util3.ActivityStack;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.diagnostics.LiveEventHandler;

public final class PictureInPictureUtils {
    public static final boolean isPipAllowed(Activity activity, int i) {
        if (i != 0 && i != 1) {
            if (i != 2) {
                return false;
            }
            KvStore kvStore = KvStore.instance;
            String str = AppUtils.unscramble("kiayeenpel__bp");
            Boolean bool = Boolean.TRUE;
            kvStore.getClass();
            // A missing key counts as enabled because Boolean.TRUE is the default.
            if (!KvStore.getBooleanOrDefault(str, bool)) {
                return false;
            }
            SmallWindowList smallWindowList = RoomStateHelper.stateSource;
            // A null state source is treated like a switch that is off.
            if (smallWindowList == null || !smallWindowList.getSmallWindowSwitch()) {
                return false;
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !activity.getPackageManager()
                    .hasSystemFeature(AppUtils.unscramble("aifeticn.acnuowupdtrtsirr_oipdr._ee")) || !hasPipAppOp(activity)) {
                return false;
            }
            SmallWindowList smallWindowList = RoomStateHelper.stateSource;
            if (smallWindowList == null || !smallWindowList.getSmallWindowSwitch()) {
                return false;
            }
        }
        return true;
    }

    public static final boolean hasPipAppOp(Activity activity) {
        boolean z = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        // checkOpNoThrow returns 0, AppOpsManager.MODE_ALLOWED, only when the op is allowed for
        // this app's uid and package. Any other mode leaves z false.
        if (((AppOpsManager) activity.getSystemService(AppUtils.unscramble("aspopp")))
                .checkOpNoThrow(AppUtils.unscramble("aic_iedu_r:etointurrcpdinp"), activity.getApplicationInfo().uid,
                activity.getPackageName()) == 0) {
            z = true;
        }
        // The result is logged before it is returned.
        LiveEventHandler.appendAndLogBool("pesimnr sp iopi", new StringBuilder(), z, Logger2.instance, AppUtils.unscramble("xitePrhorn-llsCoP"));
        return z;
    }

    public static final boolean isInPipMode(Activity activity) {
        // True in system picture-in-picture mode or while LivePipView.isPipStarted is set. Always false
        // below API 26 or for other activities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity instanceof LiveRoomActivity) {
            if (!((LiveRoomActivity) activity).isInPictureInPictureMode()) {
                boolean showing = LivePipView.pipPending;
                if (!LivePipView.isPipStarted) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final boolean isPipBlocked() {
        ActivityStack activityStack = ActivityStack.instance;
        activityStack.getClass();
        // Any one of the three conditions is enough to block: an activity found by
        // findPipActivity, a pending pip, or a ready live room service.
        return ActivityStack.findPipActivity() != null || LivePipView.pipPending || LiveRoomService.isServiceReady();
    }
}
