/*
 * Ties a coroutine job and a ValueAnimator to a dialog's lifetime. Dismissing the dialog cancels
 * both and detaches every listener from the animator, so no later frame or end callback runs.
 */
package app.upload2;

import android.animation.ValueAnimator;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ValueAnimator animator;
    public final kotlinx.coroutines.Job job;

    public DialogDismissListener(kotlinx.coroutines.Job coroutineJob, ValueAnimator valueAnimator) {
        this.job = coroutineJob;
        this.animator = valueAnimator;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.job.cancel(null);
        this.animator.cancel();
        this.animator.removeAllUpdateListeners();
        this.animator.removeAllListeners();
    }
}
