/*
 * Runs one of three click actions chosen by kind. Kind 0 dismisses a LayoutDirDialog and passes it
 * to a Function1, and kind 1 dismisses it and runs a Function0. Any other kind closes a dialog
 * over a PictureCustomCameraActivity and opens the app details settings through PermissionChecker.
 * Target and extra are cast on each click, so they must fit the kind.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Dialog;
import android.view.View;

import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.permissions.PermissionChecker;
import app.base.LayoutDirDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CameraDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    public CameraDialogClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Dialog dialog = (LayoutDirDialog) target;
                Function1 function1 = (Function1) extra;
                dialog.dismiss();
                function1.invoke(dialog);
                return;
            }
            case 1: {
                Dialog dialog = (LayoutDirDialog) target;
                Function0 function0 = (Function0) extra;
                dialog.dismiss();
                function0.invoke();
                return;
            }
            default: {
                PictureCustomCameraActivity archive = (PictureCustomCameraActivity) target;
                Dialog dialog = (Dialog) extra;
                int i = PictureCustomCameraActivity.xs;
                // The dialog is dismissed only while the activity is not finishing; the settings
                // launch and the vq assignment happen either way.
                if (!archive.isFinishing()) {
                    dialog.dismiss();
                }
                PermissionChecker.launchAppDetailsSettings(archive);
                archive.vq = true;
                return;
            }
        }
    }
}
