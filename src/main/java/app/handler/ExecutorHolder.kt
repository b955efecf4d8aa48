/*
 * Provides one lazily created background pool for the app. Its size comes from poolSize, which
 * counts entries of a system directory matched by PatternFileFilter and falls back to
 * availableProcessors. The count is cached in DeviceInfo, so the file system is read only once.
 */
package app.handler

import app.feedback.PatternFileFilter
import app.prefs2.DeviceInfo
import app.util3.AppUtils
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ExecutorHolder {

    // 全局共用的后台线程池，首次使用时创建
    val executor = lazy {

        // Core size is half the maximum, but at least 2. For example, 8 CPUs give a maximum of 10
        // and a core of 5. When the 100-slot queue is full and every thread is busy, the oldest
        // queued task is silently dropped to admit the new one.
        ThreadPoolExecutor(
            Math.max(poolSize / 2, 2),
            poolSize, // 最大线程数：CPU核心数+2，至少为5
            30L, TimeUnit.SECONDS,
            ArrayBlockingQueue<Runnable>(100),
            NamedThreadFactory(),
            ThreadPoolExecutor.DiscardOldestPolicy()
        ).apply {

            // Core threads also end after 30 idle seconds, so an unused pool keeps no threads.
            allowCoreThreadTimeOut(true)
        }

    }

    class NamedThreadFactory : ThreadFactory {
        private val group: ThreadGroup
        private val threadNumber = AtomicInteger(1)
        private val namePrefix: String

        init {
            val s = System.getSecurityManager()
            group = if (s != null) s.threadGroup else Thread.currentThread().threadGroup
                ?: throw NullPointerException(AppUtils.unscramble("nctctnleageoloa up.TGl t-ylrpn lahueojaao db . v tnnnnausr"))
            // poolNumber is shared by all factories, so each new factory gets a distinct prefix
            // number, starting at 1.
            namePrefix = "${AppUtils.unscramble("cnlo-pmm-ooo")}${poolNumber.getAndIncrement()}${AppUtils.unscramble("-arhe-td")}"
        }

        override fun newThread(r: Runnable): Thread {
            val t = Thread(group, r, "$namePrefix${threadNumber.getAndIncrement()}", 0)
            // New threads inherit daemon status and priority from the creating thread; these lines
            // reset them.
            if (t.isDaemon) t.isDaemon = false
            if (t.priority != Thread.NORM_PRIORITY) t.priority = Thread.NORM_PRIORITY
            return t
        }

        companion object {
            private val poolNumber = AtomicInteger(1)
        }
    }

    val poolSize: Int = run {
        if (!DeviceInfo.initialized) {
            try {
                val files = File(AppUtils.unscramble("/descyiyp///etsssmsce/vu")).listFiles(PatternFileFilter())
                DeviceInfo.counter = files?.size ?: 1
            } catch (e: Throwable) {
                // 读取失败时保留原值
            }
            if (DeviceInfo.counter <= 1) {
                DeviceInfo.counter = Runtime.getRuntime().availableProcessors()
            }
            DeviceInfo.initialized = true
        }
        // For example, a count of 2 gives max(4, 5) = 5, and a count of 8 gives 10.
        Math.max(DeviceInfo.counter + 2, 5)
    }

}
