/*
 * Runs as a job that keeps working on the app's payload queue until the queue is empty. prepare
 * registers the job as a queue listener, initialize sets the webLink counter to 1, and each
 * execute passes the counter, context and queue to kg_2.sP. The returned pair's first value
 * decides whether the counter advances and its second value is the job outcome. isComplete checks
 * the queue size, and onEvent schedules the job again when an item is added.
 */
package app.session5

import adv.Hashing
import android.util.Pair
import app.core.AppContextHolder
import app.engine.DeviceInfoUtils
import eventqueue.QueueOp
import app.job.kind.JobKind
import app.job.params.JobParameters
import app.job.runner.JobOutcome
import app.job.runner.JobSpec
import app.job.runner.ResumeReason
import app.job3.JobConstants
import app.job3.JobContext
import app.job3.TaskJob
import app.logging.Logger
import app.payload.PayloadQueue
import app.payload.StateListener
import app.settings6.AppContext
import app.util3.AppUtils
import kotlin.jvm.internal.kg_2

public class PayloadQueueSessionJob(name: String, list: List<*>, spec: JobSpec, kind: JobKind, logger: Logger) : TaskJob(name, list, spec, kind, logger), StateListener {
    /**
     * Counter that starts at 1 after initialize and grows by one after each execute whose result
     * pair has true as its first value.
     */
    public var webLink: Int = 0

    override fun prepare(jobParameters: JobParameters): DeviceInfoUtils {
        val jobContext: JobContext = jobParameters as JobContext
        (jobContext.hostConfig as AppContext).getPayloadQueue().addListener(this)
        return DeviceInfoUtils()
    }

    override fun initialize(jobParameters: JobParameters) {
        val jobContext: JobContext = jobParameters as JobContext
        this.webLink = 1
    }

    override fun execute(jobParameters: JobParameters, resumeReason: ResumeReason): JobOutcome {
        val jobContext: JobContext = jobParameters as JobContext
        val i: Int = this.webLink
        val payloadQueue: PayloadQueue = (jobContext.hostConfig as AppContext).getPayloadQueue()
        val processDependencyJob: Pair<*, *> = kg_2.sP(queueKey, i, jobContext, payloadQueue)
        // Both pair values are cast directly: the first must be a Boolean and the second a
        // JobOutcome, or a ClassCastException is thrown.
        if (processDependencyJob.first as Boolean) {
            this.webLink++
        }
        return processDependencyJob.second as JobOutcome
    }

    override fun onComplete(jobParameters: JobParameters, any: Any?, success: Boolean) {
        val jobContext: JobContext = jobParameters as JobContext
        val voidArg: Void? = any as Void?
    }

    override fun isComplete(jobParameters: JobParameters): Boolean {
        val jobContext: JobContext = jobParameters as JobContext
        // The job counts as complete only when the payload queue holds no items.
        return (jobContext.hostConfig as AppContext).getPayloadQueue().size() == 0
    }

    override fun onEvent(queueOp: QueueOp) {
        // Only Add operations trigger schedule(); every other queue operation is ignored.
        if (queueOp === QueueOp.Add) {
            schedule()
        }
    }

    public companion object {
        public val SESSION_QUEUE_NAME: String = "JobPayloadQueueSessions"
        public val queueKey: Logger
            public get() {
                return field
            }

        init {
            val keys: List<String> = JobConstants.ALL_KEYS
            val logSource = AppContextHolder.current()
            // Created once when the companion is initialised, using the current app context and
            // this job's queue name.
            queueKey = Hashing.createLogger(logSource, logSource, AppUtils.unscramble("Tekracr"), "JobPayloadQueueSessions")
        }
    }
}
