/*
 * Drives a per-second round countdown. startCountdown stores the seconds, shows the first label at
 * once and launches a RoundCountdownJob in the view model scope. That job decrements
 * remainingSeconds and updates timeText, remainingFlow and finished. Starting again cancels any
 * active job first, and clearResources cancels the job and drops the reference to it.
 */
package app.gift.send;

import androidx.lifecycle.ViewModelKt;
import app.lifecycle2.BaseViewModel;
import app.livedata.BooleanValue;
import app.livedata.IntValue;
import app.livedata.StringValue;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.CountdownTimers;
import app.util3.Logger2;
import com.normetra.app.live.R;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

public final class PkRoundTimerViewModel extends BaseViewModel {

    public final StringValue timeText = new StringValue(null);
    public final BooleanValue finished = new BooleanValue(null);

    public final IntValue remainingFlow = new IntValue(null);
    public boolean enabled = true;

    /**
     * Read and decremented by RoundCountdownJob on each tick; set here before the job is launched.
     */
    public int remainingSeconds;
    public kotlinx.coroutines.Job countdownJob;
    public String label;

    public final void startCountdown(int remainingSeconds, boolean isLive, boolean isResumed) {
        Logger2.INSTANCE.debug(AppUtils.unscramble("PmeridorewKosoSgePecMooRrVls"), AppUtils.unscramble("sCdttun=nit oewomrta") + remainingSeconds + AppUtils.unscramble(" d=TseminiE") + isResumed);
        // A start of zero is ignored entirely, so a countdown that is already running keeps going.
        if (remainingSeconds == 0) {
            return;
        }
        Job job = this.countdownJob;
        if (job != null && job.isActive()) {
            kotlinx.coroutines.Job activeJob = this.countdownJob;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
        }

        this.remainingSeconds = remainingSeconds;
        // Seconds are converted to milliseconds for the formatter. isResumed chooses between the
        // two label resources, the same choice the job makes on every tick.
        String countdownText = CountdownTimers.formatDuration(remainingSeconds * 1000L);
        String formatted = isResumed ? AppResources.getString3(R.string.tol, countdownText) : AppResources.getString3(R.string.ton, countdownText);
        this.timeText.setValue(formatted);

        // Arguments are passed as owner, resumed, live, matching the job's constructor order.
        this.countdownJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoundCountdownJob(this, isResumed, isLive, null));
    }

    @Override
    public final void clearResources() {
        kotlinx.coroutines.Job job = this.countdownJob;
        if (job != null) {
            job.cancel(null);
        }
        this.countdownJob = null;
    }
}
