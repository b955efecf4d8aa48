/*
 * Logs a warning and cancels the held job whenever it is invoked, whatever cause it receives.
 */
package app.live.proto2

import app.chat.protocol.Log2
import app.util3.AppUtils
import kotlinx.coroutines.Job

internal class SyncCancelHandlerD(private val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Log2.warn(AppUtils.decode("LoevCeir"), AppUtils.decode("GvessceSraeLbwleeni t iaUacdde"))
        job.cancel()
    }
}
