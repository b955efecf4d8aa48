/*
 * Connects a WebView page with native code in both directions. Incoming JSON arrays, fetched by
 * callNative or passed to handleMessage, are parsed by dispatchMessages. Each item then runs in a
 * coroutine on the nearest lifecycle scope: answers invoke the callback stored under their id, and
 * requests go to the matching JsCommand in handlers and are answered through sendToWeb. Native
 * requests wait in pendingRequests until ready is set; scheduleFlush then posts one message whose
 * handler gives each request an id, stores its callback and sends it. sendToWeb escapes the
 * serialized model and evaluates it in the host on the main thread.
 */
package app.bridge7

import android.content.Context
import android.content.ContextWrapper
import android.os.Message
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.google.gson.reflect.TypeToken
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.js_bridge.model.JsBridgeResponseModel
import com.normetra.lib.js_bridge.model.JsResponseBody
import com.normetra.lib.js_bridge.model.NativeRequestModel
import com.normetra.lib.js_bridge.utils.GsonUtils
import app.util3.AppUtils
import app.json4.ResponseUtil
import app.handler2.WeakHandler
import app.bridge4.AnalyticsLogger
import app.handler.ThreadUtils.runOnMainThread
import org.apache.commons.lang3.StringEscapeUtils
import provider.ListProvider
import script.JsCommand
import script.ScriptEvaluator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.StringWriter

open class JsBridge(val context:Context, val host: ScriptEvaluator) {

    // Looks up the service in the RalraTia cache, instantiating and caching its registered class on a miss
    val logger: AnalyticsLogger? by lazy {
        // The lookup key; processRequest uses the same key to look up the ListProvider.
        val name = AppUtils.unscramble("__taaifp_tn_eojdlpu")
        var found: AnalyticsLogger? = null
        try {
            val ralraTia = RalraTia.getInstance()
            var service = ralraTia.softRouterInstanceMap?.get(AnalyticsLogger::class.java, name) as? AnalyticsLogger
            if (service == null) {
                val implClass = ralraTia.routersMap.get(AnalyticsLogger::class.java, name) as Class<*>?
                service = implClass?.newInstance() as? AnalyticsLogger
                if (service != null) {
                    ralraTia.softRouterInstanceMap?.put(AnalyticsLogger::class.java, name, service)
                }
            }
            found = service
        } catch (e: Throwable) {
            // A failure leaves the logger null, so every logger?. call in this class does nothing.
            e.printStackTrace()
        }
        found
    }

    /**
     * Checked by scheduleFlush; while false, queued requests stay in pendingRequests.
     */
    @Volatile
    var ready = false

    /**
     * Native requests waiting to be sent; the flush handler copies and clears this list while
     * holding the bridge's lock.
     */
    internal val pendingRequests = ArrayList<NativeRequestModel>()
    /**
     * JsCommand handlers keyed by request name; processRequest looks names up here, and
     * isSupportMethod reports these keys as supported.
     */
    internal val handlers = HashMap<String, JsCommand>()
    /**
     * Reply callbacks keyed by the id generated at flush time; an incoming answer with that id
     * invokes its callback once and removes it.
     */
    private val callbacks = HashMap<String, (Map<String, Any>) -> Unit>()

    private val messageHandler = WeakHandler<JsBridge>({ msg: Message ->
        when(msg.what) {
            19013921 -> {
                // Inside the lambda, this is the JsBridge, so this is the same monitor that is
                // held when callbacks are removed.
                synchronized(this) {
                    if (pendingRequests.isNotEmpty()) {
                        try {
                            // Copying and then clearing lets the loop send from a fixed snapshot,
                            // and runCatching makes a failing request skip only itself.
                            val requests = pendingRequests.toList()
                            pendingRequests.clear()
                            for (req in requests) {
                                runCatching {
                                    requestCounter++
                                    val callbackId = AppUtils.unscramble("airdo_nd") + requestCounter+"_"+System.currentTimeMillis()
                                    // Stored before sendToWeb so the callback already exists when
                                    // the answer comes back.
                                    callbacks[callbackId] = req.callback
                                    val model =  JsBridgeResponseModel().let { model ->
                                        model.id = callbackId
                                        model.type = AppUtils.unscramble("rqe")
                                        model.data = req.data
                                        model.name = req.name
                                        model
                                    }
                                    sendToWeb(model)
                                }
                            }
                        } catch (e: Exception) {
                            logger?.e(AppUtils.unscramble("CnimBoroegmsdJ"), AppUtils.unscramble("detolsrqrRreaeue: ") + e.message, e)
                        }
                    }
                    // Clearing the flag and then rescheduling picks up requests that were queued
                    // while this batch was being sent.
                    dispatching = false
                    scheduleFlush()
                }
            }
        }
    }, this)

    var requestCounter = 0L

    @Volatile
    private var dispatching = false

    @android.webkit.JavascriptInterface
    fun register() {
        logger?.d(AppUtils.unscramble("CnimBoroegmsdJ"), AppUtils.unscramble("jlttgrlvre  saositecie a n"))
        // JavascriptInterface methods run on a WebView background thread, so the work is handed to
        // runOnMainThread.
        runOnMainThread { ScriptLoader(this@JsBridge).load() }
    }

    @android.webkit.JavascriptInterface
    fun callNative(){
        runOnMainThread {
            // Evaluated on the main thread; the result, cast to String, goes to handleMessage.
            host.evaluate(AppUtils.unscramble("jc:i_haeaiB.Me(rresepgeutfQst)dueagsvScJ"), {
                result -> this@JsBridge.handleMessage(result as String)
            })
        }
    }


    /**
     * Takes raw message JSON; a parse failure, including one on the unescaped retry, is logged
     * with the text and dropped. Failures inside the launched coroutines never reach this catch.
     */
    fun handleMessage(jsonText: String) {
        runCatching {
            dispatchMessages(jsonText)
        }.onFailure {
            logger?.e(AppUtils.unscramble("CnimBoroegmsdJ"), AppUtils.unscramble("heoe:Rsoleaprndrrns e")+it.message+" "+jsonText, it)
        }
    }


    /**
     * Answers one request by reusing its model: the id and name stay, the type is overwritten, and
     * data is replaced with the result map before the model is sent back.
     */
    private suspend fun processRequest(ct: JsBridgeResponseModel) {
        val requestName = ct.name
        val handler = handlers[requestName]
        ct.type = AppUtils.unscramble("resp")
        if (handler == null) {
            // Names without a handler get a fallback reply; isSupportMethod is answered here, so
            // it works without an entry in handlers.
            val data = if (requestName == "isSupportMethod") {
                // The requested names; a missing or non-list value leaves methods empty, so the
                // reply map is empty too.
                val list = ct.data?.get(AppUtils.unscramble("mdosthe")) as?List<String>
                val methods = ArrayList<String>()
                if(list!=null) {
                    methods.addAll(list)
                }
                val allHandlers = ArrayList<String>(handlers.keys)
                val name = AppUtils.unscramble("__taaifp_tn_eojdlpu")
                var provider: ListProvider? = null
                try {
                    val ralraTia = RalraTia.getInstance()
                    var service = ralraTia.softRouterInstanceMap?.get(ListProvider::class.java, name) as? ListProvider
                    if (service == null) {
                        val implClass = ralraTia.routersMap.get(ListProvider::class.java, name) as Class<*>?
                        service = implClass?.newInstance() as? ListProvider
                        if (service != null) {
                            ralraTia.softRouterInstanceMap?.put(ListProvider::class.java, name, service)
                        }
                    }
                    provider = service
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // Names from the ListProvider also count as supported; if the provider lookup
                // fails, only handler keys count.
                provider?.names?.let { allHandlers.addAll(it) }
                val result = HashMap<String, Int>()
                // With handlers {a}, provider names [b] and a request for [a, c], the reply is
                // {a=1, c=0}.
                for (requestPoiOpen in methods) {
                    result[requestPoiOpen] = if (allHandlers.contains(requestPoiOpen)) {
                        1
                    } else {
                        0
                    }
                }
                JsResponseBody().also { it.data = result }
            } else {
                JsResponseBody().also {
                    // Any other name without a handler gets status 10000 with empty data.
                    it.status = 10000
                    it.data =  emptyMap<String,Any>()
                }
            }
            ct.data = ResponseUtil.toMap(data) as Map<String, Any>?
            sendToWeb(ct)
        } else {
            // Runs inside the coroutine; an exception here is caught in dispatchMessages and
            // ignored, so no reply is sent.
            val res = handler.execute(ct.data)
            ct.data = ResponseUtil.toMap(res) as Map<String, Any>?
            sendToWeb(ct)
        }

    }

    /**
     * Parses the text as an array of models and falls back once to an unescaped form; a failure in
     * either step propagates to handleMessage.
     */
    private fun dispatchMessages(jsonText: String) {
        logger?.d(AppUtils.unscramble("CnimBoroegmsdJ"), AppUtils.unscramble("jlt lvcia:ane  s")+jsonText)
        val array = try {
            val type = TypeToken.getArray(JsBridgeResponseModel::class.java).type
            GsonUtils.gson.fromJson<Array<JsBridgeResponseModel>>(jsonText, type)
        } catch (e: Exception) {
            // Retry on the unescaped text, dropping a leading quote and the last character
            when (e) {
                else -> {
                    val escapeHelper = when (e) {
                        else -> StringEscapeUtils.UNESCAPE_JAVA
                    }
                    var afterEsc: String? = jsonText
                    try {
                        val sw = StringWriter(jsonText.length * 2)
                        when (e) {

                            else -> {
                                escapeHelper.translate(afterEsc, sw)
                            }
                        }
                        afterEsc = sw.toString()
                    } catch (ex: IOException) {

                        // Rethrown unchecked so the failure reaches handleMessage's runCatching.
                        throw RuntimeException(ex)
                    }
                    val fixedText = when (e) {
                        else -> if (afterEsc!!.startsWith(AppUtils.unscramble("\""))) {
                            afterEsc.drop(1).dropLast(1)
                        } else {
                            afterEsc
                        }
                    }
                    val type = when (e) {
                        else -> TypeToken.getArray(JsBridgeResponseModel::class.java).type
                    }
                    when (e) {

                        else -> {
                            GsonUtils.gson.fromJson<Array<JsBridgeResponseModel>>(
                                fixedText,
                                type
                            )
                        }
                    }
                }
            }
        }


        // Walks the ContextWrapper chain to the first LifecycleOwner, so launched work is
        // cancelled with that lifecycle; with no owner it falls back to GlobalScope, which is
        // never cancelled.
        fun getLifecycleScope(context: Context): CoroutineScope {
            var ctx: Context? = context
            while (ctx != null) {
                when (ctx) {
                    is LifecycleOwner -> return ctx.lifecycle.coroutineScope
                    is ContextWrapper -> ctx = ctx.baseContext
                    else -> break
                }
            }

            return GlobalScope
        }
        for (ct in array) {
            val scope = getLifecycleScope(context)
            scope.launch {
                // An answer fires the callback under its id, which is removed even when the
                // callback fails, and anything else is processed as a request. A failure while
                // handling is ignored.
                try {
                    if (ct.isResponse()) {
                        try {
                            // A null data field is passed as an empty map; an id with no stored
                            // callback does nothing.
                            callbacks[ct.id]?.invoke(ct.data.orEmpty() as Map<String, Any>)
                        } finally {
                            synchronized(this@JsBridge) { callbacks.remove(ct.id) }
                        }
                    } else {
                        processRequest(ct)
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Serializes a model, inserts it into a fixed script and evaluates that in the host,
     * discarding the script's result.
     */
    fun sendToWeb(model: JsBridgeResponseModel) {
        // Escape the JSON so it can be embedded in a JavaScript string literal
        val safe = try {
            val json = GsonUtils.gson.toJson(model)
            // Backslashes are doubled first so the backslashes added by the later replacements are
            // not doubled again.
            json.replace(AppUtils.unscramble("\\"), AppUtils.unscramble("\\\\"))
                .replace(AppUtils.unscramble("\""), AppUtils.unscramble("\\\""))
                .replace(AppUtils.unscramble("'"), AppUtils.unscramble("\\'"))
                .replace(AppUtils.unscramble("\u000C"), AppUtils.unscramble("\\f"))
                .replace(AppUtils.unscramble("\t"), AppUtils.unscramble("\\t"))
                .replace(AppUtils.unscramble("\r"), AppUtils.unscramble("\\r"))
                .replace(AppUtils.unscramble("\n"), AppUtils.unscramble("\\n"))
                .replace(AppUtils.unscramble("("), AppUtils.unscramble("\\8u020"))
                .replace(AppUtils.unscramble(")"), AppUtils.unscramble("\\9u020"))
        } catch (e: Throwable) {
            // On a serialization failure, logs the error and sends the fallback text instead.
            Log.e(AppUtils.unscramble("Jtesloir Unsror"), e.toString())
            AppUtils.unscramble("{}")
        }
        logger?.d(AppUtils.unscramble("CnimBoroegmsdJ"), AppUtils.unscramble("nel  ji v:lastca")+safe)
        // Evaluation is posted to the main thread, so sendToWeb may be called from any thread,
        // including the dispatch coroutines.
        runOnMainThread {
            host.evaluate(
                String.format(AppUtils.unscramble("jc:i_ls'aiB.eg'rrasspgM%thesn)d(eaaevSdJ"), safe),
                null
            )
        }
    }

    /**
     * Keeps at most one flush in flight: nothing is posted before ready is set, while a batch is
     * being dispatched, while a flush is already queued, or when nothing is pending.
     */
    fun scheduleFlush() {
        if (!ready || dispatching || messageHandler.hasMessages(19013921) || pendingRequests.isEmpty()) {
            return
        }
        // Set before posting so that later calls return early; the flush handler clears it.
        dispatching = true
        messageHandler.sendEmptyMessage(19013921)
    }

}
