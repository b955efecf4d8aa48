/*
 * Presenter for a daily-task panel inside a room view. bindView launches TaskStatusLoader in the
 * lifecycle scope. When the loader finds a showable task, it stores it in userTask and calls
 * bindPanel. bindPanel inflates the panel from a ViewStub once and looks up its child views. It
 * then either starts TaskProgressCoroutine for a status-1 task or shows the completed state. The
 * view fields are shared with TaskProgressCoroutine and TaskCollectClickListener, which read them
 * only after bindPanel has set them.
 */
package app.live.room3;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.DailyTaskModel;
import com.normetra.app.live.lib_commons.model.UserDailyTaskModel;
import com.normetra.app.live.lib_commons.widget.CustomProgressView;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import room.presenter.BaseRoomPresenter;
import app.util3.AppResources;
import app.util3.AppUtils;

import kotlinx.coroutines.BuildersKt;

public final class TaskPanelHolder extends BaseRoomPresenter {
    /**
     * Null until bindPanel first runs; afterwards it is reused, so the ViewStub is inflated only
     * once.
     */
    public View panelView;
    public TextView progressText;
    public CustomProgressView progressView;
    public View rewardView;
    public final View rootView;
    public TextView titleText;
    /**
     * Set by TaskStatusLoader before bindPanel runs. TaskProgressCoroutine sets its status to 2 on
     * completion, and the collect click listener reads that status.
     */
    public UserDailyTaskModel userTask;

    public TaskPanelHolder(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
        this.rootView = view;
    }

    @Override
    public final void bindView(View view) {
        // Launched in the owner's lifecycle scope, so the query is cancelled when that lifecycle
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskStatusLoader(this, null));
    }

    @Override
    public final void onRelease() {
    }

    public static final void bindPanel(TaskPanelHolder taskPanelHolder) {
        if (taskPanelHolder.panelView == null) {
            // A ViewStub can be inflated only once and is gone from the layout afterwards, so
            // without this null check a second call would fail to find it.
            taskPanelHolder.panelView = ((ViewStub) taskPanelHolder.getView().findViewById(R.id.jrc)).inflate();
        }
        View panel = taskPanelHolder.panelView;
        // Each lookup tolerates a null panel by leaving the field null; every later user of these
        // fields null-checks them.
        taskPanelHolder.progressText = panel == null ? null : (TextView) panel.findViewById(R.id.jna);
        panel = taskPanelHolder.panelView;
        taskPanelHolder.titleText = panel == null ? null : (TextView) panel.findViewById(R.id.jpv);
        panel = taskPanelHolder.panelView;
        taskPanelHolder.rewardView = panel == null ? null : panel.findViewById(R.id.i7c);
        panel = taskPanelHolder.panelView;
        taskPanelHolder.progressView = panel == null ? null : (CustomProgressView) panel.findViewById(R.id.imj);
        panel = taskPanelHolder.panelView;
        FrameLayout frameLayout = panel == null ? null : (FrameLayout) panel.findViewById(R.id.ioj);
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new TaskCollectClickListener(frameLayout, taskPanelHolder));
        }
        UserDailyTaskModel userDailyTaskModel = taskPanelHolder.userTask;
        if (userDailyTaskModel != null) {
            // Only the first item is used; an empty item list would throw here.
            DailyTaskModel dailyTaskModel = userDailyTaskModel.getItems().get(0);
            if (userDailyTaskModel.getStatus() == 1) {
                TextView textView = taskPanelHolder.progressText;
                if (textView != null) {
                    // For collect 3 and target 10 this shows "3/10 " followed by a resource
                    // string.
                    textView.setText(dailyTaskModel.getCollect() + "/" + dailyTaskModel.getTarget() + " " + AppResources.getAppString(R.string.sb4));
                }
                // Only status 1 launches the progress coroutine and returns; any other status goes
                // straight to the completed view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(taskPanelHolder.getLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskProgressCoroutine(dailyTaskModel, taskPanelHolder, null));
                return;
            }
            taskPanelHolder.showCompleted();
        }
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
    }

    public final void showCompleted() {
        CustomProgressView customProgressView = this.progressView;
        if (customProgressView != null) {
            // Fills the bar, swaps the title and progress texts for completion strings, and tints
            // the progress text with a parsed color.
            customProgressView.setProgress(1.0f);
        }
        TextView textView = this.titleText;
        if (textView != null) {
            textView.setText(AppResources.getAppString(R.string.sc2));
        }
        TextView progressLabel = this.progressText;
        if (progressLabel != null) {
            progressLabel.setText(AppResources.getAppString(R.string.tuw));
        }
        TextView progressColorLabel = this.progressText;
        if (progressColorLabel != null) {
            progressColorLabel.setTextColor(Color.parseColor(AppUtils.unscramble("#7abfef")));
        }
    }
}
