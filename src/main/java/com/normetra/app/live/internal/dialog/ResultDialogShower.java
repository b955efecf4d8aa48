/*
 * Shows a reward result dialog as one suspending step of a dialog queue. show wraps the caller's
 * continuation in a cancellable one and builds the dialog with the reward count and a skip action.
 * It then returns either a finished result or the suspended marker. The dismiss listener gets the
 * continuation and the cancellation handler gets the dialog, which ties the dialog to the waiting
 * coroutine.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.storage.ActivityUtils;
import app.ui.click.ViewHelper;
import com.normetra.app.live.R;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.DialogFactory;
import app.base.LayoutDirDialog;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import app.live.notify2.CountCmd;
import app.events4.EventReporter;

public final class ResultDialogShower implements DialogQueue.DialogShower {

    public static final ResultDialogShower INSTANCE = new ResultDialogShower();

    @Override
    public final Object show(FragmentActivity fragment, Object data, Continuation entry) {
        CountCmd model = (CountCmd) data;
        Continuation intercepted = IntrinsicsKt.intercepted(entry);
        CancellableContinuationImpl suspended = new CancellableContinuationImpl(intercepted, 1);
        // initCancellability runs before the continuation reaches any listener, as
        // suspendCancellableCoroutine does, so cancelling the caller reaches it.
        suspended.initCancellability();

        GuideDialogKt.pending = false;

        View rootView = fragment.getLayoutInflater().inflate(R.layout.p62, null);
        final LayoutDirDialog dialog = DialogFactory.createCenteredDialog(
            fragment, rootView, false, false, false, false, false, false, 0.0f, 508);

        dialog.setCanceledOnTouchOutside(true);

        TextView tvSkip = rootView.findViewById(R.id.jn2);
        TextView tvRewards = rootView.findViewById(R.id.jjw);

        // The text is the resource string, an unscrambled suffix and the count from the CountCmd,
        // joined with no separators.
        String rewardText = AppResources.getAppString(R.string.sgw) + AppUtils.unscramble(" x") + model.getNum();
        tvRewards.setText(rewardText);

        ViewHelper.setOnClickAction(tvSkip, new StartActivityClickAction(fragment, dialog));

        dialog.setOnDismissListener(new CloseLoggingDismissListener(suspended));
        suspended.invokeOnCancellation(new DismissOnErrorAction(dialog));

        // When isFragmentReady returns false the dialog is shown and the caller waits; when it
        // returns true the continuation is resumed with false at once, if still active.
        if (!ActivityUtils.isFragmentReady(fragment)) {
            EventReporter.reportCall(AppUtils.unscramble("show"));
            dialog.show();
        } else if (suspended.isActive()) {
            suspended.resumeWith(Boolean.FALSE);
        }

        // getResult gives the suspended marker while the dialog is pending, or the value already
        // resumed above, such as false.
        Object result = suspended.getResult();
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
