/*
 * Runs when the suspended request is cancelled: it logs a warning and then cancels the job that
 * createRecord returned.
 */
package app.relation

import app.chat.protocol.Log2
import app.util3.AppUtils
import kotlinx.coroutines.Job

// 取消时记录日志并取消请求任务
class PublishBatchFlowCancelHandler(
    private val job: Job
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Log2.warn(AppUtils.decode("Rialtneo"), AppUtils.decode("Gno etnsliwcdceaBn fadIe"))
        job.cancel(null)
    }
}
