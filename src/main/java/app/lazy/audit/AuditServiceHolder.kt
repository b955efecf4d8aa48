/*
 * Builds one AuditApi on the first getInstance call or lazyInstance read, going from the located
 * AppHolder's application to the AuditScene entry point, and then reuses it.
 */
package app.lazy.audit

import app.inject.EntryPoints
import app.bridge4.AppHolder
import com.normetra.lib.ralratia.RalraTia

object AuditServiceHolder {
    @JvmStatic
    fun getInstance(): AuditApi {
        return lazyInstance.value
    }

    @JvmField
    val lazyInstance: Lazy<AuditApi> = lazy {
        val appHolder = RalraTia.ServiceLocator.getService(AppHolder::class.java) as AppHolder
        val application = appHolder.getApplication()
        val auditScene = EntryPoints.get(application, AuditScene::class.java) as AuditScene
        auditScene.auditApi()
    }
}
