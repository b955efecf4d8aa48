/*
 * Drains the update queue held by the ChatClientConfig in the job context. reset sets the sequence
 * to 1. Each process call hands the derived key, the current sequence, the context and the queue
 * to kg_2.sP. It then increments the sequence when the pair's first element is true and returns
 * the second element as the outcome. onOpened subscribes the job to the same queue, so an Add
 * event calls notifyGroupChanged, and isEmpty is true when the queue size is zero.
 */
package app.job2

import adv.Hashing
import appcontext.AppContextHolder
import client.ChatClientConfig
import disposable.Disposable
import eventqueue.QueueOp
import app.job3.JobConstants
import app.job3.JobContext
import app.job3.TaskJob
import keys.QueueKey
import kotlin.jvm.internal.kg_2
import app.payload.PayloadQueue
import app.payload.StateListener
import app.job.runner.JobOutcome
import app.job.runner.ResumeReason
import app.callbacks.TaskPriority
import strategy.ResumeStrategy
import text.StringDecoder

/**
 * Job that drains the update payload queue, advancing its sequence
 * whenever a processing step reports progress.
 */
class JobPayloadQueueUpdates(
    jobName: String,
    dependencyGroups: List<String>,
    priority: TaskPriority,
    resumeStrategy: ResumeStrategy,
    queueKey: QueueKey,
) : TaskJob(jobName, dependencyGroups, priority, resumeStrategy, queueKey),
    StateListener {

    /**
     * Zero until reset sets it to 1; process raises it by one only when kg_2.sP reports true in
     * the first pair element.
     */
    @JvmField
    var sequence: Int = 0

    companion object {
        init {
            // Reading this forces JobConstants to be initialised before the fields below.
            val defaultGroups: List<String> = JobConstants.defaultGroups
        }

        @JvmField
        val QUEUE_NAME: String = "JobPayloadQueueUpdates"

        /**
         * Derived once at companion load from the app key source, passed twice, plus QUEUE_NAME;
         * shared by every instance of this job.
         */
        @JvmField
        val updateQueueKey: QueueKey = AppContextHolder.keySource().let {
            Hashing.deriveKey(it, it, StringDecoder.decode("Tekracr"), QUEUE_NAME)
        }
    }

    override fun reset(context: JobContext) {
        sequence = 1
    }

    override fun process(context: JobContext, resumeReason: ResumeReason): JobOutcome {
        // The cast assumes deviceConfig is a ChatClientConfig; any other type throws
        // ClassCastException here and in isEmpty and onOpened.
        val queue: PayloadQueue = (context.deviceConfig as ChatClientConfig).updateQueue()
        val result = kg_2.sP(updateQueueKey, sequence, context, queue)
        if (result.first) sequence++
        return result.second
    }

    override fun isEmpty(context: JobContext): Boolean =
        (context.deviceConfig as ChatClientConfig).updateQueue().size() == 0

    override fun onOpened(context: JobContext): Disposable {
        (context.deviceConfig as ChatClientConfig).updateQueue().addListener(this)
        return Disposable()
    }

    override fun onComplete(context: JobContext, result: Void?, canceled: Boolean) {
    }

    override fun onEvent(event: QueueOp?) {
        // Removals and other operations, and a null event, leave the group untouched; only
        // additions notify it.
        if (event != QueueOp.Add) return
        notifyGroupChanged()
    }
}
