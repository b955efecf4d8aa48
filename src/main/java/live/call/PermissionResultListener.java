/*
 * Result callback that closes the calling screen in both cases. On success it launches
 * DelayedFinishAction in the activity's lifecycle scope, so the finish comes 300 ms later; on
 * failure it shows a long toast and finishes at once.
 */
package live.call;

import app.call.flow.GroupMemberInfo;
import ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call.CallingActivity;
import app.util3.ToastUtils;

import com.normetra.app.live.R;

import kotlinx.coroutines.BuildersKt;

public final class PermissionResultListener implements GroupMemberInfo {
    public final CallingActivity activity;

    public PermissionResultListener(CallingActivity callingActivity) {
        this.activity = callingActivity;
    }

    @Override
    public final void onResult(boolean ok) {
        CallingActivity activity = this.activity;
        if (ok) {
            BuildersKt.launch(app.lifecycle.LifecycleScopes.lifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedFinishAction(activity, null));
        } else {
            ToastUtils.showLong(R.string.nn3);
            activity.finish();
        }
    }
}
