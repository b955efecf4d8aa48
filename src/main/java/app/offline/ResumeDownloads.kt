/*
 * Clears the paused flag and restarts queued tasks up to a limit. It then asks ProjectDownloader
 * to download each project in the stored resource config that has a pendingIds entry. Finally it
 * clears pendingIds.
 */
package app.offline

import app.imageload.AppUtils.stripTrailingSlash
import app.util3.AppUtils
import app.download.info.TaskScheduler
import app.download3.TaskQueue
import app.downloader.core.DownloadConfig
import app.offlinesync.OfflineLogFacade
import app.prefs2.JsonUtil
import com.normetra.lib.offline_resource.model.ResourceConfig

/**
 * 恢复下载。
 */
class ResumeDownloads {
    
    /**
     * 执行恢复下载。
     */
    suspend fun run() {
        OfflineLogFacade.instance.w("a763cac", "2d92885d")
        
        ResourceManager.paused = false
        
        TaskScheduler.checkInitialized()
        
        app.device.AppUtils.logInfo(AppUtils.unscramble("DonsAnatld ogtMlralerwa"))
        
        // 在并发上限内恢复未运行的任务
        var freeCount = DownloadConfig.maxRetries - TaskQueue.countActive()
        // The number of free slots is DownloadConfig.maxRetries minus the active count: with 3 and
        // 1, the first two inactive tasks start.
        synchronized(TaskQueue.lock) {
            TaskQueue.pendingTasks.forEach { taskInfo ->
                if (freeCount > 0 && !TaskQueue.isActiveStatus(taskInfo.status)) {
                    TaskQueue.handlers[taskInfo.taskId]?.start()
                    freeCount--
                } else if (taskInfo.status != "START" && taskInfo.status != "PENDING") {
                    // 其余未开始也未等待的任务
                    TaskQueue.handlers[taskInfo.taskId]?.pause()
                }
            }
        }
        
        // 从配置检索待下载项目
        val MigrationStore = app.migrate.MigrationStore.INSTANCE
        // The config comes from MMKV as JSON and is parsed with Gson; with no stored value,
        // nothing is requested.
        val configJson = MigrationStore.mmkv.getString(AppUtils.unscramble("pnncgglfieeaiddnonh__"), null)
        val config = if (configJson != null) {
            JsonUtil.gson.fromJson(configJson, ResourceConfig::class.java)
        } else null
        
        config?.projects?.filter {
            // Only projects whose pendingIds entry is non-empty are downloaded.
            ResourceManager.pendingIds[it.id]?.isNotEmpty() == true
        }?.forEach { project ->
            val projectStore = ResourceManager.resourceStore
            val projectMap = projectStore.getProjectsByUrl()
            val webKey = project.extend?.web?.stripTrailingSlash()
            // The flag passed on tells whether the store already knows the project, looked up
            // first by web URL and then by custom id.
            val existingProject = webKey?.let { projectMap[it] }
                ?: project.extend?.customId?.let { projectMap[it] }
            
            // pendingIds is cleared afterwards, including entries for ids the config did not
            // contain.
            ProjectDownloader.requestDownload(
                project,
                existingProject != null,
                2
            )
        }
        
        // 清理挂起条目
        ResourceManager.pendingIds.clear()
    }
}
