/*
 * Decides whether the running process is the app's main process by comparing the application's
 * package name with the current process name, and caches the answer on the shared companion
 * instance. The application context comes from an AppHolder resolved lazily through RalraTia. The
 * same context also feeds a lazily built Uri that wraps fixed pieces around the package name. The
 * first check performs that lookup and throws IllegalStateException when no holder is registered.
 */
package app.config11

import android.net.Uri
import app.bridge4.AppHolder
import app.prefs2.ProcessNameUtil
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia

/**
 * 主进程检测工具
 *
 * 通过比较应用包名与当前进程名来判断是否为主进程，
 * 并将结果缓存以避免重复检测开销。
 *
 * 同时提供延迟初始化的 Context 和 [Uri]。
 */
class MainProcessChecker {
    companion object{
        @JvmField
        val instance = MainProcessChecker()
        /**
         * Kotlin's default lazy is synchronized, so concurrent first readers share one lookup; if
         * the initializer throws, nothing is cached and the next read retries.
         */
        private val contextLazy by lazy {
            val key = AppUtils.unscramble("__taaifp_tn_eojdlpu")
            var holder: AppHolder? = null
            // 通过 RalraTia 查找服务实现，缓存未命中时按注册类创建并写入缓存
            try {
                val ralraTia = RalraTia.getInstance()
                var found = ralraTia.softRouterInstanceMap?.get(AppHolder::class.java, key) as? AppHolder
                if (found == null) {
                    val serviceClass = ralraTia.routersMap.get(AppHolder::class.java, key) as Class<*>?
                    found = serviceClass?.newInstance() as? AppHolder
                    if (found != null) {
                        ralraTia.softRouterInstanceMap?.put(AppHolder::class.java, key, found)
                    }
                }
                holder = found
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (holder == null) {
                throw IllegalStateException("Niep dm el" + AppHolder::class.java + " riaetfenc")
            }
            holder.application
        }

        /**
         * 延迟初始化的 Uri，由包名与固定片段拼接而成
         */
        @JvmField
        val uriLazy = lazy {
            // Reading contextLazy runs the RalraTia lookup. It throws IllegalStateException if no
            // AppHolder is found.
            val context = contextLazy
            val suffix = AppUtils.unscramble("f_thepctuaed")
            Uri.parse(AppUtils.unscramble("cno:ett/n/") + context.packageName + AppUtils.unscramble(".iv/gdnifroreoPC")+suffix)
        }
    }


    /**
     * 缓存的主进程检测结果
     * 首次检测后写入，后续访问直接返回缓存值
     */
    var mainProcess = false

    /**
     * 缓存有效标志
     * true 表示已完成检测且结果已缓存
     */
    @Volatile
    var checked = false

    /**
     * 判断当前进程是否为主进程
     *
     * 通过比较应用包名与[ProcessNameUtil.getProcessName]返回的进程名，
     * 若两者相等则为主进程。结果会被缓存以避免重复检测。
     *
     * @return true 表示当前进程为主进程，false 表示为子进程
     */
    fun isMainProcess(): Boolean {
        if (!checked) {
            // The lookup is read before taking the lock, so a slow or throwing lookup never runs
            // under synchronized; a failure leaves checked false.
            val context = contextLazy
            synchronized(this) {
                if (!checked) {
                    mainProcess = context.packageName ==
                        ProcessNameUtil.getProcessName(context)
                    // checked is volatile and written after mainProcess, so a thread that sees
                    // true also sees the stored result without locking.
                    checked = true
                }
            }
        }
        return mainProcess
    }
}
