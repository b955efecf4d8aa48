package app.connection

import kotlinx.coroutines.Job

/** Callback that cancels the [job] when invoked. */
class CancelOnFailure(
    private val job: Job
) : (Throwable?) -> Unit {

    /** Cancels [job] and ignores [p1]. */
    override fun invoke(p1: Throwable?) {
        // The failure cause is ignored, and the job is cancelled without one.
        job.cancel(null)
    }


}
