/*
 * One click listener class shared by several screens and switched on the type passed at
 * construction. The target's class must match that type, or the cast throws ClassCastException.
 * Type 0 finishes the BagTabsFragment target, and type 1 sends a back press through HomeActivity's
 * dispatcher. Type 2 shows a toast, disables a TextView and reports an event with a
 * TextViewUpdater. Any other type starts a level-check job for the item in a VideoDatingConfig's
 * dialog params.
 */
package app.ui;

import app.base.BaseActivity;
import app.debug.DebugDialogs;
import app.debug.TextViewUpdater;
import app.diagnostics.AppMonitor;
import app.gift.send.LevelCheckJob;
import app.gift.send.WearingViewModel;
import app.home.main.ui.pages.bag.BagTabsFragment;
import app.home.HomeActivity;
import app.live.ui3.VideoDatingConfig;
import app.util3.AppUtils;
import app.util3.ToastUtils;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;

import com.normetra.app.live.live.dialog.RoomBackgroundDetailDialogParams;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    /**
     * Only 0, 1 and 2 have their own branch; every other value, negatives included, takes the
     * default branch.
     */
    public final int type;

    public ClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                BaseActivity activity = (BagTabsFragment) this.target;
                int flags = BagTabsFragment.flags;
                activity.finish();
                return;
            }
            case 1: {
                ComponentActivity activity = (HomeActivity) this.target;
                int flags = HomeActivity.flags;
                // Going through OnBackPressedDispatcher lets any registered back callbacks handle
                // the press before the default behavior.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 2:
                TextView textView = (TextView) this.target;
                DebugDialogs debugDialogs = DebugDialogs.instance;
                kotlin.Lazy lazy = ToastUtils.mainLooperLazy;
                ToastUtils.showShort(AppUtils.unscramble("Sngaadost ee,wlilgiP ne"));
                // Disabled before reporting, so further taps on it do nothing; the view itself is
                // handed to TextViewUpdater in the report call.
                textView.setEnabled(false);
                AppMonitor.reportEvent(AppUtils.unscramble("-2"), CollectionsKt.emptyList(), new TextViewUpdater(textView));
                return;
            default:
                VideoDatingConfig videoDatingConfig = (VideoDatingConfig) this.target;
                int i = VideoDatingConfig.mode;
                WearingViewModel wearingViewModel = videoDatingConfig.stateHolder.getValue();
                RoomBackgroundDetailDialogParams dialogParams = videoDatingConfig.getDialogParams();
                String itemId = dialogParams != null ? dialogParams.getItemId() : null;
                RoomBackgroundDetailDialogParams dialogParams2 = videoDatingConfig.getDialogParams();
                Integer requireLevel = dialogParams2 != null ? dialogParams2.getRequireLevel() : null;
                // Needs both the item id and the required level. A missing dialogParams, or either
                // value null, leaves the click without effect.
                if (itemId != null && requireLevel != null) {
                    requireLevel.intValue();
                    kotlinx.coroutines.Job job = wearingViewModel.loadJob;
                    // A new job starts only when none exists or the previous one has completed, so
                    // taps during a running check launch nothing.
                    if (job == null || job.isCompleted()) {
                        // Launched in the view model's scope, so clearing that view model cancels
                        // the job.
                        wearingViewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(wearingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LevelCheckJob(itemId, requireLevel, wearingViewModel, null));
                    }
                }
                return;
        }
    }
}
