/*
 * Keeps four configs in memory and in MigrationStore's mmkv: the resource, SSR, SSR history and
 * field configs. Each is read lazily on first get and replaced and persisted by its save method,
 * each pair under its own lock. Its remove method deletes the first project with the same id and
 * saves again. The resource and SSR configs also feed URL-keyed project indexes.
 * requestOfflineResource and syncAutoProjects consult these, with the field config, to choose
 * which sync or download task to launch.
 */
package app.offline

import app.imageload.AppUtils.stripTrailingSlash
import app.callback6.StringErrorCallback
import app.migrate.MigrationStore
import app.offline.sync.OfflineResourceSync
import app.offline.sync.ProjectTask
import app.offline.sync.ResourceSyncTask
import app.offline.sync.SsrConfigSync
import app.offline.sync.TaskLauncher
import app.offlinesync.OfflineLogFacade
import app.prefs2.JsonUtil
import com.normetra.lib.offline_resource.model.Project
import com.normetra.lib.offline_resource.model.ResourceConfig
import com.normetra.lib.offline_resource.model.SSRConfig
import com.normetra.lib.offline_resource.model.SSRProject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ResourceConfigManager {

    /**
     * Each stays null until its get method finds stored JSON or its save method runs.
     */
    internal var resourceConfig: ResourceConfig? = null
    internal var ssrConfig: SSRConfig? = null
    internal var ssrHistoryConfig: SSRConfig? = null
    internal var fieldConfig: ResourceConfig? = null

    /**
     * These locks are reentrant, so the remove methods can call the get and save methods that take
     * the same lock. configLock also covers rebuilding projectsByUrl, and ssrLock covers
     * ssrProjectsByUrl.
     */
    internal val configLock = ReentrantLock()
    internal val ssrLock = ReentrantLock()
    private val fieldLock = ReentrantLock()
    private val historyLock = ReentrantLock()

    /**
     * Keys are a project's web URL after stripTrailingSlash and its customId, so one project can
     * appear under two keys.
     */
    internal val projectsByUrl: ConcurrentHashMap<String, Project> = ConcurrentHashMap()

    /**
     * Keyed only by web URL after stripTrailingSlash; projects without web are left out.
     */
    internal val ssrProjectsByUrl: ConcurrentHashMap<String, SSRProject> = ConcurrentHashMap()

    /**
     * An empty index loads the config only if it isn't cached yet; a cached config with no
     * projects leaves the map empty.
     */
    fun getProjectsByUrl(): ConcurrentHashMap<String, Project> {
        if (projectsByUrl.isEmpty ()) {
            getResourceConfig()
        }
        return projectsByUrl
    }


    companion object {


        /**
         * Starts an SSR config sync only when the history config is absent or has no projects;
         * otherwise it just logs.
         */
        fun reportMissingSsr(manager: ResourceConfigManager) {
            OfflineLogFacade.instance.i("0ce4cd8", "101f3b08")
            if (manager.getSsrHistoryConfig()?.projects.isNullOrEmpty()) {
                TaskLauncher.launch(SsrConfigSync(false, null))
            } else {
                OfflineLogFacade.instance.w("0ce4cd8", "259729825d")
            }
        }


    }


    /**
     * Picks field-config projects whose extend.isAuto is 0. With none, a ResourceSyncTask runs and
     * gets the callback. Otherwise the callback completes at once, before any download, and
     * downloads happen only when needsDownload is true.
     */
    fun syncAutoProjects(needsDownload: Boolean, callback: StringErrorCallback?) {

        OfflineLogFacade.instance.i("0ce4cd8", "c6387f")
        val projects = getFieldConfig()?.projects?.filter {
            it.extend != null && it.extend?.isAuto == 0
        }?.toList()
        if (projects.isNullOrEmpty()) {
            TaskLauncher.launch(ResourceSyncTask(needsDownload, callback))
        } else {
            callback?.onComplete()
            if (!needsDownload) {
                OfflineLogFacade.instance.w("0ce4cd8", "64604b02f")
                return
            }
            projects.forEach {
                // Looks up by web URL first and falls back to customId when web is null or
                // unmatched; the result only tells the downloader whether a local copy exists.
                val localProject = it.extend?.web?.stripTrailingSlash()?.let { url -> getProjectsByUrl()[url] }
                    ?: it.extend?.customId?.let { id -> getProjectsByUrl()[id] }
                ProjectDownloader.requestDownload(it, localProject != null, 0)
            }
            OfflineLogFacade.instance.w("0ce4cd8", "6f182cc86")
        }
    }



    //***********项目相关******************************************************************************


    fun getResourceConfig(): ResourceConfig? {
        // Without stored JSON the field stays null, so the next call reads storage again. The
        // index is rebuilt here only on load, not on later reads.
        configLock.withLock {
            if (resourceConfig == null) {
                val json = MigrationStore.INSTANCE.mmkv.getString(
                    app.util3.AppUtils.unscramble("l_ucgrcfleooiranocs_e"),
                    null
                )
                resourceConfig = json?.let {
                    JsonUtil.gson.fromJson(it, ResourceConfig::class.java)
                }
                resourceConfig?.projects?.let { rebuildProjectIndex(it) }
            }
            return resourceConfig
        }
    }

    /**
     * Clears before filling, so the index mirrors the given list. Empty keys are skipped, and a
     * later project with the same key replaces an earlier one. Takes no lock itself; both callers
     * here hold configLock.
     */
    fun rebuildProjectIndex(list: List<Project>) {
        projectsByUrl.clear()
        list.forEach {
            it.extend?.web?.stripTrailingSlash()?.takeIf { p -> p.isNotEmpty() }?.let { p ->
                projectsByUrl[p] = it
            }
            it.extend?.customId?.takeIf { id -> id.isNotEmpty() }?.let { id ->
                projectsByUrl[id] = it
            }
        }
    }


    /**
     * Returns null when the config has no projects. In that case the index is cleared.
     */
    fun saveResourceConfig(config: ResourceConfig): Unit? {
        // The cached field is replaced before storage is written. An empty but non-null project
        // list still returns Unit and leaves an empty index.
        configLock.withLock {
            resourceConfig = config
            MigrationStore.INSTANCE.putValue(
                config,
                app.util3.AppUtils.unscramble("l_ucgrcfleooiranocs_e")
            )
            return resourceConfig?.projects?.let { rebuildProjectIndex(it) }
                ?: run { projectsByUrl.clear(); null }
        }
    }

    fun removeProject(project: Project) {
        configLock.withLock {
            // Edits the cached config's list in place, so the list must be mutable; the saved copy
            // and the index then follow it.
            val config = getResourceConfig() ?: return
            val projects = config.projects ?: return
            // Only the first project with a matching id is removed
            val iterator = projects.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == project.id) {
                    iterator.remove()
                    break
                }
            }
            saveResourceConfig(config)
        }
    }

    /**
     * Reads through ResourceManager.resourceStore rather than this instance; with repeated ids the
     * last match is returned.
     */
    fun findSsrProject(id: String): SSRProject? {
        return ResourceManager.resourceStore.getSsrConfig()?.projects?.findLast { it.id == id }
    }

    //***********SSR项目**********************************************************

    /**
     * SSR配置
     */
    fun getSsrConfig(): SSRConfig? {
        ssrLock.withLock {
            if (ssrConfig == null) {
                ssrConfig = MigrationStore.INSTANCE.mmkv.getString(
                    app.util3.AppUtils.unscramble("l_usooeeccorgrnr_sis_flca"),
                    null
                )?.let {
                    JsonUtil.gson.fromJson(it, SSRConfig::class.java)
                }

                // Rebuilt here only when the config is loaded; saveSsrConfig rebuilds it on a
                // save.
                ssrProjectsByUrl.clear()
                ssrConfig?.projects?.forEach { project ->
                    project.web?.let { url ->
                        ssrProjectsByUrl[url.stripTrailingSlash()] = project
                    }
                }
            }
            return ssrConfig
        }
    }


    fun saveSsrConfig(config: SSRConfig): ConcurrentHashMap<String, SSRProject> {
        ssrLock.withLock {
            ssrConfig = config
            MigrationStore.INSTANCE.putValue(
                config,
                app.util3.AppUtils.unscramble("l_usooeeccorgrnr_sis_flca")
            )

            ssrProjectsByUrl.clear()
            ssrConfig?.projects?.forEach { project ->
                project.web?.let { url ->
                    ssrProjectsByUrl[url.stripTrailingSlash()] = project
                }
            }
            // Returns the live index map, not a copy.
            return ssrProjectsByUrl
        }
    }

    fun removeSsrProject(project: SSRProject) {
        ssrLock.withLock {
            val config = getSsrConfig() ?: return
            val projects = config.projects ?: return
            val iterator = projects.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == project.id) {
                    iterator.remove()
                    break
                }
            }
            saveSsrConfig(config)
        }
    }

    //**********FIELD项目**********************************************************

    fun getFieldConfig(): ResourceConfig? {
        // Unlike the resource and SSR configs, the field config keeps no index; its callers here
        // scan the project list.
        fieldLock.withLock {
            if (fieldConfig == null) {
                fieldConfig = MigrationStore.INSTANCE.mmkv.getString(
                    app.util3.AppUtils.unscramble("pnncgglfieeaiddnonh__"),
                    null
                )?.let {
                    JsonUtil.gson.fromJson(it, ResourceConfig::class.java)
                }
            }
            return fieldConfig
        }
    }

    fun saveFieldConfig(config: ResourceConfig) {
        fieldLock.withLock {
            fieldConfig = config
            MigrationStore.INSTANCE.putValue(
                config,
                app.util3.AppUtils.unscramble("pnncgglfieeaiddnonh__")
            )
        }
    }


    fun removeFieldProject(project: Project) {
        fieldLock.withLock {
            val config = getFieldConfig() ?: return
            val projects = config.projects ?: return
            val iterator = projects.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == project.id) {
                    iterator.remove()
                    break
                }
            }
            saveFieldConfig(config)
        }
    }

    /**
     * Same lazy load as the field config, under its own lock.
     */
    fun getSsrHistoryConfig(): SSRConfig? {
        historyLock.withLock {
            if (ssrHistoryConfig == null) {
                ssrHistoryConfig = MigrationStore.INSTANCE.mmkv.getString(
                    app.util3.AppUtils.unscramble("pnnsoe_ecnargdng_his_fild"),
                    null
                )?.let {
                    JsonUtil.gson.fromJson(it, SSRConfig::class.java)
                }
            }
            return ssrHistoryConfig
        }
    }

    fun saveSsrHistory(ssrConfig: SSRConfig) {
        historyLock.withLock {
            ssrHistoryConfig = ssrConfig
            MigrationStore.INSTANCE.putValue(
                ssrConfig,
                app.util3.AppUtils.unscramble("pnnsoe_ecnargdng_his_fild")
            )
        }
    }

    fun removeSsrHistoryProject(project: SSRProject) {
        historyLock.withLock {
            val config = getSsrHistoryConfig() ?: return
            val projects = config.projects ?: return
            val iterator = projects.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == project.id) {
                    iterator.remove()
                    break
                }
            }
            saveSsrHistory(config)
        }
    }


    /**
     * 请求离线资源（带缓存和回调支持）
     */
    fun requestOfflineResource(
        url: String,
        cache: Boolean,
        interval: Long,
        callback: app.callback6.DownloadCallback?
    ) {

        // Registered under url before any decision is made; the list for a url is created on first
        // use.
        if (callback != null) {
            OfflineLogFacade.instance.i(
                "3f96694",
                "f73b4879ac$url"
            )
            ResourceManager.listenerRegistry
                .listeners
                .getOrPut(url) { mutableListOf() }.add(callback)
        }

        val local = getProjectsByUrl()[url]

        // Syncs when at least interval seconds have passed since the timestamp stored under a key
        // built from url. With interval 300 and a stamp 400000 ms old, 400000 >= 300000, so a sync
        // starts. A missing stamp reads as 0, so the elapsed time is the whole clock value.
        if (cache && System.currentTimeMillis() - MigrationStore.INSTANCE.getLong(
                String.format(
                    app.util3.AppUtils.unscramble("lrsnt%_tiet__aeiefsgus_qomc"), url
                ),
                0
            ) >= interval * 1000
        ) {
            // The second argument is true exactly when the index holds a project for url.
            if (local != null) {
                TaskLauncher.launch(
                    OfflineResourceSync(
                        url, true
                    )
                )
            } else {
                TaskLauncher.launch(
                    OfflineResourceSync(
                        url, false
                    )
                )
            }

        } else {
            // A matching field project takes priority: its ProjectTask is launched and the method
            // returns, skipping local completion.
            getFieldConfig()?.projects?.firstOrNull { project ->
                project.extend?.customId == url || project.extend?.web?.stripTrailingSlash() == url
            }?.let { project ->
                val needDownload = local != null
                TaskLauncher.launch(ProjectTask(project, true, needDownload))
                return
            }

            // With no field match, a known local project is completed through listenerRegistry; an
            // unknown url falls back to a sync with the flag false.
            if (local != null) {
                ResourceManager.listenerRegistry.completeProject(local)
            } else {
                TaskLauncher.launch(OfflineResourceSync(url,false))
            }
        }
    }


}
