package app.game.request

import analytics2.DetectIssueStatus
import analytics2.DetectResult
import android.app.Application
import android.os.Handler
import android.os.Looper
import app.backoff.ProcessState
import app.feedback.UploadServiceConfig
import app.gaze.AbstractGazeComponent
import app.gaze.GazeComponent
import app.gaze.GazeListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The monitor host: it holds the gaze components (crash, ANR, memory, traffic, upload...) of the
 * application, attaches each one added to it, and hands detected issues to their component. One
 * host is the process's instance, set by [setInstance] and read through its holders.
 */
class PluginHost(
    @JvmField val context: Application,
    @JvmField val config: UploadServiceConfig?,
    @JvmField val listener: GazeListener?,
    @JvmField val debuggable: Boolean
) {
    private val plugins = ArrayList<GazeComponent>()

    init {
        ProcessState.register(context)
    }

    val application: Application
        get() = context

    /** Attaches the component to the application and keeps it; a component is added once. */
    fun addPlugin(plugin: GazeComponent) {
        synchronized(plugins) {
            if (plugins.contains(plugin)) {
                return
            }
            plugins.add(plugin)
        }
        plugin.attach(context, listener)
    }

    /** The first component of the given class, or null. */
    fun <T : GazeComponent> getPlugin(cls: Class<T>): T? {
        synchronized(plugins) {
            return plugins.firstOrNull { cls.isInstance(it) }?.let { cls.cast(it) }
        }
    }

    /** The first component known by the given tag, or null. */
    fun findPluginByTag(tag: String): GazeComponent? {
        synchronized(plugins) {
            return plugins.firstOrNull { it.tag == tag }
        }
    }

    class PluginHostBuilder(val app: Application) {
        val plugins = ArrayList<GazeComponent>()
        var config: UploadServiceConfig? = null
        var listener: GazeListener? = null
        var debuggable = false

        fun addPlugin(plugin: GazeComponent): PluginHostBuilder {
            plugins.add(plugin)
            return this
        }

        fun build(): PluginHost {
            val host = PluginHost(app, config, listener, debuggable)
            plugins.forEach { host.addPlugin(it) }
            return host
        }
    }

    /** Reads the process's host for Java callers. */
    object InstanceHolder {
        @JvmStatic
        fun getInstance(): PluginHost? = instance

        val pluginHost: PluginHost?
            get() = instance
    }

    object PluginHostHolder {
        @JvmStatic
        fun getInstance(): PluginHost? = instance
    }

    /**
     * Hands the result to its component's detectIssue and then calls the callback with the status:
     * success when a started gaze component took it, code -1 otherwise.
     */
    class ReportCoroutine(
        val result: DetectResult,
        val callback: ((DetectIssueStatus) -> Unit)?,
        val continuation: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val component = result.source
            val status = if (component is AbstractGazeComponent && component.isStarted) {
                component.detectIssue(result)
                DetectIssueStatus(result)
            } else {
                DetectIssueStatus(result, -1, component.tag)
            }
            callback?.invoke(status)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: PluginHost? = null

        @JvmField
        @Volatile
        var application: Application? = null

        @JvmField
        val holder = PluginHostHolder

        @JvmField
        val instanceHolder = InstanceHolder

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun getInstance(): PluginHost? = instance

        @JvmStatic
        fun setInstance(host: PluginHost) {
            instance = host
            application = host.context
        }

        /** Posts the result to the main thread, where a coroutine reports it to its component. */
        @JvmStatic
        fun postToMainThread(result: DetectResult, callback: ((DetectIssueStatus) -> Unit)?) {
            mainHandler.post {
                val report = ReportCoroutine(result, callback, null)
                CoroutineScope(Dispatchers.Main).launch { report.invoke(this) }
            }
        }
    }
}
