/*
 * Click handler that requests a set of permissions chosen by OS level. When no rationale is due
 * and PrefStore reports a pending error, it instead starts PermissionDialogs' action without a
 * request code. The rationale check covers a base pair of permissions, plus some that apply only
 * on Android 13 and above and some only below it. On the request path it may log a show event,
 * builds the array with a SpreadBuilder, and has FeatureChecker request it under requestCode. The
 * dialog is dismissed on both paths.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Activity;
import android.view.View;

import com.normetra.app.live.R;

import app.base.LayoutDirDialog;
import app.feature.FeatureChecker;
import app.settings2.PrefStore;
import app.share.util.ShareUtil;
import app.storage.UiUtils;
import app.util3.AppUtils;
import kotlin.jvm.internal.SpreadBuilder;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final Activity activity;
    public final View anchorView;
    public final LayoutDirDialog dialog;
    /**
     * Label for the show event. When null, no event is logged.
     */
    public final String message2;
    public final int requestCode;

    public PermissionRequestClickListener(Activity activity, String str, View view, int requestCode, LayoutDirDialog dialog) {
        this.activity = activity;
        this.message2 = str;
        this.anchorView = view;
        this.requestCode = requestCode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean rationaleNeeded;
        String permission = AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir");
        Activity activity = this.activity;
        // True if any permission that applies at this OS level needs a rationale: the base pair
        // always, two checks only on Android 13 and above, and two others only below 13.
        if (PermissionDialogs.shouldShowRationale(activity, permission) || PermissionDialogs.shouldShowRationale(activity, AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")) || ((UiUtils.isAndroid13OrAbove() && PermissionDialogs.shouldShowRationale(activity, AppUtils.unscramble("airiEEAn.sRDDoiAAdmDUp.IsIe_ndroMO_"))) || (!UiUtils.isAndroid13OrAbove() && (PermissionDialogs.shouldShowRationale(activity, AppUtils.unscramble("airiRENTEdi._ARrmWTSdsTLnsXAeEoIGEpO_.nRo")) || PermissionDialogs.shouldShowRationale(activity, AppUtils.unscramble("airiEXAOn.sRT_GdsDNApnEReASo_EoT.rLRdiEm"))))) || (UiUtils.isAndroid13OrAbove() && PermissionDialogs.shouldShowRationale(activity, AppUtils.unscramble("airiOOCNomn_IS.sTAdiSTd.FpNnPrIosTOeI")))) {
            rationaleNeeded = true;
        } else {
            rationaleNeeded = false;
        }
        // This path starts the action with no request code, dismisses, and returns early.
        if (!rationaleNeeded && PrefStore.hasPendingError()) {
            PermissionDialogs.startAction(activity);
            this.dialog.dismiss();
            return;
        }
        // The show event is logged only while the first base permission is still ungranted.
        if (!FeatureChecker.isPermissionGranted(activity, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"))) {
            String str = this.message2;
            if (str != null) {
                ShareUtil.logCameraEvent(str, AppUtils.unscramble("show"));
            }
        }
        if (UiUtils.isAndroid13OrAbove()) {
            // Capacity 4 counts three single entries plus one spread. The final size depends on
            // getLegacyCheckArgs. For example, two legacy entries give 2 + 2 + 1 = 5 permissions.
            SpreadBuilder permissions = new SpreadBuilder(4);
            String unscramble = AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir");
            permissions.add(unscramble);
            String unscramble2 = AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr");
            permissions.add(unscramble2);
            permissions.addSpread(UiUtils.getLegacyCheckArgs());
            permissions.add(AppUtils.unscramble("airiOOCNomn_IS.sTAdiSTd.FpNnPrIosTOeI"));
            FeatureChecker.requestPermissions(this.activity, this.anchorView.getContext().getString(R.string.tpi), this.requestCode, (String[]) permissions.toArray(new String[permissions.size()]));
        } else {
            // Below Android 13 the array is the base pair plus the legacy arguments, with no
            // fourth entry. For example, two legacy entries give 4 permissions.
            SpreadBuilder permissions2 = new SpreadBuilder(3);
            permissions2.add(AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"));
            permissions2.add(AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"));
            permissions2.addSpread(UiUtils.getLegacyCheckArgs());
            FeatureChecker.requestPermissions(this.activity, this.anchorView.getContext().getString(R.string.tpi), this.requestCode, (String[]) permissions2.toArray(new String[permissions2.size()]));
        }
        // Dismissed after the request is started, on either OS branch.
        this.dialog.dismiss();
    }
}
