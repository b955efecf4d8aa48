/*
 * Worker job for the clicks queue. prepare registers the job as a listener on that queue, and each
 * Add operation calls requestRun. run hands the logger, the current attempt number, the context
 * and the queue to kg_2.sP and uses the returned pair. The first element decides whether runCount
 * grows, and the second is returned as the outcome. isSatisfied reports true only while the clicks
 * queue is empty.
 */
package app.job.clicks

import adv.LoggerFactory
import app.callbacks.TaskPriority
import app.context.AppContextHolder
import app.engine.TaskResult
import eventqueue.QueueOp
import app.job.runner.JobOutcome
import app.job.runner.JobSpec
import app.job.runner.ResumeReason
import app.job3.JobContext
import app.job3.TaskJob
import app.jobbase.JobContextBase
import app.log.Logger
import app.payload.StateListener
import app.settings6.AppContext
import app.util3.AppUtils
import kotlin.jvm.internal.kg_2

// ============================================================================
//  Purpose: Worker Job to Processes Queued Click Events
// ============================================================================

class PayloadQueueClicksJob(
    jobId: String,
    tags: List<String>,
    settings: JobSpec,
    schedule: TaskPriority,
    logger: Logger
) : TaskJob(jobId, tags, settings, schedule, logger), StateListener {

    /** Attempt counter handed to each queue run */
    var runCount = 0

    /**
     * Holds the tag and the logger created once for every instance of this job.
     */
    companion object {
        /** Job identifier, also used as the logger name */
        const val JOB_TAG = "JobPayloadQueueClicks"
        @JvmField
        val LOGGER: Logger = AppContextHolder.builder().let { builder ->
            LoggerFactory.getLogger(builder, builder, AppUtils.unscramble("Tekracr"), JOB_TAG)
        }
    }

    //  цикл жизни

    override fun isSatisfied(context: JobContextBase): Boolean {
        // Satisfied exactly when the clicks queue holds zero entries.
        return ((context as JobContext).hostConfig as AppContext).clicksQueue().size() == 0
    }

    /**
     * Registers this job with the clicks queue so that later queue changes reach onQueueChanged.
     */
    override fun prepare(context: JobContextBase): TaskResult {
        ((context as JobContext).hostConfig as AppContext).clicksQueue().addListener(this)
        return TaskResult()
    }

    override fun onStart(context: JobContextBase) {
        // Attempt numbering restarts at 1 on every start.
        runCount = 1
    }

    override fun run(context: JobContextBase, resume: ResumeReason): JobOutcome {
        val jobContext = context as JobContext
        val attempt = runCount
        val queue = (jobContext.hostConfig as AppContext).clicksQueue()
        val pair = kg_2.sP(LOGGER, attempt, jobContext, queue)
        // runCount grows only when the first element of the pair is true, so the next run passes
        // the next attempt number.
        if (pair.first as Boolean) runCount++
        return pair.second as JobOutcome
    }

    /**
     * Nothing is done on completion or cancellation.
     */
    override fun onComplete(context: JobContextBase, resultSource: Any?, cancelled: Boolean) {
    }

    override fun onQueueChanged(op: QueueOp) {
        // Only additions trigger a run. Any other queue operation is ignored.
        if (op != QueueOp.Add) return
        requestRun()
    }
}
