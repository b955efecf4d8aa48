/*
 * Receives the Huawei install referrer client's connection callbacks for one ReferrerJob run and
 * turns them into that job's result. On a successful setup it reads the referrer under
 * ReferrerJob.LOCK, closes the connection and submits a completed result. Any other code, a
 * disconnect or a thrown error goes to ReferrerJob.reportStatus, which chooses between a delayed
 * retry and a final status.
 */
package app.referrer3;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;

import app.job.runner.JobResult;
import app.job3.JobContext;
import app.util3.AppUtils;

public final class ReferrerConnectionListener implements InstallReferrerStateListener {
    public final ReferrerJob job;
    public final JobContext ctx;

    public ReferrerConnectionListener(ReferrerJob job, JobContext ctx) {
        this.job = job;
        this.ctx = ctx;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        BaseMessage status;
        try {
            // Codes -1 through 3 map to named statuses; any other value, for example 7, becomes
            // OtherError.
            switch (responseCode) {
                case -1:
                    status = BaseMessage.ServiceDisconnected;
                    break;
                case 0:
                    status = BaseMessage.Ok;
                    break;
                case 1:
                    status = BaseMessage.ServiceUnavailable;
                    break;
                case 2:
                    status = BaseMessage.FeatureNotSupported;
                    break;
                case 3:
                    status = BaseMessage.DeveloperError;
                    break;
                default:
                    status = BaseMessage.OtherError;
                    break;
            }

            ReferrerJob.LOG.debug(AppUtils.unscramble("Rrl pi  uecsfehsen dtfeii insruatw ttreehts") + status);

            if (status == BaseMessage.Ok) {
                // The lock is shared with runStep and disconnect, so the client can't be replaced
                // or cleared while it is read here. A null client means disconnect already cleared
                // it.
                synchronized (ReferrerJob.LOCK) {
                    InstallReferrerClient client = this.job.client;
                    if (client == null) {
                        ReferrerJob.reportStatus(this.job, this.ctx, BaseMessage.MissingDependency);
                        return;
                    }
                    // If readReferrer gets null details or an exception, it returns a status-only
                    // state, and that state is still submitted as complete rather than retried.
                    ReferrerState state = ReferrerJob.readReferrer(this.job, client);
                    this.job.disconnect();
                    this.job.submitResult(JobResult.completeWith(state));
                }
            } else {
                ReferrerJob.reportStatus(this.job, this.ctx, status);
            }
        } catch (Throwable t) {
            ReferrerJob.LOG.debug(AppUtils.unscramble("Uerteeao f: denerbhra   terlr") + t.getMessage());
            ReferrerJob.reportStatus(this.job, this.ctx, BaseMessage.MissingDependency);
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        ReferrerJob.LOG.debug(AppUtils.unscramble("Rrl otecdne iceteinrenrfecds"));

        // A disconnect goes through reportStatus, so it may schedule a retry.
        ReferrerJob.reportStatus(this.job, this.ctx, BaseMessage.ServiceDisconnected);
    }
}
