/*
 * One click listener class serves several screens. The actionId fixed at construction picks which
 * branch onClick runs, and each branch casts the stored target to the type that branch expects.
 * Branches cover closing WaitingActivity, logging and opening a profile dialog for a
 * RecoVideoViewHolder, dismissing a Dialog or LayoutDirDialog, and starting MeFragment work in a
 * lifecycle coroutine.
 */
package app.ui.listeners;

import app.base.BaseActivity;
import app.base.LayoutDirDialog;
import app.dranotix.ProfileActionListener;
import app.dranotix.RecoVideoViewHolder;
import app.analytics2.EventBuilder;
import app.home.media.ui.waiting.WaitingActivity;
import app.live.feature.Bridge;
import app.live.feature.MeFragment;
import app.log.Reporter;
import app.util3.AppUtils;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;

import com.normetra.app.live.internal.dialog.ProfileDialogs;
import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity;

import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Only 0, 2, 3, 4 and 5 do anything; any other id, including 1,
     * makes the click a no-op.
     */
    public final int actionId;

    /**
     * Must match the type its actionId branch casts to, or the click throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // Id 0 closes the WaitingActivity that was passed as the target.
                BaseActivity activity = (WaitingActivity) target;
                int initialPosition = WaitingActivity.INITIAL_POSITION;
                activity.finish();
                return;
            case 2:
                // Id 2 first sends a tracking event, then opens the profile dialog for the uid of
                // the holder's current video.
                RecoVideoViewHolder holder = (RecoVideoViewHolder) target;
                String unscramble = AppUtils.unscramble("Vieod");
                RecoVideoEntity video = holder.video;
                // If the holder has no video, or the video has no uid, a fixed fallback string is
                // used as the uid.
                String uid = (video == null || (uid = video.getUid()) == null) ? AppUtils.unscramble("") : uid;
                EventBuilder tracker = new EventBuilder(AppUtils.unscramble("i_rioocrcxlpbne_kt"));
                tracker.putParam(AppUtils.unscramble("from"), unscramble);
                // The event is flushed before the dialog is shown, so it is logged even if showing
                // the dialog fails.
                Reporter.Logs.flush(tracker, false, 3);
                FragmentActivity fragment = holder.activity;
                // The ProfileActionListener gets the same source string and uid as the tracking
                // event, so later profile actions carry matching values.
                ProfileDialogs.show(fragment != null ? fragment : null, uid, new ProfileActionListener(unscramble, uid));
                return;
            case 3:
                ((Dialog) target).dismiss();
                return;
            case 4:
                ((LayoutDirDialog) target).dismiss();
                return;
            case 5:
                // Id 5 shows the fragment's loading dialog, if one exists, and then starts Bridge
                // on the main dispatcher.
                MeFragment fragment2 = (MeFragment) target;
                int defaultZero = MeFragment.DEFAULT_ZERO;
                Dialog loadingDialog = fragment2.getLoadingDialog();
                if (loadingDialog != null) loadingDialog.show();
                Lifecycle lifecycle = fragment2.getLifecycle();
                // The coroutine runs in the lifecycle's coroutine scope, so it is cancelled when
                // that lifecycle is destroyed. Bridge receives the fragment and the clicked view.
                CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(lifecycle), Dispatchers.getMain(), null, new Bridge(fragment2, view, null), 2);
                return;
        }
    }
}
