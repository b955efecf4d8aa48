/*
 * Click handler for the task panel's collect frame. It disables the frame, posts event 4126 only
 * when the holder's user task has status 2, and re-enables the frame 600 ms later through
 * PanelClickReenabler.
 */
package app.live.room3;

import android.view.View;
import android.widget.FrameLayout;

import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.app.live.lib_commons.model.UserDailyTaskModel;

public final class TaskCollectClickListener implements View.OnClickListener {
    public final TaskPanelHolder holder;
    public final View view;

    public TaskCollectClickListener(FrameLayout frameLayout, TaskPanelHolder taskPanelHolder) {
        this.view = frameLayout;
        this.holder = taskPanelHolder;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        UserDailyTaskModel userDailyTaskModel = this.holder.userTask;
        // Status 2 is the value TaskProgressCoroutine sets once collect reaches target. A null
        // task or any other status posts nothing, but the frame is still re-enabled.
        if (userDailyTaskModel != null && userDailyTaskModel.getStatus() == 2) {
            MessageFilter.postEvent(4126, null);
        }
        this.view.postDelayed(new PanelClickReenabler(this.view), 600L);
    }
}
