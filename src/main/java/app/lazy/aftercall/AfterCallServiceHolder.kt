package app.lazy.aftercall

import androidx.compose.foundation.lazy.layout.iu
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

/**
 * 模块服务延迟初始化持有者
 */
object AfterCallServiceHolder {

    @JvmField
    val lazyInstance = lazy {
        val appHolder = RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder
        val module = iu.eI(appHolder.getApplication(), AfterCallActionFollowData2::class.java) as AfterCallActionFollowData2
        module.afterCallService()
    }
}
