/*
 * Completion callback for the task built by JobRunner.scheduleResume. When that task finishes, it
 * checks that the runner is still running and that the executor produced an outcome. It feeds that
 * outcome to handleResult as a cancellable result, then posts any transition queued in
 * queuedResume and clears it.
 */
package app.job.runner;

import android.util.Pair;

import app.callbacks.Callback2;
import app.midelix.JobContext;
import app.task4.TaskExecutor;

import static app.util3.AppUtils.unscramble;

public final class ResumeRunnable implements Callback2 {

    private final JobRunner decision;
    private final TaskExecutor callback;
    private final JobContext context;

    public ResumeRunnable(final JobRunner decision, final TaskExecutor callback, final JobContext context) {
        this.decision = decision;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onComplete() {

        final JobRunner decision = this.decision;
        final TaskExecutor callback = this.callback;
        final JobContext context = this.context;

        // A runner that has stopped or completed ignores late task results.
        if (!decision.isRunning()) {
            // 不在执行状态下
            return;
        }

        // The outcome is read from the executor; null means the step produced nothing, and the
        // runner keeps its current state with no new task.
        final JobOutcome result = callback.result;
        if (result == null) {
            // 没有执行结果 ！！
            return;
        }

        // 执行结果处理
        decision.handleResult(context, result, true);

        // The queued transition is posted only after this result has been handled, so it is
        // applied on top of the new state; clearing it under the lock keeps it from being posted
        // twice.
        synchronized (JobRunner.lock) {
            if (decision.queuedResume != null) {
                decision.logger.log(unscramble("Uitfueuu td  pq gitt urAaeadonoedgdiptcrnmndeoa s"));
                final Pair<JobOutcome<?>, JobState> queuedResume = decision.queuedResume;
                decision.transitionTo(queuedResume.first, queuedResume.second);
                decision.queuedResume = null;
            }
        }
    }
}
