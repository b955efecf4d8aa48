/*
 * Builds two long-lived coroutine scopes that share one base context and report uncaught failures
 * through a tagged error handler. defaultScope returns the same IO-dispatched scope on every read,
 * creating it on first access. singleThreadScope runs its work on one dedicated executor thread,
 * so coroutines dispatched there never run in parallel with each other.
 */
package app.download3

import app.download.DownloadHelper2
import app.downloader.core.DownloadConfig
import app.picture.PictureUtils
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Provides shared coroutine scopes.
 */
object CoroutineScopes {

    private val baseContext = PictureUtils.createEmptyConfig()

    /**
     * Unless DownloadHelper2 reports sampling, this builds an error log tagged with the scope's
     * label. When DownloadConfig.rangeAlignEnabled is set, it then rethrows the exception instead
     * of stopping there.
     */
    private class LoggingExceptionHandler(private val tag: String) :
        CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (!DownloadHelper2.isSampled()) {
                DownloadHelper2.buildErrorLog(AppUtils.unscramble("ctrenouio"), exception).apply {
                    put("${AppUtils.unscramble("iteept_ym")}", tag)
                }.build()
            }
            if (DownloadConfig.rangeAlignEnabled) {
                throw exception
            }
        }
    }

    /**
     * Context elements combine with plus, where the right side wins for the same key. Placing the
     * handler last means it replaces any exception handler that baseContext might carry.
     */
    private fun createMainScope() = CoroutineScope(
        Dispatchers.IO + CoroutineName("${AppUtils.unscramble("dooeicw_rseahpo_dnahtr_iddtla")}") + baseContext
                + LoggingExceptionHandler("${AppUtils.unscramble("roSnceup")}")
    )

    private val mainScope by lazy {
        createMainScope()
    }

    /**
     * A getter over the lazy property, so the IO scope is built only on the first read of
     * defaultScope.
     */
    val defaultScope: CoroutineScope
        get():  CoroutineScope{
            return mainScope
        }

    // Scope backed by a single-thread executor.
    val singleThreadScope: CoroutineScope by lazy {
        // The executor and its thread from DownloadThreadFactory.INSTANCE are created once, on the
        // first access of this property.
        CoroutineScope(
            Executors.newSingleThreadExecutor(DownloadThreadFactory.INSTANCE)
                .asCoroutineDispatcher() + baseContext
                    + LoggingExceptionHandler("${AppUtils.unscramble("bpoeSct")}")
        )
    }
}
