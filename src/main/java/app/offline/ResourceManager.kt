package app.offline

import android.content.Context
import app.callback6.DownloadCallback
import app.callback6.StartCallback
import app.util3.AppUtils
import app.analytics6.DeviceInfo
import app.bridge4.AppHolder
import app.live.dispatch.CallUtils
import app.offlinesync.OfflineLogFacade
import com.normetra.lib.ralratia.RalraTia
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 资源管理器。
 */
object ResourceManager {
    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: ResourceManager = this


    /**
     * The loader runs on first access. If it throws, no value is stored and the next access runs
     * it again.
     */
    val contextLazy: Lazy<Any> = lazy(ContextLoader)
    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    @JvmField
    val resourceStore = ResourceConfigManager()
    @JvmField
    val listenerRegistry = ListenerRegistry()
    val pendingCallbacks = mutableListOf<String>()
    @JvmField
    val taskQueue = mutableListOf<Any>()
    /**
     * When this element is in a coroutine's context, uncaught exceptions there are logged and not
     * rethrown.
     */
    val exceptionHandler = ErrorHandler(CoroutineExceptionHandler)
    val dependencyMap = HashMap<String, MutableSet<String>>()
    val pendingIds = ConcurrentHashMap<String, String>()
    /**
     * Read once when the object initializes. It is null when the key is absent, and a non-String
     * value throws during initialization.
     */
    val lookupValue: String? = DeviceInfo.instance.buildParamsWithConfig()[AppUtils.unscramble("btukec")] as String?

    @JvmField
    var ioScope: CoroutineScope? = null
    @JvmField
    var debugMode: Boolean = false
    /** Set by the application once the offline resources are set up; ensureInitialized reads it. */
    var isInitialized: Boolean = false
    /**
     * Must be assigned before StartupCheck.run reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activeApp: OfflineConfig
    var paused: Boolean = false

    /**
     * Built with the CoroutineExceptionHandler key, so coroutines pick it up as their exception
     * handler.
     */
    class ErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            OfflineLogFacade.instance.e("a763cac", "668d58a3e${exception.message}", exception)
        }
    }

    /**
     * Returns the application of the AppHolder service, creating and caching the service on first
     * use.
     */
    object ContextLoader : () -> Any {
        override fun invoke(): Any {
            val name = AppUtils.unscramble("__taaifp_tn_eojdlpu")
            var host: AppHolder? = null
            try {
                val joint = RalraTia.getInstance()
                // 先从缓存取服务实例，没有再按注册的类创建并缓存
                var service = joint.softRouterInstanceMap?.get(AppHolder::class.java, name) as? AppHolder
                if (service == null) {
                    val serviceClass = joint.routersMap.get(AppHolder::class.java, name) as Class<*>?
                    service = serviceClass?.newInstance() as? AppHolder
                    if (service != null) {
                        joint.softRouterInstanceMap?.put(AppHolder::class.java, name, service)
                    }
                }
                host = service
            } catch (t: Throwable) {
                // Any lookup or creation failure is only printed. It leaves host null, which
                // becomes the IllegalStateException below.
                t.printStackTrace()
            }
            if (host == null) {
                throw IllegalStateException(
                    CallUtils.wrapClassName(
                        "Niep dm el",
                        StringBuilder(),
                        AppHolder::class.java,
                        " riaetfenc"
                    ).toString()
                )
            }
            // The result is typed Any. getContext casts it, so a non-Context value fails there.
            return host.application
        }
    }

    @JvmStatic
    fun getContext(): Context = contextLazy.value as Context

    /**
     * Readies the store for a game load (GameWebHost): the stored resource config is read and its
     * projects indexed, between the callback's start and completion.
     */
    @JvmStatic
    fun prepare(callback: StartCallback) {
        callback.onStart()
        resourceStore.getResourceConfig()
        callback.onComplete()
    }

    /**
     * Loads a web game's offline package: the request of the project keyed "w_" + the game id,
     * refreshed when [cache] is set and [interval] seconds have passed; [listener] hears the result.
     */
    @JvmStatic
    fun loadWebGame(gameId: String, cache: Boolean, interval: Long, listener: DownloadCallback?) =
        resourceStore.requestOfflineResource(AppUtils.unscramble("w_") + gameId, cache, interval, listener)

    /** The same for a native (cocos) game, whose project is keyed "n_" + the game id. */
    @JvmStatic
    fun loadNativeGame(gameId: String, cache: Boolean, interval: Long, listener: DownloadCallback?) =
        resourceStore.requestOfflineResource(AppUtils.unscramble("n_") + gameId, cache, interval, listener)
}
