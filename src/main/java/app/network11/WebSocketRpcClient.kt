/*
 * Implements Transport over two paths that share the ConnectionState object. The WebSocket path
 * starts in connect, which builds an OkHttp client with pings and no timeouts, stores it with the
 * session id in ConnectionState, and registers a network callback. After that, fetch frames and
 * sends binary messages, while sendMessage, publish and close hand work to ConnectionState. The
 * HTTP path, request, posts through a client that HttpClientFactory builds once and caches.
 * CallTracker keeps a record for each call, and PendingCallCleanup later resumes the suspended
 * caller. connect must run first, because it creates the factory that request reads.
 */
package app.network11

import android.content.Context
import android.net.ConnectivityManager
import app.callback5.PayloadCallback
import app.callback5.NotifySettings
import com.normetra.lib.ralratia.RalraTia
import java.net.URI
import com.normetra.lib.raynet.okhttp.connection.http.CustomHostnameVerifier
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import diagnostics.RequestErrorLog
import app.events8.ResponseDispatcher
import app.dns2.CustomDns
import app.dns2.LoggingDns
import app.dns2.SystemDns
import factory.DefaultClientFactory
import app.net.client2.NetworkComponents
import app.net.client2.serviceLazy
import app.live.dispatch.DiagnosticsInitializer
import app.net.client2.installInterceptor
import app.net.client2.resolveDns
import app.net.client2.resolveEventListener
import app.network10.HttpClientFactory
import app.network10.InterceptorProvider

import app.net.PassThroughInterceptor
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import locator.ServiceLocator
import app.live.dispatch.ErrorCodes
import app.model5.Configurator
import app.netcore.DnsResolver
import app.model5.PayloadType
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString.Companion.toByteString
import socket.ConnectionMonitor as BaseProvider
import response.ResponseEnvelope
import app.model7.SessionInfo
import socket.ConnectionMonitor
import app.connection.ConnectionState
import app.util3.AppUtils
import tracking.CallTracker
import app.transport2.Transport
import url.UrlUtils
import app.urlcache.UrlCacheManager

class WebSocketRpcClient : Transport {
    /**
     * Refers to ConnectionState directly, so every instance of this client works on the same
     * shared state.
     */
    @JvmField
    val connectionState = ConnectionState
    lateinit var callback: PayloadCallback
    /**
     * Assigned only by connect and read by request, so calling request before connect throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clientFactory: HttpClientFactory

    override fun lookupStatus(
        key: String,
        ordinal: Enum<*>
    ): Enum<*> {
        // Passes key and ordinal through unchanged to ConnectionState.lookupEnum and returns its
        // result.
        return connectionState.lookupEnum(key, ordinal)
    }

    override fun setListener(listener: ResponseDispatcher) {
        // This assignment compiles because ResponseDispatcher is a PayloadCallback; a later call
        // replaces the earlier listener.
        callback = listener
    }

    override fun connect(
        context: Context,
        hostnameVerifier: Boolean,
        dnsResolver: DnsResolver?,
        sessionId: Long
    ) {
        // The interceptor preload and the monitor start both happen before any client is built,
        // and each depends on its own config flag.
        if (ServiceLocator.config.interceptorEnabled) {
            ServiceLocator.preload(InterceptorProvider::class.java)
        }

        if (ServiceLocator.config.monitorEnabled) {
            BaseProvider.instance.start()
        }

        // This factory serves request(), while the OkHttp client built below serves the WebSocket
        // path through ConnectionState.
        clientFactory =
            HttpClientFactory(
                context,
                hostnameVerifier,
                dnsResolver
            )

        val builder = OkHttpClient.Builder()
        // A null resolver falls back to SystemDns. In both cases lookups go through LoggingDns,
        // and that result is passed to resolveDns.
        val dns: Dns = if (dnsResolver == null) SystemDns() else CustomDns(dnsResolver)
        builder.dns(resolveDns(LoggingDns(dns)))
        builder.addInterceptor(PassThroughInterceptor())

        builder.hostnameVerifier(CustomHostnameVerifier())

        val logger = HttpLoggingInterceptor(DiagnosticsInitializer())
        // Full request and response bodies are logged only in debug mode; otherwise the logger
        // stays in place but logs nothing.
        if (Constants2.debugEnabled) {
            logger.setLevel(HttpLoggingInterceptor.Level.BODY)
        } else {
            logger.setLevel(HttpLoggingInterceptor.Level.NONE)
        }
        builder.addInterceptor(logger)

        // A zero value turns off OkHttp's connect, read and write limits, so long-lived sockets
        // rely on the 15-second WebSocket pings instead.
        builder
            .connectTimeout(0, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(0, TimeUnit.SECONDS)
            .pingInterval(15, TimeUnit.SECONDS)

        // EventListener.NONE is OkHttp's own default, so without a hook listener nothing changes.
        builder.eventListener(resolveEventListener(EventListener.NONE))

        builder.installInterceptor()
        val client = builder.build()

        // Client, session id and factory go into the shared ConnectionState; DataForwarder,
        // wrapping this client, is attached last.
        connectionState.client = client
        connectionState.sessionId = sessionId
        connectionState.clientFactory = DefaultClientFactory
        (context.getSystemService(AppUtils.decode("ccteyinntiov")) as ConnectivityManager)
            .registerDefaultNetworkCallback(connectionState.networkCallback)
        connectionState.notifier = DataForwarder(this)
    }

    override suspend fun fetch(
        channelId: String,
        gzipLevel: PayloadType,
        headers: ByteArray,
        payload: ByteArray?
    ): NotifySettings {

        // channelId is parsed as a URI, and its host may be rewritten through the URL caches
        // before the socket is opened.
        var parsed = URI(channelId)

        val host = parsed.host
        // The host is looked up in two steps: backupCache.reverse maps the original host, then
        // dynamicCache.reverse maps that result, and a missing entry keeps the previous host.
        // Example: if backupCache.reverse maps a to b and dynamicCache.reverse has no b, the
        // socket is opened to b.
        val cachedHost = UrlCacheManager.backupCache.reverse.get(host) ?: host
        val dynamicHost = UrlCacheManager.dynamicCache.reverse.get(cachedHost)
        val finalHost = dynamicHost ?: cachedHost

        // The URI is rebuilt only when the host changed, carrying over scheme, user info, port,
        // path, query and fragment.
        if (finalHost != host) {
            parsed = URI(parsed.scheme, parsed.userInfo, finalHost, parsed.port, parsed.path, parsed.query, parsed.fragment)
        }

        val openedSocket = connectionState.openSocket(parsed.toString())
        val connection = openedSocket.connection

        // When not connected, the outcome is chosen in this order: no connection returns level
        // 100010, then a notifyControl is returned, then a stored error is thrown. If none of
        // these applies, the send is still attempted.
        if (!openedSocket.connected) {
            if (connection == null) {
                return NotifySettings(
                    enabled = false,
                    level = 100010
                )
            }
            val notifyControl = openedSocket.notifyControl
            if (notifyControl != null) {
                return NotifySettings(
                    enabled = false,
                    notifyControl = notifyControl
                )
            }
            val error = openedSocket.error
            if (error != null) {
                throw error
            }
        }

        // Frame: type byte, little-endian header length, header bytes, then the optional payload.
        val buffer = mutableListOf<Byte>()
        // Other payload types add no type byte, so the frame then starts directly with the length.
        when (gzipLevel) {
            PayloadType.JSON -> buffer.add(1.toByte())
            PayloadType.PROTOBUF -> buffer.add(0.toByte())
            else -> {}
        }

        // After the rewind, putInt writes at position 0 and array() returns all four bytes.
        // Example: 300 header bytes give 2C 01 00 00.
        val lengthBytes = ByteBuffer.allocate(4).apply {
            order(ByteOrder.LITTLE_ENDIAN)
            (this as Buffer).rewind()
            putInt(headers.size)
        }
        buffer.addAll(lengthBytes.array().toList())

        buffer.addAll(headers.toList())

        // With a null payload the frame ends right after the header bytes.
        if (payload != null) {
            buffer.addAll(payload.toList())
        }

        if (connection != null) {
            val data = buffer.toByteArray()
            // A missing webSocket counts as not sent, the same as a false result from send.
            val sent = connection.webSocket?.send(data.toByteString()) == true

            Log2.info(
                AppUtils.decode("WcbteeokS"),
                StringBuilder()
                    .append(connection.webSocket?.request()?.url)
                    .append(AppUtils.decode("  aesssd enegm"))
                    .append(
                        if (sent)
                            AppUtils.decode("ssic use ec,zs") + data.size
                        else
                            AppUtils.decode("f elk!:cotisa") + connection.webSocket +
                                    AppUtils.decode(",taest ") + connection.state
                    )
                    .toString()
            )

            // Only a successful send returns. A failed send, or a connected state without a
            // connection, falls through to the IOException below.
            if (sent) {
                return NotifySettings(enabled = true)
            }
        }

        throw IOException(
            ErrorCodes.concat(
                "  aaesfng!ss emeldi",
                UrlUtils.summarize(channelId)
            )
        )
    }

    /**
     * Messages are queued per channel in a deque created on first use; nothing is sent from here.
     */
    override fun sendMessage(channel: String, message: Configurator) {
        connectionState.lookup
            .getOrPut(channel) { ConcurrentLinkedDeque() }
            .add(message)
    }

    override fun publish(
        channelId: String,
        messageId: String,
        gzipLevel: PayloadType,
        destination: ByteArray,
        source: ByteArray
    ) {
        // Each call starts its own IO coroutine, so publish returns at once, and
        // ConnectionMonitor.check runs before the state's publish.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                ConnectionMonitor.check()
                connectionState.publish(
                    channelId,
                    messageId,
                    gzipLevel,
                    destination,
                    source
                )
            } catch (throwable: Throwable) {
                // Publishing is fire-and-forget; failures are dropped.
            }
        }
    }

    override suspend fun request(
        url: String,
        authToken: String?,
        contentType: PayloadType,
        requestHeaders: ByteArray?,
        requestId: ByteArray?,
        body: ByteArray?
    ): ResponseEnvelope =
        suspendCancellableCoroutine { continuation ->
            val encoder = ConnectionState.Base64Transform
            // The media type comes from contentType's string form, and a null body is sent as an
            // empty one.
            val mediaType = contentType.toString().toMediaType()
            val requestBody = (body ?: ByteArray(0)).toRequestBody(mediaType)

            // Headers and request id are each encoded with Base64Transform for contentType and
            // sent as header strings; a null value is encoded as an empty array.
            val builder = Request.Builder()
                .url(url)
                .header(
                    AppUtils.decode("XpBu-bnariPa-"),
                    String(encoder(requestHeaders ?: ByteArray(0), contentType))
                )
                .header(
                    AppUtils.decode("Xcono-elqirtBRn-"),
                    String(encoder(requestId ?: ByteArray(0), contentType))
                )
                .post(requestBody)

            // The token header is added only when a token is supplied.
            if (authToken != null) {
                builder.header(
                    AppUtils.decode("XennTiB-k-o"),
                    authToken
                )
            }
            val request = builder.build()

            Log2.info(
                AppUtils.decode("CcMeeaoornnganint"),
                AppUtils.decode("is ecnuor tnqatetns") + request.method + " " + request.url
            )

            val factory = clientFactory
            // Locking on the factory lets concurrent first requests build only one client; later
            // requests reuse factory.cachedClient.
            val client = synchronized(factory) {

                // Both branches start from factory.createBuilder, install the hook interceptor,
                // cache the built client, and reset NetworkComponents when the service payload is
                // present.
                if (factory.cachedClient != null) {
                    factory.cachedClient!!
                } else {
                    // With the interceptor enabled, the provider's interceptor is added and no
                    // CallTracker listener is installed. A missing provider throws
                    // IllegalArgumentException while the factory lock is held.
                    if (ServiceLocator.config.interceptorEnabled) {
                        val provider =
                            RalraTia.ServiceLocator.getService(InterceptorProvider::class.java) as InterceptorProvider?
                                ?: throw IllegalArgumentException(
                                    AppUtils.decode("eepeplrtphbtdn eo\"Hedau3tdbsn  -a y-ep3nnt\"ir el")
                                )

                        val newBuilder = factory.createBuilder()
                        newBuilder.installInterceptor()
                        factory.cachedClient =
                            newBuilder.addInterceptor(provider.createInterceptor()).build()

                        val newClient = factory.cachedClient!!
                        newClient.connectionPool
                        (serviceLazy.value.payload as NetworkComponents?)?.reset()
                        newClient
                    } else {
                        val newBuilder = factory.createBuilder()
                        // CallTracker is installed as the event listener in this branch only, so
                        // only these clients feed connection events into its records.
                        newBuilder.eventListener(resolveEventListener(CallTracker))
                        newBuilder.installInterceptor()

                        factory.cachedClient = newBuilder.build()
                        val newClient = factory.cachedClient!!
                        newClient.connectionPool
                        (serviceLazy.value.payload as NetworkComponents?)?.reset()
                        newClient
                    }
                }
            }

            val call = client.newCall(request)

            // Cancelling the coroutine cancels the HTTP call; the cancelled execute then fails and
            // ends up in the catch below.
            continuation.invokeOnCancellation(CallCanceller(call))

            // An empty SessionInfo is registered before execute, so the listener and the envelopes
            // below find an entry for this call.
            CallTracker.calls[call] = SessionInfo(0)

            try {
                // execute runs synchronously inside the suspension block, so this thread waits for
                // the response; use closes the response once the envelope is built.
                val responseResult: ResponseEnvelope = call.execute().use { response ->
                    if (response.code == 200) {
                        val mediaTypeValue = response.body?.contentType()?.subtype
                        val responseHeader =
                            response.headers.get(
                                AppUtils.decode("Xcono-slpirtBRn-")
                            )

                        // A 200 response with a missing or empty response id header becomes status
                        // 100009, with the HTTP code in the error text, and its body is never
                        // read.
                        if (responseHeader == null || responseHeader.length == 0) {
                            Log2.error(
                                AppUtils.decode("CcMeeaoornnganint"),
                                AppUtils.decode("rnol  ms onrye lpswopr cuoltetnsea")
                            )
                            ResponseEnvelope(
                                statusCode = 100009,
                                error = AppUtils.decode("rnol  m   pc u ,c eolpt= artetlhswtespnyrdeoosno") +
                                        response.code
                            )
                        } else {
                            // PROTOBUF is chosen only when the body subtype is a case-sensitive
                            // suffix of PROTOBUF's string form; a missing or different subtype
                            // gives JSON. The session is whatever CallTracker has recorded for
                            // this call.
                            ResponseEnvelope(
                                statusCode = response.code,
                                error = response.message,
                                responseToken =
                                    responseHeader.toByteArray(Charsets.UTF_8),
                                payloadBytes = response.body?.bytes(),
                                payloadType =
                                    if (mediaTypeValue != null &&
                                        PayloadType.PROTOBUF.toString().endsWith(
                                            mediaTypeValue,
                                            false
                                        )
                                    ) PayloadType.PROTOBUF
                                    else PayloadType.JSON,
                                session = CallTracker.calls[call]
                            )
                        }
                    } else {
                        // Non-200 responses keep their status code and put the message and body
                        // text into the error, with no payload bytes.
                        ResponseEnvelope(
                            statusCode = response.code,
                            error = AppUtils.decode("msg:") +
                                    response.message +
                                    AppUtils.decode(",yd:bo ") +
                                    response.body?.byteString()
                                        ?.string(Charsets.UTF_8),
                            session = CallTracker.calls[call]
                        )
                    }
                }

                // The continuation is not resumed here. PendingCallCleanup waits briefly for the
                // tracked host, removes the record, and resumes only if the caller is still
                // active.
                CoroutineScope(Dispatchers.IO).launch {
                    PendingCallCleanup(call, continuation, responseResult).run()
                }

            } catch (throwable: Throwable) {
                // The full stack trace is stored per url in RequestErrorLog, replacing any earlier
                // entry, and then logged.
                val message = throwable.stackTraceToString()
                RequestErrorLog.errors[url] = message
                Log2.error(
                    AppUtils.decode("CcMeeaoornnganint"),
                    AppUtils.decode("isRsrnaurct  eoten:ternqo") + message
                )
                // Every failure drops its record; a failure after cancellation is swallowed, other
                // failures are rethrown and fail the suspended request.
                CallTracker.calls.remove(call)
                if (!call.isCanceled()) {
                    throw throwable
                }
            }
        }

    override fun close() {
        // Disconnect runs in a new IO coroutine, so close returns before the socket is shut down.
        CoroutineScope(Dispatchers.IO)
            .launch { connectionState.disconnect() }
    }
}
