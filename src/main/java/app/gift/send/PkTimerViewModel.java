/*
 * Holds the state that CountdownTickJob counts down: secondsLeft, the formatted timeText and the
 * finished flag. It also keeps the job handle that clearResources stops.
 */
package app.gift.send;

import app.lifecycle2.BaseViewModel;
import app.livedata.BooleanValue;
import app.livedata.StringValue;
import kotlinx.coroutines.Job;

public final class PkTimerViewModel extends BaseViewModel {

    public final StringValue timeText = new StringValue(null);
    public final BooleanValue finished = new BooleanValue(null);
    public int secondsLeft;
    public Job countdownJob;

    @Override
    public final void clearResources() {
        Job job = this.countdownJob;
        // The job is cancelled and nulled only while it is neither cancelled nor completed. A job
        // that has already ended stays referenced.
        if (job != null && !job.isCancelled()) {
            Job activeJob = this.countdownJob;
            if (activeJob != null && !activeJob.isCompleted()) {
                Job runningJob = this.countdownJob;
                if (runningJob != null) {
                    runningJob.cancel(null);
                }
                this.countdownJob = null;
            }
        }
    }
}
