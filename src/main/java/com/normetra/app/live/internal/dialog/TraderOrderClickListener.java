/*
 * Handles a tap on a trader order notice. It disables the button and, when the order status is 0,
 * sends a transfer status update. It then dismisses the dialog, reports a click event whose third
 * value depends on that status, and re-enables the button after 600 ms.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.lib_commons.model.TraderCmdModel;

import app.base.LayoutDirDialog;
import app.events4.EventReporter;
import app.live.api.UserApi2;
import app.live.dispatch.ConfigHolderKt;
import app.network3.RemoteServiceFactory;
import app.util3.StringDecoder2;

import kotlinx.coroutines.GlobalScope;

public final class TraderOrderClickListener implements View.OnClickListener {
    public final TraderCmdModel model;
    public final LayoutDirDialog dialog;
    public final View view;

    public TraderOrderClickListener(TextView view, TraderCmdModel model, LayoutDirDialog dialog) {
        this.view = view;
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        View button = this.view;
        // Clicks stay blocked until the posted runnable runs, so a double tap cannot send the
        // update twice within 600 ms.
        button.setClickable(false);

        TraderCmdModel m = this.model;
        // Only status 0 sends the network request; any other status just dismisses the dialog and
        // reports the event.
        if (m.getOrderStatus() == 0) {
            // A service instance is obtained on every qualifying click, with both flags set to
            // true.
            UserApi2 api = RemoteServiceFactory.getService(UserApi2.class, true, true);
            String op = StringDecoder2.unscramble("3");
            // The request is launched in the global scope, and the dismiss below does not wait for its
            // result.
            ConfigHolderKt.toStateHolder(api.updateTransferStatus(m.getMOrderId(), op)).launch(GlobalScope.INSTANCE);
        }
        dialog.dismiss();

        String eventType = StringDecoder2.unscramble("clcki");
        String eventTarget = StringDecoder2.unscramble("crimnfo");
        // The same status test picks one of two decoded strings, so the report tells a status-0
        // click apart from any other.
        String eventStatus = StringDecoder2.unscramble(m.getOrderStatus() == 0 ? "uidvaetntac" : "aatdecvti");
        EventReporter.reportNotification(eventType, eventTarget, eventStatus);

        button.postDelayed(new ClickReenableRunnable(button), 600L);
    }

    /**
     * Holds only the button and makes it clickable again when the delayed post runs.
     */
    public static final class ClickReenableRunnable implements Runnable {
        public final View button;

        public ClickReenableRunnable(View button) {
            this.button = button;
        }

        @Override
        public void run() {
            button.setClickable(true);
        }
    }
}
