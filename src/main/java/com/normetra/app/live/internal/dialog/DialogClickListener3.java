/*
 * Click handler that dismisses a LayoutDirDialog and then takes one of two paths. When the static
 * useLocalCache flag is set and url is non-null, it plays url straight away through
 * AudioController. Otherwise it shows a loading dialog kept in AudioController.loadingDialog,
 * flushes an analytics event and launches a SuspendLambdaGroup job.
 */
package com.normetra.app.live.internal.dialog;

import android.content.Context;
import android.view.View;

import pay.PayPageLauncher;
import app.analytics2.EventBuilder;
import tracking.event.Reporter;
import app.base.LayoutDirDialog;
import app.util3.AppUtils;

public final class DialogClickListener3 implements View.OnClickListener {
    public final LayoutDirDialog dialog;
    public final String url;
    public final AudioController player;
    public final Context context;

    public DialogClickListener3(LayoutDirDialog dialog, String url, AudioController player, Context context) {
        this.dialog = dialog;
        this.url = url;
        this.player = player;
        this.context = context;
    }

    @Override
    public final void onClick(View it) {
        // Dismissal comes first, so the dialog is gone on both paths.
        this.dialog.dismiss();
        if (AudioController.useLocalCache) {
            String url = this.url;
            if (url != null) {
                // getClass on player only forces a null check, since play is called statically.
                this.player.getClass();
                AudioController.play(url);
                return;
            }
        }

        (AudioController.loadingDialog = PayPageLauncher.createDialog(this.context, false, 62)).show();

        // The event and the launched job are reached only when local playback was skipped.
        EventBuilder event = new EventBuilder(AppUtils.unscramble("g_edvsu_pncieoor"));
        Reporter.flush(event, false, 3);
        rYo.dR_2.bD(rYo.ahc_2.y, null, null, new SuspendLambdaGroup(2, null), 3);
    }
}
