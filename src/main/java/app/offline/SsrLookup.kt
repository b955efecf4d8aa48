/*
 * Finds the SSR project for a URL and hands it to ProjectDownloader with the callback. The SSR
 * history config is checked first, then the SSR project map. When neither has a match, the
 * callback's onError is called.
 */
package app.offline

import app.util3.AppUtils
import app.callback6.ProgressCallback
import app.imageload.AppUtils.stripTrailingSlash

/**
 * 处理项目查找请求。
 *
 * @property url 目标 URL
 * @property callback 下载回调
 */
class SsrLookup(
    private val url: String,
    private val callback: ProgressCallback?
) {
    
    /**
     * 执行查找。
     */
    suspend fun run() {
        val store = ResourceManager.resourceStore
        
        val normalizedUrl = url.stripTrailingSlash()
        
        val historyConfig = store.getSsrHistoryConfig()
        historyConfig?.projects?.forEach { project ->
            val webKey = project.web?.stripTrailingSlash()
            // Both sides are compared with the trailing slash stripped, and the first match wins;
            // the original url is still passed on.
            if (webKey == normalizedUrl) {
                ProjectDownloader.enqueueProject(project, callback, url)
                return
            }
        }
        
        val configMap = store.ssrProjectsByUrl
        if (configMap.isEmpty()) {
            // An empty map triggers getSsrConfig() before the lookup, which reads the same map
            // reference as above.
            store.getSsrConfig()
        }
        val exactMatch = configMap[normalizedUrl]
        
        if (exactMatch != null) {
            ProjectDownloader.enqueueProject(exactMatch, callback, url)
            return
        }
        
        // 处理找不到项目的情况
        if (callback != null) {
            IllegalStateException(AppUtils.unscramble("i cgctof   tkohnotc iesni"))
            callback.onError()
        }
    }
}
