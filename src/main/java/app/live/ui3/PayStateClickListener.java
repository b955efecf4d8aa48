/*
 * Handles the task dialog's action button according to the dialog's current state. In state 1 it
 * reports an event and launches AuthLoadCoroutine on IO, which moves the dialog to state 2 on
 * success. In state 2 it reports an event, posts an ErrorWrapper with code 4116 carrying the pay
 * scene and anchor uid, and dismisses the dialog. Any other state only gets the 600 ms click lock.
 */
package app.live.ui3;

import android.view.View;
import android.widget.TextView;

import app.events5.EventBus;
import androidx.lifecycle.LifecycleOwnerKt;
import app.live.features.ErrorWrapper;
import app.live.model4.EventSceneInfo;
import util.AppUtils;

import com.normetra.app.live.lib_commons.model.live.AnchorInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;

public final class PayStateClickListener implements View.OnClickListener {
    public final LiveTaskDialog owner;
    public final View view;

    public PayStateClickListener(TextView textView, LiveTaskDialog owner) {
        this.view = textView;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        LiveTaskDialog dialog = this.owner;
        int state = dialog.getCurrentState();
        if (state != 1) {
            if (state == 2) {
                dialog.reportTaskEvent(AppUtils.unscramble("ues"), AppUtils.unscramble(""));
                EventBus eventBus = EventBus.INSTANCE;
                // The dialog is dismissed only after the event is posted, and
                // dismissAllowingStateLoss keeps the close from throwing if state has already been
                // saved.
                EventBus.post(new ErrorWrapper(4116, new EventSceneInfo(EventScene.LiveRoomPay, dialog.getAnchorInfo().getAnchorUid())));
                dialog.dismissAllowingStateLoss();
            }
        } else {
            dialog.reportTaskEvent(AppUtils.unscramble("clima"), AppUtils.unscramble(""));
            // The view lifecycle scope cancels the load if the dialog's view is destroyed before
            // the load finishes.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog.getViewLifecycleOwner()), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AuthLoadCoroutine(dialog, null));
        }
        // The lock is released after 600 ms in every branch, even if the launched load is still
        // running.
        view2.postDelayed(new Runnable() {
            @Override
            public final void run() {
                View view3 = view2;
                view3.setClickable(true);
            }
        }, 600L);
    }
}
