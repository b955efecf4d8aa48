/*
 * Syncs the store's auto projects using the enabled flag and reports missing SSR entries, but only
 * inside the target process.
 */
package app.offline

import app.offlinesync.OfflineLogFacade
import app.prefs2.ProcessNameUtil

/**
 * 启动时在目标进程中同步配置项目。
 *
 * @property manager 离线配置
 */
class StartupCheck(private val manager: OfflineConfig) {
    
    /**
     * 执行启动检查。
     */
    suspend fun run() {
        try {
            val processName = ProcessNameUtil.getProcessName(ResourceManager.getContext())
            val cfgPkg = ResourceManager.activeApp.locale
            // An empty locale falls back to the package name, which is the default process name.
            val targetPkg = if (cfgPkg.isEmpty()) ResourceManager.getContext().packageName else cfgPkg
            if (targetPkg != processName) return
            
            val store = ResourceManager.resourceStore
            store.syncAutoProjects(manager.enabled, null)
            ResourceConfigManager.reportMissingSsr(store)
        } catch (e: Exception) {
            // Any Exception, including an unset activeApp, is logged and swallowed.
            OfflineLogFacade.instance.e("a763cac", "ca8c0f17a2${e.message}", e)
        }
    }
}
