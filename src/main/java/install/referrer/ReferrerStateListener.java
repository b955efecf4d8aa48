/*
 * Receives the install referrer client's callbacks for one job and turns each into a resume of
 * that job. A successful setup reads the referrer under the job's LOCK and completes the job. Any
 * other response code, a disconnect or an error goes through InstallReferrerJob.finish, which may
 * schedule a retry.
 */
package install.referrer;

import app.job.runner.JobResult;
import app.job3.JobContext;

import app.util3.AppUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final InstallReferrerJob job;
    /**
     * The same JobContext passed to runStep; finish needs it to read the poll config.
     */
    public final JobContext settings;

    public ReferrerStateListener(final InstallReferrerJob job, final JobContext jobSettings) {
        this.job = job;
        this.settings = jobSettings;
    }

    @Override
    public final void onInstallReferrerSetupFinished(final int responseCode) {
        try {
            final BaseMessage status;
            // Codes -1 through 4 map to named statuses, and any other value becomes OtherError.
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
                case 4:
                    status = BaseMessage.PermissionError;
                    break;
                default:
                    status = BaseMessage.OtherError;
                    break;
            }
            InstallReferrerJob.LOG.info(AppUtils.unscramble("Rrl pi  uecsfehsen dtfeii insruatw ttreehts") + status);
            if (status == BaseMessage.Ok) {
                // Holding LOCK while reading, disconnecting and resuming keeps a concurrent
                // disconnectClient from ending the connection in between. Because the lock is
                // reentrant, the nested disconnectClient call proceeds.
                synchronized (InstallReferrerJob.LOCK) {
                    final InstallReferrerClient client = this.job.referrerClient;
                    // A null client means the connection was already ended, for example by the
                    // timeout branch in runStep. This callback is then treated as
                    // MissingDependency.
                    if (client == null) {
                        InstallReferrerJob.finish(this.job, this.settings, BaseMessage.MissingDependency);
                        return;
                    }
                    final ReferrerInfo bundle = InstallReferrerJob.readReferrer(this.job, client);
                    this.job.disconnectClient();
                    this.job.resumeAsync(JobResult.completeWith(bundle));
                }
            } else {
                InstallReferrerJob.finish(this.job, this.settings, status);
            }
        } catch (Throwable e) {
            InstallReferrerJob.LOG.info(AppUtils.unscramble("Uerteeao f: denerbhra   terlr") + e.getMessage());
            InstallReferrerJob.finish(this.job, this.settings, BaseMessage.MissingDependency);
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // Handled like a failed setup. ServiceDisconnected counts as supported, so finish retries
        // while attempts remain.
        InstallReferrerJob.LOG.info(AppUtils.unscramble("Rrl otecdne iceteinrenrfecds"));
        InstallReferrerJob.finish(this.job, this.settings, BaseMessage.ServiceDisconnected);
    }
}
