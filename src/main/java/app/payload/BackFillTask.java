/*
 * An IoJob subtype named JobConstants.TASK_NAME, with a logger built under that name. Construction
 * is passed straight to IoJob, and the class adds no behaviour of its own.
 */
package app.payload;

import app.core.AppContextHolder;
import app.job3.IoJob;
import app.job3.JobConstants;
import app.logfactory.LoggerFactory;
import app.logging.LogOutput;
import app.logging.Logger;
import app.util3.AppUtils;

import java.util.List;

public final class BackFillTask extends IoJob {
    public static final String JOB_NAME = JobConstants.TASK_NAME;
    public static final Logger LOG;

    static {
        LogOutput output = AppContextHolder.logOutput();
        LOG = LoggerFactory.create(output, output, AppUtils.unscramble("Tekracr"), JOB_NAME);
    }

    public BackFillTask(String jobName, List errors,
                        Logger activityHost) {
        super(jobName, errors, activityHost);
    }
}
