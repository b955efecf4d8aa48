/*
 * Keeps download callbacks under string keys and sends events to them, plus static helpers that
 * turn a URL into cached-resource info and a request URL into a relative path. notifyProject sends
 * one event to the callbacks under a project's custom id and under its web URL with the trailing
 * slash stripped. completeProject and notifyListeners then drop those keys. A callback that throws
 * is logged and ends the pass for that key.
 */
package app.offline

import app.imageload.AppUtils.stripTrailingSlash
import android.net.Uri
import app.util3.AppUtils
import app.callback6.DownloadCallback
import app.offlinesync.OfflineLogFacade
import com.normetra.lib.offline_resource.model.CacheStatus
import com.normetra.lib.offline_resource.model.Project
import com.normetra.lib.offline_resource.model.ResourceInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * 管理下载监听器。
 */
class ListenerRegistry {
    
    /**
     * Keys are custom ids or web URLs with the trailing slash stripped, matching what
     * notifyProject looks up.
     */
    internal val listeners = ConcurrentHashMap<String, MutableList<DownloadCallback>>()
    
    companion object {
        /**
         * 构建资源信息。
         *
         * @param url URL
         * @param path 路径
         */
        @JvmStatic
        fun buildResourceInfo(url: String, path: String): ResourceInfo? {
            // The store's projects-by-URL map is checked first; a hit describes the file at path
            // under that project's directory.
            val suffix = path
            val store = ResourceManager.resourceStore
            val map = store.getProjectsByUrl()
            val project = map[url]
            if (project != null) {
                // A non-empty path gets the same leading prefix that normalizePath ensures, so it
                // joins the base directory cleanly.
                val normalized = if (suffix.isNotEmpty() && !suffix.startsWith(AppUtils.unscramble("/"))) {
                    AppUtils.unscramble("/") + suffix
                } else {
                    suffix
                }
                val base = app.device.AppUtils.getFilePath(project.type, project.fullMD5 ?: AppUtils.unscramble(""))
                val dir = base + normalized
                // Cache status comes only from whether that exact file exists.
                val exists = app.support.Analytics.exists(dir)
                return ResourceInfo(
                    id = project.id ?: AppUtils.unscramble(""), 
                    uTimes = project.uTime, 
                    md5 = project.fullMD5 ?: AppUtils.unscramble(""),
                    url = project.fullUrl ?: AppUtils.unscramble(""), 
                    cacheStatus = if (exists) CacheStatus.CACHED else CacheStatus.NO_CACHE, 
                    type = project.type,
                    filePath = dir,
                    isRedirect = project.extend?.isRedirect ?: 0,
                    subtype = project.subType
                )
            }
            
            // Fallback: a field-config project whose extend.customId equals the URL gives
            // PENDING_CACHE info with an empty file path; path is ignored here.
            val config = store.getFieldConfig()
            config?.projects?.forEach { each ->
                val extendInfo = each.extend
                if (extendInfo?.customId == url) {
                    return ResourceInfo(
                        id = each.id ?: AppUtils.unscramble(""), 
                        uTimes = each.uTime, 
                        md5 = each.fullMD5 ?: AppUtils.unscramble(""),
                        url = each.fullUrl ?: AppUtils.unscramble(""), 
                        cacheStatus = CacheStatus.PENDING_CACHE, 
                        type = each.type,
                        filePath = AppUtils.unscramble(""),
                        isRedirect = each.extend?.isRedirect ?: 0,
                        subtype = each.subType
                    )
                }
            }
            
            return null
        }
        
        /**
         * 规范化路径。
         *
         * @param kindId 项目类型
         * @param webUrl 基础 URL
         * @param rawUrl 原始 URL
         */
        @JvmStatic
        fun normalizePath(kindId: Int, webUrl: String, rawUrl: String): String {
            
            val path = if (rawUrl.startsWith(webUrl)) {
                rawUrl.substring(webUrl.length)
            } else {
                Uri.parse(rawUrl).path ?: AppUtils.unscramble("")
            }
            
            // 确保以 / 开头
            val cleaned = if (path.startsWith(AppUtils.unscramble("/"))) {
                path
            } else {
                AppUtils.unscramble("/") + path
            }
            
            // 规范化根路径
            return when {
                // A root path becomes a fixed entry path for kinds 1 and 6; other kinds keep the
                // root.
                cleaned.isEmpty() || cleaned == "/" ->
                    when (kindId) {
                        1, 6 -> AppUtils.unscramble("/xl.nmtiehd")
                        else -> cleaned
                    }
                else -> cleaned
            }
        }
    }
    
    /**
     * 通知所有监听器，之后移除它们。
     */
    fun notifyListeners(key: String, callback: DownloadCallback.() -> Unit) {
        // The finally block removes the key even when a callback throws and the remaining
        // callbacks are skipped.
        try {
            listeners[key]?.forEach { listener ->
                callback(listener)
            }
        } catch (e: Exception) {
            OfflineLogFacade.instance.e("3f96694", "23db00${e.message}", e)
        } finally {
            removeListener(key)
        }
    }

    /**
     * 通知项目。
     */
    fun notifyProject(targetProject: Project?, isFinal: Boolean = false, callback: DownloadCallback.() -> Unit) {
        // Null projects, missing extend data and empty keys are skipped; a callback registered
        // under both keys gets the event twice.
        targetProject?.let { project ->
            project.extend?.let { ext ->
                ext.customId?.let { id ->
                    if (id.isNotEmpty()) {
                        dispatchKey(id, isFinal, callback)
                    }
                }
                ext.web?.stripTrailingSlash()?.let { webUrl ->
                    if (webUrl.isNotEmpty()) {
                        dispatchKey(webUrl, isFinal, callback)
                    }
                }
            }
        }
    }
    
    private fun dispatchKey(key: String, isFinal: Boolean, callback: DownloadCallback.() -> Unit) {
        // Works like notifyListeners, but the callbacks stay registered unless isFinal, so the
        // same callbacks can get repeated events.
        try {
            listeners[key]?.forEach { listener ->
                callback(listener)
            }
        } catch (e: Exception) {
            OfflineLogFacade.instance.e("3f96694", "23db00${e.message}", e)
        } finally {
            if (isFinal) {
                removeListener(key)
            }
        }
    }
    
    /**
     * 通知项目完成。
     */
    fun completeProject(targetProject: Project) {
        // onComplete goes to both keys, and then both keys are unregistered.
        notifyProject(targetProject, isFinal = true) { onComplete() }
    }
    
    /**
     * 移除监听器。
     */
    fun removeListener(key: String, listener: DownloadCallback? = null) {
        if (listener != null) {
            // remove on the list returns a Boolean, so the map-level remove runs only when the key
            // has no list. Removing the last callback leaves an empty list behind.
            listeners[key]?.remove(listener) ?: listeners.remove(key)
        } else {
            listeners.remove(key)
        }
        OfflineLogFacade.instance.i("3f96694", "908d0eb3ee${key}7074bd5$listener")
    }
}
