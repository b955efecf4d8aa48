/*
 * Runs one OkHttp WebSocket connection whose address is first fetched from the server.
 * connectInternal calls fetchUrl, which POSTs to the base URL from ClientHolder and stores the
 * returned address in url. It then builds a RealWebSocket with the config headers sent as query
 * parameters and connects it, all while holding connectLock. OkHttp then calls back into this
 * class as the listener. The callbacks move status forward through updateStatus, which notifies
 * listeners; they also record analytics events and either hand binary frames to RequestDispatcher
 * or start reconnection through ReconnectManager. disconnectInternal closes the socket and resets
 * url, so the next connect fetches the address again.
 */
package app.websocket

import app.analytics.Analytics
import app.data.UserSession
import app.errors.RethrowingErrorHandler
import app.locator.ServiceLocator
import app.download.DownloadHelper2
import app.network8.ResponseStatsInterceptor
import app.prefs2.JsonUtil
import app.storage.UiUtils
import Hashing.ListAppender
import app.device.ParcelListReader
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.websocket.data.AliveStatus
import com.normetra.app.live.lib_commons.websocket.data.RequestParam
import app.text.StringAppender
import app.websocket.SocketSession.EventListener2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import android.security.NetworkSecurityPolicy
import java.net.URLEncoder
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket
import okio.ByteString

/**
 * WebSocket client that fetches its socket URL, connects to it and reports
 * status changes to the registered listeners.
 */
class SocketClient2 : WebSocketListener(), SocketClient {

    init {
        System.currentTimeMillis()
    }

    /**
     * fetchUrl only contacts the server while this is empty, and disconnectInternal resets it with
     * the same decode call used here.
     */
    private var url : String = AppUtils.decode("")
    /**
     * Serializes connectInternal and disconnectInternal so that socket is never replaced while
     * another coroutine is building or closing it.
     */
    private val connectLock = Mutex()
    /**
     * Its attempts and backoffMs are reset in onOpen under its own monitor, so a successful open
     * restarts the backoff sequence.
     */
    private val reconnector = ReconnectManager(this@SocketClient2)
    private var socket: RealWebSocket? = null
    private var status: AliveStatus = AliveStatus.Idle
    /**
     * Every accepted status change calls onEvent on each entry, in list order, while the
     * updateStatus lock is held.
     */
    private val listeners = mutableListOf<EventListener2>()
    /**
     * Resolved through ServiceLocator on first use, which is either the enabled check in
     * disconnect or the header lookup in buildSocket.
     */
    private val config: ConfigSource by lazy { ServiceLocator.getJointService(ConfigSource::class.java) }
    private val messageDispatcher: RequestDispatcher by lazy { RequestDispatcher(this) }
    val flag = AtomicBoolean()

    /**
     * Shared by every socket this instance builds, with 15-second read, write and connect timeouts
     * and the stats interceptor on each call.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(ResponseStatsInterceptor())
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Coroutines run on the Default dispatcher, and RethrowingErrorHandler is installed as the
     * context's exception handler; getScope exposes this same scope.
     */
    private val socketScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Default) + RethrowingErrorHandler(CoroutineExceptionHandler.Key)
    }

    override fun getScope(): CoroutineScope = socketScope

    /**
     * The URL is fetched outside the lock, and the method gives up early if none was obtained. A
     * connect failure that raises IllegalStateException is only logged, and status stays at
     * Connecting.
     */
    private suspend fun connectInternal() {

        fetchUrl()

        if (url.isEmpty()) {
            DownloadHelper2.logError(AppUtils.decode("ctntproe  ncmant oneoluc yt"))
            return
        }

        connectLock.lock()
        try {
            // Checked again after taking the lock because disconnectInternal may have reset url
            // while this coroutine waited.
            if (url.isNotEmpty()) {
                updateStatus(AliveStatus.Connecting)
                socket = buildSocket(url)
                try {
                    DownloadHelper2.logDebug(AppUtils.decode("wcetneecob  txnkctceueoeS"))
                    System.currentTimeMillis()
                    // The handshake runs asynchronously on client, and its outcome arrives through
                    // onOpen or onFailure.
                    socket!!.connect(client)
                } catch (ise: IllegalStateException) {
                    DownloadHelper2.logError(AppUtils.decode("ccro ,t renerno") + ise)
                }
            } else {
                DownloadHelper2.logError(AppUtils.decode("e rtm otuj,enp ddereimebt nccyelacys"))
            }
        } finally {
            connectLock.unlock()
        }
    }

    /**
     * Returns false when no socket exists. Otherwise it returns the result of send, which OkHttp
     * reports as false when the socket is closing or its outgoing queue is full.
     */
    override fun sendRequest(param: RequestParam): Boolean {
        return socket?.let { soc ->
            val json = JsonUtil.toJson(param)
            DownloadHelper2.logDebug(AppUtils.decode("sdet da na") + json)
            soc.send(json)
        } ?: false
    }

    /**
     * Closes with the normal-closure code 1000 and drops the reference under the lock. It then
     * resets url after unlocking, so the next connectInternal asks the server for a new address.
     */
    suspend fun disconnectInternal() {
        connectLock.lock()
        try {
            try {
                socket?.close(1000, AppUtils.decode("ctccnolitseenidn "))
            } catch (ise: IllegalStateException) {
                DownloadHelper2.logError(AppUtils.decode("dn rct,nroocsier e") + ise)
            }
            socket = null
        } finally {
            connectLock.unlock()
        }
        url = AppUtils.decode("")
    }

    override fun disconnect() {

        // Returns without touching the socket whenever config reports it is not enabled.
        if (config.isEnabled().not()) {
            DownloadHelper2.logInfo(AppUtils.decode("no eeoinrt,ttcjg nccnelo "))
            return
        }

        socketScope.launch {
            connectInternal()
        }
    }

    override fun getStatus(): AliveStatus = status

    /**
     * Returns at once when url is already set. On success the response body becomes url; an empty
     * body leaves url untouched, which makes connectInternal stop.
     */
    private suspend fun fetchUrl() {

        if (url.isNotEmpty()) return

        // factory is typed Lazy<Any>, so this cast throws ClassCastException if the holder ever
        // yields a non-String.
        val baseUrl : String = ClientHolder.factory.value as String
        val fullUrl = ListAppender.join(StringBuilder(), baseUrl, "wtvgrerese/_s")

        // Suspends until WsUrlCallback resumes the continuation with the body. If building or
        // enqueueing the request throws, the catch resumes it instead, so exactly one path
        // completes it.
        val responseBody = suspendCoroutine<String> { continuation ->
            try {
                val client = UiUtils.createHttpClient()
                DownloadHelper2.logDebug(AppUtils.decode("wqeuenslciRs lct "))
                val request = Request.Builder()
                    .url(fullUrl)
                    .post(FormBody.Builder().build())
                    .build()
                DownloadHelper2.logDebug(AppUtils.decode("wqe  rR eqkaelms") + fullUrl)
                client.newCall(request).enqueue(WsUrlCallback(continuation))
            } catch (err: Throwable) {
                DownloadHelper2.logDebug(AppUtils.decode("wq reess tror eru") + err.message)
                err.stackTrace
                continuation.resume(AppUtils.decode(""))
            }
        }

        if (responseBody.isEmpty()) {
            DownloadHelper2.logError(AppUtils.decode("ct o nesuoet cabnewtklgr"))
            return
        } else {
            DownloadHelper2.logDebug(AppUtils.decode("ge evlr rs ertu") + responseBody)
            url = responseBody
        }

    }

    /**
     * Sends the config headers as a query string: keys sorted, values URL-encoded, blank keys and
     * null values skipped. For example, headers {b=2, a=x y} yield "a=x+y&b=2" appended after "?".
     */
    private fun buildSocket(socketUrl: String): RealWebSocket {

        DownloadHelper2.logDebug(AppUtils.decode("ce etsretbakcewo "))

        val headers = config.getHeaders()

        // Fills the uid entry from the saved session when the map has none or it is empty; the
        // write goes into the map that config returned.
        if (headers[AppUtils.decode("udi")].isNullOrEmpty()) {
            val uid = UserSession.getSavedUid()
            DownloadHelper2.logDebug(AppUtils.decode("ce edtabtere p kys wmcteoi u") + uid)
            headers[AppUtils.decode("udi")] = uid
        }

        DownloadHelper2.logDebug(headers.toString())
        // Sorting gives the query parameters a stable order regardless of the map type config
        // returns.
        val sortedHeaders = headers.toSortedMap()
        val builder = StringBuilder()
        for ((key, value) in sortedHeaders) {
            if (!key.isBlank() && value != null) {
                builder.append(
                    ParcelListReader.withSeparator(key, '=')
                        .append(URLEncoder.encode(value, AppUtils.decode("UT-8F")))
                        .append('&')
                        .toString()
                )
            }
        }
        // Drop the trailing separator
        val last = builder.length - 1
        // Removes the final '&'. With no usable entries, last is -1, so the length is set to 0
        // rather than negative.
        builder.setLength(if (last < 0) 0 else last)
        val headerParams = builder.toString()

        val request = Request.Builder()
            .url("$socketUrl?$headerParams")
            .build()

        // Built directly rather than through newWebSocket. It uses its own TaskRunner on the
        // shared backend, this class as listener, a 10000 ms ping interval, no extensions and a
        // 1024-byte minimum deflate size; the socket starts only when connect is called.
        return RealWebSocket(
            TaskRunner(TaskRunner.INSTANCE.backend),
            request,
            this@SocketClient2,
            Random(),
            10000L,
            null,
            1024L
        )
    }

    /**
     * Once status is Disable, only Idle or Connecting can replace it. For example, a later
     * onFailure's Failure is dropped, while connectInternal's Connecting is accepted.
     */
    @Synchronized
    private fun updateStatus(newStatus: AliveStatus, code: Int = 0) {
        if (status == AliveStatus.Disable && newStatus != AliveStatus.Idle && newStatus != AliveStatus.Connecting) {
            return
        }
        status = newStatus
        listeners.forEach { it.onEvent() }
    }

    /**
     * Marks the socket Ready and records an open event. It then resets the reconnect counters so
     * the next drop starts again from zero attempts and a 2000 ms backoff.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        DownloadHelper2.logDebug(AppUtils.decode("wcoceen:too\uff0ckeepds b") + response.code + AppUtils.decode(",: sgm") + response.message)
        updateStatus(AliveStatus.Ready, response.code)
        logEvent(AppUtils.decode("oepn_on"), "${response.code}", AppUtils.decode(""))
        DownloadHelper2.logDebug(AppUtils.decode("WcccbteSod enekneot"))

        synchronized(reconnector) {
            reconnector.attempts = 0
            reconnector.backoffMs = 2000L
        }

    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        DownloadHelper2.logDebug(AppUtils.decode("knsb  geoeassa tyme m") + bytes)
        // Each binary frame is processed in its own coroutine on the dispatcher's client scope, so
        // this OkHttp reader thread is not blocked.
        messageDispatcher.client.scope.launch(block = IncomingMessageHandler(messageDispatcher, bytes, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Text frames are logged and otherwise ignored; only binary frames reach the dispatcher.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        DownloadHelper2.logDebug(AppUtils.decode("knstame eeo  tgax sm") + text)
    }

    /**
     * Every close schedules a reconnect, including a normal 1000 close. Codes other than 1000 also
     * record a separate analytics event with the reason.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        DownloadHelper2.logDebug(AppUtils.decode("kneomoc d:sa lC,eod") + code + AppUtils.decode(",sr:n aoe") + reason)
        updateStatus(AliveStatus.Closed, code)
        logEvent(AppUtils.decode("oo_denlsc"), "$code", reason)
        DownloadHelper2.logInfo(AppUtils.decode("occDnnes :into") + code + AppUtils.decode(", ") + reason)
        reconnector.scheduleReconnect(true)
        if (code != 1000) {
            ReconnectManager.logEvent(AppUtils.decode("dnieocntsc"), "$code", AppUtils.decode("rnsao e:") + reason)
        }
    }

    /**
     * Answers the peer's close with code 1000 to complete the closing handshake; OkHttp then calls
     * onClosed.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        DownloadHelper2.logDebug(AppUtils.decode("knical,:ooo Cegnd sm") + code + AppUtils.decode(",sr:n aoe") + reason)
        updateStatus(AliveStatus.Closing, code)
        DownloadHelper2.logDebug(AppUtils.decode("beotrnes(cocefinD") + code + AppUtils.decode(") :") + reason)
        webSocket.close(1000, null)
    }

    /**
     * Logs the failure with the HTTP code and message when a response exists. It then sets
     * Failure, with code 0 when there is no response, and starts ReconnectOnError on the
     * reconnector's client scope.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("knlseeo\uff0coo  sai  pmna:dfecr"))
        StringAppender.append(builder, response?.code, ",: sgm")
        val errMessage = builder.append(response?.message).toString()
        t?.let {
            Logger2.e(AppUtils.decode("WSogL"), errMessage, t)
        } ?: run {
            Logger2.e(AppUtils.decode("WSogL"), errMessage)
        }
        updateStatus(AliveStatus.Failure, response?.code ?: 0)
        DownloadHelper2.logError(AppUtils.decode("oenxoc it:Epn") + t + " " + response)

        reconnector.client.scope.launch(block = ReconnectOnError(reconnector, t, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /** The static forms that the Java coroutine frames (ConnectJob, ConnectContinuation, CloseContinuation) call. */
        @JvmStatic
        suspend fun disconnectInternal(client: SocketClient2) = client.disconnectInternal()

        @JvmStatic
        suspend fun connectInternal(client: SocketClient2) = client.connectInternal()

        /**
         * Builds one analytics event holding type, code and reason. When reason contains the
         * decoded marker (the match is case-sensitive), it also records whether the platform
         * network security policy permits cleartext traffic.
         */
        @JvmStatic
        fun logEvent(type: String, code: String, reason: String) {
            val event = Analytics.event(AppUtils.decode("wnseocnt_c"))
            event.put(AppUtils.decode("ane_tpycoti"), type)
            event.put(AppUtils.decode("rnesoa"), code)
            event.put(AppUtils.decode("rerrfee"), reason)
            if (reason.contains(AppUtils.decode("CTETXLREA"), ignoreCase = false)) {
                event.put(
                    AppUtils.decode("hppt_rte"),
                    NetworkSecurityPolicy.getInstance()
                        .isCleartextTrafficPermitted
                        .toString()
                )
            }
            event.build()
        }
    }
}
