/*
 * Runs one of several click actions, chosen by kind, which also decides what target and extra must
 * hold. Kind 0 dismisses a LayoutDirDialog and passes it to a one-argument callback. Kind 1 starts
 * an activity from an unscrambled action and a URI ending in this app's package name, may close a
 * controller's dialog, and logs an event. Any other kind works on a PictureCustomCameraActivity
 * and the static picker listener.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics2.EventBuilder;
import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import app.util3.AppUtils;
import app.base.LayoutDirDialog;
import kotlin.jvm.functions.Function1;
import app.log.Logs;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are cast on every click, so a pairing that does not fit the kind fails with
        // ClassCastException only when the view is tapped, not at construction.
        switch (this.kind) {
            case 0: {
                Dialog dialog = (LayoutDirDialog) target;
                Function1 function1 = (Function1) extra;
                // Dismiss comes before the callback, so the callback gets a dialog that is already
                // closing; TextDialogFactory wires its close icon this way.
                dialog.dismiss();
                function1.invoke(dialog);
                return;
            }
            case 1: {
                Context context = (Context) target;
                DialogViewController c = (DialogViewController) extra;
                Uri uri = Uri.parse(AppUtils.unscramble("pgkca:ae") + context.getPackageName());
                Intent intent = new Intent(
                        AppUtils.unscramble("aitsiA_LESdsgoAEPIoitGAIrn.VMdaER.nYnMS._cNROOtNe"), uri);
                // NEW_TASK lets a non-activity context start the screen, and with the other flags
                // it opens in a fresh task that stays out of recents and off the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(intent);
                // The controller's dialog is closed only when enabled is false; when it is true
                // the dialog stays up.
                if (!c.enabled) {
                    Dialog dialog = c.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                Logs.Defaults.flush(
                        new EventBuilder(AppUtils.unscramble("ps_otceirolmtnisn_oir_ienucknc")), false, 3);
                return;
            }
            default: {
                PictureCustomCameraActivity archive = (PictureCustomCameraActivity) target;
                Dialog dialog = (Dialog) extra;
                int i = PictureCustomCameraActivity.xs;
                callbacks.LoadCallback loadCallback = PictureSelectionConfig.listener;
                // The static listener is read and null-checked before each call, so onStart and
                // onCancel are each skipped when no listener is set.
                if (loadCallback != null) {
                    loadCallback.onStart();
                }
                archive.Oa();
                // Dismiss is skipped once the activity is finishing, while Oa runs before and
                // after it either way.
                if (!archive.isFinishing()) {
                    dialog.dismiss();
                }
                callbacks.LoadCallback loadCallback2 = PictureSelectionConfig.listener;
                if (loadCallback2 != null) {
                    loadCallback2.onCancel();
                }
                archive.Oa();
                return;
            }
        }
    }
}
