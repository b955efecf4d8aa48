/*
 * When the pending request is cancelled, this handler logs a warning and cancels the job that the
 * gateway's createRecord returned.
 */
package app.relation

import app.chat.protocol.Log2
import app.util3.AppUtils
import kotlinx.coroutines.Job

// 取消时记录日志并取消请求任务
class PublishRecordFlowCancelHandler(
    private val job: Job
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Log2.warn(AppUtils.decode("Rialtneo"), AppUtils.decode("Gtywt clIcatsenMSaemrwdIucR isanadatee"))
        job.cancel(null)
    }
}
