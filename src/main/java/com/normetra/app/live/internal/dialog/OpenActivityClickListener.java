/*
 * Click handler that reports a start event with the dialog's source and opens
 * ExperienceCallActivity from the dialog's activity. It then dismisses the dialog. The stored text
 * view is made unclickable for 600 ms so repeated taps are dropped.
 */
package com.normetra.app.live.internal.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.events4.EventReporter;
import app.main.home.ui.entry.ExperienceCallActivity;
import app.util3.AppUtils;

public final class OpenActivityClickListener implements View.OnClickListener {
    public final DailyTaskDialog dialog;
    public final View view;

    public OpenActivityClickListener(TextView textView, DailyTaskDialog dailyTaskDialog) {
        this.view = textView;
        this.dialog = dailyTaskDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        String unscramble = AppUtils.unscramble("c_lakcclil");
        String unscramble2 = AppUtils.unscramble("ns_tudoe");
        DailyTaskDialog dailyTaskDialog = this.dialog;
        // Passes the dialog's source field along with the two event labels.
        EventReporter.reportTypedStart(unscramble, unscramble2, dailyTaskDialog.source);
        Context context = dailyTaskDialog.activity;
        // The screen is started before dismissing, so the dialog closes only after the launch has
        // been requested.
        context.startActivity(new Intent(context, ExperienceCallActivity.class));
        dailyTaskDialog.dismiss();
        // Restores clickability 600 ms after the click, whatever happened to the dialog.
        view2.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                view2.setClickable(true);
            }
        }, 600L);
    }
}
