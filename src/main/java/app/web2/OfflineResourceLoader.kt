package app.web2

import app.support.CommonHelpers
import app.callback6.ProgressCallback
import app.listener3.PathCallback
import app.logging2.LogFacade
import app.offline.ResourceManager
import app.offline.SsrLookup
import app.offline.support.OfflineResourceUtils
import app.util3.AppUtils
import com.normetra.lib.offline_resource.model.CacheStatus
import kotlinx.coroutines.launch

/**
 * Handles offline resource loading for WebView content.
 *
 * Intercepts page loads, serves pages that are already cached, starts loading
 * the resource in the background and reports where the page was loaded from.
 */
class OfflineResourceLoader(
    private val listener: PathCallback
) : WebViewBridge {

    /**
     * Intercept page load and serve from cache if available.
     *
     * @param url The URL being loaded
     * @return The URL to load, or null when the resource is not cached yet
     */
    override fun loadUrl(url: String?): String? {
        if (url == null) {
            LogFacade.w("cfbb7f8", "2edb33fa95")
            return url
        }

        // Offline handling runs only while ResourceManager.debugMode is true; otherwise the URL
        // passes through unchanged.
        if (!ResourceManager.debugMode) {
            LogFacade.w("cfbb7f8", "fe6a81e3ba4")
            return url
        }

        val resourceInfo = OfflineResourceUtils.resolveSsrResourceInfo(url)
        // URLs with no resolvable resource info are loaded directly.
        if (resourceInfo == null) {
            LogFacade.w("cfbb7f8", url + "c272d34c")

            return url
        }

        // Cached: the URL is returned for immediate loading, and the listener gets the URL on
        // every progress report of the background load.
        return if (resourceInfo.cacheStatus == CacheStatus.CACHED) {
            LogFacade.i("cfbb7f8", url + "a793c797322")
            val callback = object : ProgressCallback {

                override fun onProgress() {
                    listener.accept(url)
                }

                override fun onError() {
                }

                override fun onComplete() {
                }
            }

            // Initialization must precede the background load that uses it.
            OfflineResourceUtils.ensureInitialized()

            // The load runs on ioScope, so loadUrl returns without waiting for it.
            ResourceManager.ioScope?.launch {
                SsrLookup(url, callback).run()
            }

            // Log the resource load from disk
            val result = AppUtils.unscramble("disk")
            CommonHelpers.trackEventBlock(AppUtils.unscramble("fblsooloeluwi_r_ssfa_re__ndefc")) {
                it.put(AppUtils.unscramble("tda_ig"), resourceInfo.id)
                it.put(AppUtils.unscramble("page"), url)
                it.put(AppUtils.unscramble("rerrfee"), url)
                it.put(AppUtils.unscramble("rteuls"), result)
            }

            url
        } else {
            LogFacade.w("cfbb7f8", url + "b37ac1f16f5")
            // Not cached: null is returned so the caller waits, and the listener gets the URL once
            // loading completes or fails, so the page is still opened on error.
            val callback = object : ProgressCallback {

                override fun onProgress() {

                }

                override fun onError() {
                    listener.accept(url)
                }

                override fun onComplete() {
                    listener.accept(url)
                }
            }

            OfflineResourceUtils.ensureInitialized()

            ResourceManager.ioScope?.launch {
                SsrLookup(url, callback).run()
            }

            // Log the resource load from the network
            val result = AppUtils.unscramble("reeotm")
            CommonHelpers.trackEventBlock(AppUtils.unscramble("fblsooloeluwi_r_ssfa_re__ndefc")) {
                it.put(AppUtils.unscramble("tda_ig"), resourceInfo.id)
                it.put(AppUtils.unscramble("page"), url)
                it.put(AppUtils.unscramble("rerrfee"), url)
                it.put(AppUtils.unscramble("rteuls"), result)
            }

            null
        }
    }

    override fun destroy() {
    }
}
