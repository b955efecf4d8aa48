/*
 * Click handler that reports a start event with the dialog's source, then launches
 * LoadRoomUsersCoroutine in the lifecycle scope of the dialog's activity. The dialog is not
 * dismissed here. The coroutine dismisses it only when a room opens.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import app.events4.EventReporter;
import app.lifecycle.LifecycleScopes;
import app.util3.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartLoadUsersClickListener implements View.OnClickListener {
    public final DailyTaskDialog dialog;
    public final View view;

    public StartLoadUsersClickListener(TextView textView, DailyTaskDialog dailyTaskDialog) {
        this.view = textView;
        this.dialog = dailyTaskDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        String unscramble = AppUtils.unscramble("c_cikolg");
        String unscramble2 = AppUtils.unscramble("uinhnisdfe");
        DailyTaskDialog dailyTaskDialog = this.dialog;
        EventReporter.reportTypedStart(unscramble, unscramble2, dailyTaskDialog.source);
        // launch returns at once, so the click does not wait for the request to finish.
        BuildersKt.launch(LifecycleScopes.scopeOf(dailyTaskDialog.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRoomUsersCoroutine(dailyTaskDialog, null));
        // The view becomes clickable again after 600 ms, whether or not the request has finished.
        view2.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                view2.setClickable(true);
            }
        }, 600L);
    }
}
