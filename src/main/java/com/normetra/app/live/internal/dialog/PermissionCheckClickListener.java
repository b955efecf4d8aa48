/*
 * Click handler that requests a fixed pair of permissions. When neither permission needs a
 * rationale and PrefStore reports a pending error, it instead starts PermissionDialogs' result
 * action with fallbackRequestCode. The dialog is dismissed either way.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Activity;
import android.view.View;

import com.normetra.app.live.R;

import app.base.LayoutDirDialog;
import app.feature.FeatureChecker;
import app.settings2.PrefStore;
import app.util3.AppUtils;

public final class PermissionCheckClickListener implements View.OnClickListener {
    public final Activity activity;
    public final View anchorView;
    public final LayoutDirDialog dialog;
    public final int fallbackRequestCode;
    public final int requestCode;

    public PermissionCheckClickListener(Activity activity, View view, int requestCode, int fallbackRequestCode, LayoutDirDialog dialog) {
        this.activity = activity;
        this.anchorView = view;
        this.requestCode = requestCode;
        this.fallbackRequestCode = fallbackRequestCode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean rationaleNeeded;
        String permission = AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir");
        Activity activity = this.activity;
        // A rationale for either permission is enough to take the request path.
        if (PermissionDialogs.shouldShowRationale(activity, permission) || PermissionDialogs.shouldShowRationale(activity, AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"))) {
            rationaleNeeded = true;
        } else {
            rationaleNeeded = false;
        }
        // With no rationale due and a pending error, the system prompt is skipped and the fallback
        // action runs.
        if (!rationaleNeeded && PrefStore.hasPendingError()) {
            PermissionDialogs.startActionForResult(activity, this.fallbackRequestCode);
        } else {
            // Uses the normal request code and the shared tpi message string, and asks for the
            // same two permissions checked above.
            FeatureChecker.requestPermissions(activity, this.anchorView.getContext().getString(R.string.tpi), this.requestCode, new String[]{AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"), AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")});
        }
        // Dismissed after either path has been started.
        this.dialog.dismiss();
    }
}
