/*
 * Resolves the after-call service once, on first read: it finds the application through the
 * located AppHolder, asks its AfterCallActionFollowData2 entry point, and caches the result.
 */
package app.lazy.aftercall

import app.inject.EntryPoints
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

/**
 * 模块服务延迟初始化持有者
 */
object AfterCallServiceHolder {

    @JvmField
    val lazyInstance = lazy {
        val appHolder = RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder
        val module = EntryPoints.get(appHolder.getApplication(), AfterCallActionFollowData2::class.java) as AfterCallActionFollowData2
        module.afterCallService()
    }
}
