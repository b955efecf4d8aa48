/*
 * Provides a multi-process MMKV-backed store named after the application package plus a fixed
 * suffix, shared through a single companion instance. The package name comes from an application
 * context resolved lazily through RalraTia, so the first read of rootDir performs that lookup.
 */
package app.config11

import app.bridge4.AppHolder
import app.prefs2.MmkvStore
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia

/**
 * 多进程配置存储
 *
 * 继承自[MmkvStore]，以包名拼接固定后缀作为存储名，并启用多进程模式。
 */
class PackageConfigKeyProvider : MmkvStore() {
    companion object{
        /**
         * 单例实例
         */
        @JvmField
        val instance = PackageConfigKeyProvider()
        /**
         * Same RalraTia lookup. getRootDir throws IllegalStateException on first use if no
         * AppHolder is found.
         */
        private val contextLazy  by lazy {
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
            // Because a failed lazy caches nothing, each read of rootDir repeats the lookup and
            // throws again for as long as no AppHolder is registered.
            if (holder == null) {
                throw IllegalStateException("Niep dm el" + AppHolder::class.java + " riaetfenc")
            }
            holder.application
        }
    }

    /**
     * 存储名：包名加固定后缀
     */
    override val rootDir: String
        get() {
            // This getter rebuilds the string on every read, but the context is cached after the
            // first successful lookup, so the name stays the same for the life of the process.
            return contextLazy.packageName +
                AppUtils.unscramble("_dfmonk__umolccgvi")
        }

    /**
     * 启用多进程支持
     *
     * @return true 表示支持多进程操作
     */
    override val isMultiProcess: Boolean = true
}
