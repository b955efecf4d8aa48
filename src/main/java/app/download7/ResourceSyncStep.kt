/*
 * Records a downloaded project in the shared resource config and deletes files it no longer needs,
 * as one ResourceFlow step. After logging and tracking the sync, it holds the store's configLock
 * while it swaps the project into the config list by id and saves. Still under the lock, it
 * deletes the replaced package unless another entry shares its type and fullMD5, then resets
 * migration info or removes leftover download files. Last, it releases the lock and calls
 * flow.proceed().
 */
package app.download7

import app.migrate.MigrationStore
import app.offline.ResourceManager
import app.offlinesync.OfflineLogFacade
import app.device.AppUtils as ResourcePaths
import app.support.deleteFile
import app.support.CommonHelpers
import app.text.Scrambler.unscramble
import app.imageload.AppUtils
import com.normetra.lib.offline_resource.flow.ResourceFlow
import com.normetra.lib.offline_resource.model.MigrateInfo
import com.normetra.lib.offline_resource.model.Project
import com.normetra.lib.offline_resource.model.ResourceConfig
import com.normetra.lib.offline_resource.model.isMainPackage
import java.util.LinkedHashMap

/**
 * 同步本地资源
 */
class ResourceSyncStep(private val flow: ResourceFlow) : ResourceFlow.Step {

    override suspend fun execute() {
        val project = flow.project
        val id = project.id ?: unscramble("")
        // 增量包地址
        val diffUrl = project.diffUrl
        // A null or empty diffUrl both mean a full package, and any non-empty value selects the
        // diff path.
        val isDiff = !(diffUrl == null || diffUrl.isEmpty())
        // 下载地址
        val url = (if (isDiff) project.diffUrl else project.fullUrl) ?: unscramble("")
        // 全量包加密包密码
        val decryptPwd = project.decryptPwd
        // This is checked only when isDiff is false, to decide whether the temporary file built
        // from fullMD5 is deleted at the end.
        val hasDecryptPwd = !(decryptPwd == null || decryptPwd.isEmpty())
        OfflineLogFacade.i("1faf043158", "6d2d01b" + id)
        // The event is sent before the config update, so it fires even if that update later
        // throws.
        CommonHelpers.trackEventBlock(unscramble("fsen_le_osrddlcrol_artuuweo")) { bundle ->
            bundle.put(unscramble("tda_ig"), id)
            bundle.put(
                unscramble("page"),
                url
            )
            bundle.put(
                unscramble("pfgmoa_re"),
                if (isDiff) unscramble("pacht") else unscramble("full")
            )
            bundle.put(
                unscramble("type"),
                AppUtils.getMediaFormatName(project.type)
            )
            bundle.put(unscramble("e_rorocerd"), unscramble("0"))
        }
        // 更新资源配置文件
        val resourceStore = ResourceManager.resourceStore
        val lock = resourceStore.configLock
        // lock() is called before try, so the finally block unlocks only a lock that is actually
        // held.
        lock.lock()
        try {
            var oldProject: Project? = null
            val resourceConfig = resourceStore.getResourceConfig()
            // With no config or a null project list, the else branch saves a fresh config holding
            // only this project, skipping all cleanup and the migration reset.
            if (resourceConfig?.projects != null){
                val projects = resourceConfig.projects
                if (projects != null){
                    val iterator = projects.iterator()
                    while (iterator.hasNext()){
                        val next = iterator.next()
                        // Only the first entry with a matching id is removed, so later duplicates
                        // stay, and the new project is appended at the end rather than at the old
                        // position.
                        if (next.id == id){
                            oldProject = next
                            iterator.remove()
                            break
                        }
                    }
                    projects.add(project)
                    // The config is saved before any deletion, so if a later step throws, the
                    // stored config already holds the new project.
                    resourceStore.saveResourceConfig(resourceConfig)
                    OfflineLogFacade.w("1faf043158", "2dbad63c7ca")
                    if (oldProject != null){
                        // This runs after the new project was added, so if the new project has the
                        // old one's type and fullMD5, the shared files are kept.
                        val repeat = resourceConfig.projects?.any {
                            it.type == oldProject.type && it.fullMD5 == oldProject.fullMD5
                        } ?: false
                        if (!repeat){
                            // 不是重复包，删除旧的包
                            val filePath = ResourcePaths.getFilePath(
                                oldProject.type,
                                oldProject.fullMD5 ?: unscramble("")
                            )
                            // Three paths are removed for the old package: the bare path, the path
                            // plus a fixed suffix, and the path plus its fullUrl extension, or
                            // nothing when fullUrl is null.
                            deleteFile(filePath)
                            deleteFile(filePath + unscramble(".zip"))
                            deleteFile(
                                filePath + (oldProject.fullUrl?.let { AppUtils.getUrlExtension(it) } ?: unscramble(""))
                            )
                            OfflineLogFacade.i("1faf043158", "8f40a9ba3a" + filePath)
                        }
                    }
                    // 重置模板的迁移信息
                    if (project.type in 6..7 && project.isMainPackage()){
                        project.extend?.customId?.let { key ->
                            MigrationStore.INSTANCE.saveMigrateInfo(key, MigrateInfo(LinkedHashMap()))
                        }
                    }
                    // A diff sync deletes the file at the diffMD5 path, while a full sync deletes
                    // the temporary file only when a decrypt password exists.
                    if (isDiff){
                        val filePath =
                            ResourcePaths.getFilePath(project.type, project.diffMD5 ?: unscramble(""))
                        deleteFile(filePath)
                        OfflineLogFacade.i("1faf043158", "db3b1a3902" + filePath)
                    }else if (hasDecryptPwd){
                        val filePath =
                            ResourcePaths.getFilePath(project.type, project.fullMD5 ?: unscramble("")) + unscramble("_tmp")
                        val suffix = project.fullUrl?.let { AppUtils.getUrlExtension(it) }
                            ?: unscramble("")
                        deleteFile(filePath + suffix)
                        OfflineLogFacade.i("1faf043158", "51af315a0" + filePath)
                    }
                }
            }else{
                OfflineLogFacade.w("1faf043158", "b7a6f")
                resourceStore.saveResourceConfig(ResourceConfig(projects = mutableListOf(project)))
            }
        }finally {
            lock.unlock()
        }
        // This runs only after the lock is released and only if nothing above threw, so the next
        // step sees the saved config.
        flow.proceed()
    }
}
