/*
 * Click handler for a dialog that asks the system for a given set of permissions. When no
 * permission needs a rationale and PrefStore reports a pending error, it instead starts
 * PermissionDialogs' result action with grantedRequestCode. The dialog is dismissed on both paths.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Activity;
import android.view.View;

import com.normetra.app.live.R;

import java.util.Arrays;

import app.base.LayoutDirDialog;
import app.feature.FeatureChecker;
import app.settings2.PrefStore;
import app.share.util.ShareUtil;
import app.util3.AppUtils;
import kotlin.collections.ArraysKt;

public final class MultiPermissionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final View anchorView;
    public final LayoutDirDialog dialog;
    /**
     * Used only on the pending-error path. requestCode is used for the normal permission request.
     */
    public final int grantedRequestCode;
    public final String[] permissions;
    public final int requestCode;
    public final String target;

    public MultiPermissionClickListener(Activity activity, String[] strArr, String str, View view, int requestCode, int grantedRequestCode, LayoutDirDialog dialog) {
        this.activity = activity;
        this.permissions = strArr;
        this.target = str;
        this.anchorView = view;
        this.requestCode = requestCode;
        this.grantedRequestCode = grantedRequestCode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        Activity activity = this.activity;
        String[] strArr = this.permissions;
        boolean rationaleNeeded = false;
        // Stops at the first permission that needs a rationale. An empty array leaves
        // rationaleNeeded false.
        for (String permission : strArr) {
            if (PermissionDialogs.shouldShowRationale(activity, permission)) {
                rationaleNeeded = true;
                break;
            }
        }
        if (!rationaleNeeded && PrefStore.hasPendingError()) {
            PermissionDialogs.startActionForResult(activity, this.grantedRequestCode);
        } else {
            // Logs a show event for the target only when one specific permission is ungranted, is
            // in the requested set, and a target was given.
            if (!FeatureChecker.isPermissionGranted(activity, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir")) && ArraysKt.contains(strArr, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir")) && (str = this.target) != null) {
                ShareUtil.logCameraEvent(str, AppUtils.unscramble("show"));
            }
            // Passes a copy of the array, so the callee cannot change this listener's array.
            FeatureChecker.requestPermissions(activity, this.anchorView.getContext().getString(R.string.tpi), this.requestCode, Arrays.copyOf(strArr, strArr.length));
        }
        // Dismissed after either path has been started.
        this.dialog.dismiss();
    }
}
