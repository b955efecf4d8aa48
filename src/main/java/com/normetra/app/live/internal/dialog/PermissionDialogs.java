/*
 * Checks runtime permissions and builds permission prompt dialogs from one shared layout, where
 * each row is enabled when its permission is granted. Two fixed permissions are checked
 * throughout, together with a further group whose check lives in UiUtils. Each dialog wires its
 * confirm button to a listener that carries request codes and its close button to a dismiss
 * listener. When needsSpecialPermission is true, the dialog cannot be cancelled and the close
 * button is hidden. startActionForResult launches an intent built from this app's package name.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.LayoutDirDialog;
import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;
import androidx.core.app.ActivityCompat;
import permission.FeatureChecker;
import app.storage.UiUtils;
import app.support.CommonHelpers;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.DialogFactory;
import app.util3.KeyCodes;

import java.util.Arrays;
import java.util.List;

public final class PermissionDialogs {

    // -- Permission helper functions --

    public static final boolean hasAllPermissions(String[] permissions) {
        // Checks against the application instance, so no activity is needed.
        return FeatureChecker.hasPermissions(DatingApplication.instance, Arrays.copyOf(permissions, permissions.length));
    }

    public static final boolean hasPrimaryPermissions() {
        boolean res = false;
        DatingApplication app = DatingApplication.instance;

        // The second check runs only when the first permission is granted; both must be held for
        // true.
        boolean firstGranted = FeatureChecker.hasPermissions(app, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"));
        if (firstGranted) {
            boolean secondGranted = FeatureChecker.hasPermissions(app, AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"));
            if (secondGranted) {
                res = true;
            }
        }

        return res;
    }

    public static final boolean shouldShowRationale(Activity activity, String permission) {
        boolean b = FeatureChecker.hasPermissions(activity, permission);
        boolean res = false;

        // An already granted permission never needs a rationale; otherwise the platform decides,
        // and it answers false before the first request and after a permanent denial.
        if (!b) {
            res = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        } else {
            res = false;
        }

        return res;
    }

    public static final boolean isAndroid12OrAbove() {
        // Android 12 is API level 31.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static final boolean needsSpecialPermission() {
        // When true, the permission dialogs become non-cancelable and lose their close button.
        return CommonHelpers.isInterviewee()
                || CommonHelpers.isIntervieweeType();
    }

    public static void startAction(Activity activity) {
        // 1367 matches the second request code that showPermissionDialog passes to its confirm
        // listener.
        startActionForResult(activity, 1367);
    }

    public static final void startActionForResult(Activity activity, int requestCode) {
        try {
            Intent intent =
                    new Intent(
                            AppUtils.unscramble(
                                    "aitsLIESTn.nPOAESs.ATTriCINeILdADoTIPG_gtNSd_"));
            // The data URI is built from a fixed scheme and this app's package name.
            intent.setData(
                    Uri.fromParts(
                            AppUtils.unscramble("pgaecka"),
                            activity.getPackageName(),
                            null));
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // ignore
        }
    }

    public static final void bindPermissionRows(Activity activity, View root) {
        // The extra row is shown only on Android 13 and above, and there its enabled state
        // reflects whether a third fixed permission is granted.
        boolean isAndroid13 = UiUtils.isAndroid13OrAbove();
        TextView extraRow = root.findViewById(R.id.jq0);

        extraRow.setVisibility(isAndroid13 ? View.VISIBLE : View.INVISIBLE);
        UiUtils.setVisibleIfTrue(extraRow, isAndroid13);

        if (UiUtils.isAndroid13OrAbove()) {
            boolean granted =
                    FeatureChecker.hasPermissions(
                            activity,
                            AppUtils.unscramble(
                                    "airiOOCNomn_IS.sTAdiSTd.FpNnPrIosTOeI"));
            extraRow.setEnabled(granted);
        }
    }

    // -- Public entry points --

    public static LayoutDirDialog showPermissionDialog(Activity activity) {
        View view = InflaterProvider.get(activity).inflate(R.layout.p45, null);
        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, false, false, false, 0.0f, 508);

        dialog.setCanceledOnTouchOutside(false);

        ImageView btnClose = view.findViewById(R.id.kyv);

        TextView firstRow = view.findViewById(R.id.jqv);
        TextView firstRowHint = view.findViewById(R.id.jqw);

        TextView secondRow = view.findViewById(R.id.jqz);
        TextView thirdRow = view.findViewById(R.id.jp2);

        bindPermissionRows(activity, view);

        TextView btnConfirm = view.findViewById(R.id.jjb);

        // Each row's enabled flag mirrors whether its permission is currently granted.
        boolean firstGranted = FeatureChecker.hasPermissions(activity, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"));
        firstRow.setEnabled(firstGranted);

        boolean secondGranted = FeatureChecker.hasPermissions(activity, AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"));
        secondRow.setEnabled(secondGranted);

        // This variant never shows the third row or the first row's hint.
        thirdRow.setVisibility(View.GONE);
        firstRowHint.setVisibility(View.GONE);

        btnConfirm.setOnClickListener(new PermissionCheckClickListener(activity, view, 1366, 1367, dialog));

        // With cancel disabled and the close button gone, neither back nor the close button can
        // dismiss the dialog.
        if (needsSpecialPermission()) {

            dialog.setCancelable(false);
            btnClose.setVisibility(View.GONE);
        }

        btnClose.setOnClickListener(new DialogDismissClickListener(dialog, 5));

        dialog.show();

        return dialog;
    }

    /**
     * Example: permissions {A, B} with declared {A} hides the button, because B is missing; with
     * both declared, the button is shown and enabled only if A and B are both granted.
     */
    public static final void updatePermissionState(TextView button, String[] permissions, List<String> declared) {
        for (String p : permissions) {
            if (!declared.contains(p)) {
                button.setVisibility(View.GONE);
                return;
            }
        }

        button.setVisibility(View.VISIBLE);
        DatingApplication app = DatingApplication.instance;
        boolean enable = FeatureChecker.hasPermissions(app, Arrays.copyOf(permissions, permissions.length));
        button.setEnabled(enable);
    }

    /**
     * Adds UiUtils.passesLegacyCheck to the two fixed checks. Evaluation stops at the first
     * false.
     */
    /**
     * True while a permission prompt is due: some required permission is still missing.
     */
    public static final boolean shouldShow() {
        return !hasAllRequiredPermissions();
    }

    public static final boolean hasAllRequiredPermissions() {
        DatingApplication app = DatingApplication.instance;
        // Requires both fixed permissions plus the UiUtils legacy check, all checked against the
        // application instance.
        return (FeatureChecker.hasPermissions(app, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"))) && (FeatureChecker.hasPermissions(app, AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"))) && (UiUtils.passesLegacyCheck(app));
    }

    public static LayoutDirDialog showPermissionRequestDialog(
            Activity fragmentActivity,
            String[] requiredPermissions,
            int requestCode,
            String contextName,
            int defaultInt) {
        // defaultInt is a bit set: bit 4 forces request code 1366, bit 8 supplies 1367 as the
        // default code (else 0), and bit 16 drops contextName. Example: defaultInt 12 gives
        // reqCode 1366 and defaultReqCode 1367, with contextName kept.
        int reqCode = (defaultInt & 4) != 0 ? 1366 : requestCode;
        int defaultReqCode = (defaultInt & 8) != 0 ? 1367 : 0;
        String finalString = (defaultInt & 16) != 0 ? null : contextName;
        // Only permissions in this list get visible rows, through updatePermissionState.
        List<String> declaredPermissions = kotlin.collections.ArraysKt.toList(requiredPermissions);

        View view = InflaterProvider.get(fragmentActivity).inflate(R.layout.p45, null);
        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(fragmentActivity, view, false, false, false, false, false, false, 0.0f, 508);
        dialog.setCanceledOnTouchOutside(false);

        ImageView btnClose = view.findViewById(R.id.kyv);
        TextView firstRow = view.findViewById(R.id.jqv);
        TextView firstRowHint = view.findViewById(R.id.jqw);
        TextView secondRow = view.findViewById(R.id.jqz);
        TextView thirdRow = view.findViewById(R.id.jp2);

        bindPermissionRows(fragmentActivity, view);

        TextView btnConfirm = view.findViewById(R.id.jjb);
        firstRowHint.setVisibility(View.GONE);

        // Unlike the other variants, rows here are hidden when the caller did not ask for their
        // permission, and enabled only when it is granted.
        updatePermissionState(firstRow, new String[]{AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir")}, declaredPermissions);
        updatePermissionState(secondRow, new String[]{AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")}, declaredPermissions);

        String[] thirdRowPermissions = UiUtils.getLegacyCheckArgs();
        // The third row covers every permission from UiUtils.getLegacyCheckArgs and is hidden
        // if any of them is not declared.
        updatePermissionState(thirdRow, Arrays.copyOf(thirdRowPermissions, thirdRowPermissions.length), declaredPermissions);

        MultiPermissionClickListener listener =
                new MultiPermissionClickListener(fragmentActivity, requiredPermissions, finalString,
                        view, reqCode, defaultReqCode, dialog);
        btnConfirm.setOnClickListener(listener);

        if (needsSpecialPermission()) {
            dialog.setCancelable(false);
            btnClose.setVisibility(View.GONE);
        }

        // This variant passes 3 to the dismiss listener, where the other two pass 5.
        btnClose.setOnClickListener(new DialogDismissClickListener(dialog, 3));

        dialog.show();

        return dialog;
    }

    public static final LayoutDirDialog showPermissionDialogWithText(
            int requestCode,
            Activity activity,
            String dialogContent) {

        View view = InflaterProvider.get(activity).inflate(R.layout.p45, null);
        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, false, false, false, 0.0f, 508);
        dialog.setCanceledOnTouchOutside(false);

        ImageView btnClose = view.findViewById(R.id.kyv);
        TextView firstRow = view.findViewById(R.id.jqv);
        TextView firstRowHint = view.findViewById(R.id.jqw);
        TextView secondRow = view.findViewById(R.id.jqz);
        TextView thirdRow = view.findViewById(R.id.jp2);

        bindPermissionRows(activity, view);

        TextView btnConfirm = view.findViewById(R.id.jjb);

        // Title, subtitle and confirm text are replaced only when KeyCodes.isPrimaryKeyPressed is
        // false; otherwise the layout's own text stays.
        if (!KeyCodes.isPrimaryKeyPressed()) {
            TextView titleView = view.findViewById(R.id.jgy);
            titleView.setText(AppResources.getAppString(R.string.sbs));

            TextView subtitleView = view.findViewById(R.id.j6y);
            subtitleView.setText(AppResources.getAppString(R.string.nw1));

            btnConfirm.setText(AppResources.getAppString(R.string.ntf));
        }

        boolean firstGranted = FeatureChecker.hasPermissions(activity, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"));
        firstRow.setEnabled(firstGranted);

        firstRowHint.setVisibility(View.GONE);

        boolean secondGranted = FeatureChecker.hasPermissions(activity, AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"));
        secondRow.setEnabled(secondGranted);

        // The third row mirrors the UiUtils legacy check and is hidden on Android 13 and above.
        boolean thirdGranted = UiUtils.passesLegacyCheck(activity);
        thirdRow.setEnabled(thirdGranted);

        if (UiUtils.isAndroid13OrAbove()) {
            thirdRow.setVisibility(View.GONE);
        }

        // dialogContent and requestCode go only to the confirm listener; the dialog itself never
        // displays dialogContent.
        btnConfirm.setOnClickListener(new PermissionRequestClickListener(activity, dialogContent, view, requestCode, dialog));

        if (needsSpecialPermission()) {

            dialog.setCancelable(false);

            btnClose.setVisibility(View.GONE);
        }

        btnClose.setOnClickListener(new DialogDismissClickListener(dialog, 5));

        dialog.show();
        return dialog;
    }

}
