/*
 * Runs a repeating check on the main-thread Handler with growing delays. scheduleCheck resets the
 * delay sequence and posts the check task. reschedule removes any pending post and posts it again
 * with the next delay, but only if the subclass's shouldSchedule returns true. The handler, delay
 * calculator and task are created lazily and shared by both methods.
 */
package app.backoff

import android.os.Handler
import app.feedback.Logger
import lifecycle.MainHandlerProvider

internal abstract class BackoffTimer(
    val tag: String,
    val intervalMs: Long,
    val retryFlags: Int
) {
    // 使用懒加载模式按需初始化对象
    private val handlerLazy: Lazy<Any> = lazy(HandlerProvider)
    /**
     * intervalMs is passed as the cap, so it bounds every delay rather than fixing the period.
     */
    private val delayStateLazy: Lazy<FibonacciDelay> = lazy { FibonacciDelay(intervalMs) }
    private val checkTaskLazy: Lazy<DelayedCheckTask> = lazy { DelayedCheckTask(this) }
    @Volatile
    var attempt = 0

    abstract fun shouldSchedule(): Boolean

    // 开始调度定时检查
    fun scheduleCheck() {
        // 重置延迟计算器，获取下一次延迟时间
        val currentSequence = delayStateLazy.value
        val initialSequence = currentSequence.initialSeq
        // A copy restores the seeds without aliasing initialSeq, which nextDelay would otherwise
        // overwrite in place.
        currentSequence.currentSeq = initialSequence.copyOf()
        val nextDelay = delayStateLazy.value.nextDelay()
        Logger.instance.d(tag, "post check: $nextDelay")
        // Removing first keeps at most one pending copy of the task queued.
        getHandler().removeCallbacks(checkTaskLazy.value)
        getHandler().postDelayed(checkTaskLazy.value, nextDelay)
    }

    // 重新调度定时检查
    fun reschedule() {
        Logger.instance.d(tag, "3863fc")
        getHandler().removeCallbacks(checkTaskLazy.value)
        // 需要时继续调度下一次检查
        if (shouldSchedule()) {
            getHandler().postDelayed(checkTaskLazy.value, delayStateLazy.value.nextDelay())
        }
    }

    fun getHandler(): Handler {
        return handlerLazy.value as Handler
    }

    // 斐波那契延迟计算器，使用Fibonacci数列计算递增的延迟时间
    internal class FibonacciDelay(private val maxDelayMs: Long) {
        val initialSeq = arrayOf<Long>(13, 21)
        var currentSeq = initialSeq.copyOf()

        /**
         * 计算下一次检查的延迟时间
         *
         * @return 下一次延迟时间（毫秒）
         */
        fun nextDelay(): Long {
            // With seeds 13 and 21 and a cap of 100, successive calls return 34, 55, 89, 100, 100;
            // with a cap below 34 every call returns the cap.
            val nextFibonacci = currentSeq[0] + currentSeq[1]
            // 将结果限制在最大值内
            val fibonacciResult = minOf(nextFibonacci, maxDelayMs)

            // 更新序列 - 将第二个元素移到第一个位置，将计算结果放到第二个位置
            currentSeq[0] = currentSeq[1]
            // The stored value is capped as well, so the sequence stays bounded.
            currentSeq[1] = fibonacciResult
            return fibonacciResult
        }
    }

    internal object HandlerProvider: () -> Any {
        override fun invoke() = MainHandlerProvider.mainHandler()
    }
}
