/*
 * Handles a tap on a dialog's text view. The view is disabled, a popup event is reported, and a
 * RoomCmdEvent with code 8213 and no payload is posted on the EventBus. The dialog is then
 * dismissed, and ReenableTrackedRunnable restores clickability 600 ms later.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;
import app.events5.EventBus;
import app.live.event.RoomCmdEvent;
import app.events4.EventReporter;
import app.util3.AppUtils;

public final class TrackedDismissClickListener implements View.OnClickListener {
    public final View view;

    public TrackedDismissClickListener(TextView textView, LayoutDirDialog layoutDirDialog) {
        this.view = textView;
        this.dialog = layoutDirDialog;
    }

    public final LayoutDirDialog dialog;

    @Override
    public final void onClick(View v) {
        View view = this.view;
        view.setClickable(false);
        EventReporter.reportPopupEvent(AppUtils.unscramble("clcki"));
        EventBus eventBus = EventBus.INSTANCE;
        EventBus.post(new RoomCmdEvent(8213, (Object) null));
        this.dialog.dismiss();
        view.postDelayed(new ReenableTrackedRunnable(view), 600L);
    }
}
