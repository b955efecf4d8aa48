/*
 * Runs one of five actions on a single target object, chosen by type. The actions are: tidying a
 * floating video view, reporting a recorder error, posting work to a mic list item, showing the
 * keyboard for a friend reply field, and ticking player progress. Types outside 4 to 8 make run()
 * do nothing, and the target must be of the class its type casts to. Type 8 posts the controller's
 * progress ticker again on the controller's Handler, so the ticker keeps firing until that
 * callback is removed.
 */
package app.live.flow;

import app.live.dialog2.MicListHolder;
import app.live.dispatch.DispatchTask;
import app.live.ui3.FriendResponse;
import app.player2.PlayerCallback;
import app.player2.PlayerController;
import app.ui2.ViewHelper;
import app.util3.AppUtils;
import app.util3.AudioRecorder2;
import app.util3.Logger2;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.internal.widget.customlayout.FloatVideoView;


import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Runnable whose type picks the action on the target. The target's class is fixed by the type.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 4:
                FloatVideoView floatVideoView = (FloatVideoView) this.target;
                ViewStub viewStub = floatVideoView.loadingStub;
                if (viewStub != null) {
                    ViewHelper.hide(viewStub);
                }
                // The current play time is copied into animatorPlayTime before cancel, so the
                // saved value is where the animation stood when it was stopped.
                ValueAnimator valueAnimator = floatVideoView.scaleAnimator;
                if (valueAnimator != null) {
                    floatVideoView.animatorPlayTime = valueAnimator.getCurrentPlayTime();
                    valueAnimator.cancel();
                }
                View view = floatVideoView.playerContainer;
                // restoreViews runs when the player container or the control view exists and is
                // not VISIBLE. For example, a VISIBLE container with a GONE control view triggers
                // it. If both views are null or VISIBLE, the method returns early.
                if (view == null || view.getVisibility() == View.VISIBLE) {
                    View view2 = floatVideoView.controlView;
                    if (view2 == null || view2.getVisibility() == View.VISIBLE) {
                        return;
                    }
                }
                floatVideoView.restoreViews();
                return;
            case 5:
                // The recorder's onError callback, if one is set, receives an
                // IllegalStateException with a fixed message. With no callback set, the error goes
                // nowhere.
                Function1 function1 = ((AudioRecorder2) this.target).onError;
                if (function1 != null) {
                    function1.invoke(new IllegalStateException(AppUtils.unscramble("Otenti p llusf iluu")));
                    return;
                }
                return;
            case 6:
                MicListHolder micListHolder = (MicListHolder) this.target;
                RecyclerView recyclerView = micListHolder.micList;
                View itemView = null;
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // Looks up the view at adapter position 1, the second item. It stays null
                        // when there is no RecyclerView or no layout manager, or when that
                        // position is not laid out, and in that case nothing is posted.
                        itemView = layoutManager.findViewByPosition(1);
                    }
                }
                if (itemView != null) {
                    // Posting through the item view queues DispatchTask type 7 on the UI thread,
                    // so it runs after the current work on that thread finishes.
                    itemView.post(new DispatchTask(7, micListHolder, itemView));
                    return;
                }
                return;
            case 7:
                FriendResponse friendResponse = (FriendResponse) this.target;
                int friendResponseInit = FriendResponse.STATIC_INIT;
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this type must only run while FriendResponse is attached.
                FragmentActivity activity = friendResponse.requireActivity();
                EditText editText = friendResponse.inputText;
                app.imageload.AppUtils.showKeyboard(activity, editText);
                return;
            case 8:
                PlayerController playerController = (PlayerController) this.target;
                long currentPosition = playerController.getCurrentPosition();
                long duration = playerController.getDuration();
                Set<PlayerCallback> linkedHashSet = playerController.getListeners();
                // The listener set is copied into an ArrayList before iterating. A callback that
                // adds or removes listeners therefore cannot break this loop, and such changes
                // take effect on the next tick.
                Iterator iterator = new ArrayList(linkedHashSet).iterator();
                while (iterator.hasNext()) {
                    PlayerCallback callback = (PlayerCallback) iterator.next();
                    callback.onPositionChanged(currentPosition, duration);
                }
                Handler handler = playerController.getHandler();
                Runnable taskRunnable = playerController.getProgressTicker();
                // Removing the ticker before posting it leaves at most one pending tick. Each run
                // then schedules exactly one next run after getProgressIntervalMs(); with 500 ms
                // that gives about two position updates per second.
                handler.removeCallbacks(taskRunnable);
                handler.postDelayed(taskRunnable, playerController.getProgressIntervalMs());
                return;
        }
    }
}
