/*
 * Sets up and drives the chat transport behind the Gateway interface. initialize pushes the
 * application context and session config into several shared helpers, starts the key exchange on
 * an IO coroutine and picks a DNS resolver. It then connects the socket transport and hands an
 * ordered interceptor list to the joint gateway client, setting initialized only at the end. After
 * that, postWs and createRecord send their work on fresh IO coroutines, getTimestamp adds a
 * sequence value to the wall clock, and subscribe decodes a Base64 push for NotifyParser. postWs,
 * getTimestamp and createRecord throw until initialize has finished, and getAttributes reads
 * lateinit fields that only initialize sets.
 */
package app.chat.transport

import android.app.Application
import android.content.Context
import android.os.Looper
import android.util.Base64
import app.chat.compose.ChatUtils
import app.chat.helper.ChatMessageHelper
import app.chat.protocol.ActivityTracker
import app.chat.protocol.Constants2
import app.chat.protocol.ForegroundTracker
import app.chat.protocol.Log2
import app.chat.protocol.NotifyParser
import app.chat.protocol.PubParaUtil
import app.chat.protocol.RequestSerializer
import app.chat4.ClockOffsetInterceptor
import app.chat4.DomainRewriteInterceptor
import app.chat4.GroupMemberInfo
import app.chat4.RequestCompressor
import app.chat4.RequestHandler
import app.chat4.RequestInterceptor
import app.chat4.RequestLogger
import app.chat4.RequestMetricsInterceptor
import app.chat4.SizeLimitInterceptor
import app.config8.ConfigReader
import app.config8.ModuleInfo
import app.contract.Contract
import app.crypto.KeyExchange
import app.crypto.KeyExchangeJob
import app.errors2.ReportSender
import app.events8.ResponseDispatcher
import app.flags3.FlagChecker
import app.json5.IdCounter
import app.model5.Address
import app.model5.CompressedPayload
import app.model5.Configurator
import app.netcore.DnsResolver
import app.model5.PayloadType
import app.model5.RequestOptions
import app.model5.RpcRequest
import app.model5.RpcResponse
import app.netcore.DownloadTask
import app.session3.SessionConfig
import app.share.util.Formatter
import app.share.util.ShareUtil
import app.transport2.Gateway as TransportGateway
import app.transport2.Transport
import app.util3.AppUtils
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.raynet.base.utils.NetUrl
import com.normetra.lib.raynet.biz.utils.PubParamUtil
import com.normetra.lib.scommon.CompressType
import com.normetra.lib.scommon.PubPara
import com.normetra.lib.scommon.RPCReason
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** The decoded push that subscribe hands on. */
typealias NotifyCallback = (CompressedPayload) -> Unit

/** The error text that subscribe hands on. */
typealias ErrorCallback = (String) -> Unit

class RpcService : app.gateway.Gateway {

    /**
     * It is written last in initialize and is volatile, so a thread that reads true also sees the
     * transport and interceptor setup done before the write.
     */
    @Volatile
    var initialized = false

    /**
     * Both this and config are set by initialize; reading either before then throws
     * UninitializedPropertyAccessException, which is what getAttributes does if it is called
     * first.
     */
    lateinit var appContext: Context
    lateinit var config: SessionConfig

    /**
     * The gateway client is looked up on the first access of value, which happens in initialize
     * when the interceptor list is handed over.
     */
    val clientLazy = lazy { ChatUtils.getJointService(TransportGateway::class.java) }

    /**
     * This list is rebuilt by initialize and passed to setSources, so its order at that call is
     * the order the client receives.
     */
    val interceptors = ArrayList<Any>()

    /**
     * The tracker is kept so that a repeat call to initialize reuses it instead of registering a
     * second lifecycle callback with the application.
     */
    private var activityTracker: ActivityTracker? = null

    override fun initialize(
        application: Application, config: SessionConfig
    ) {
        // Once one call has completed, later calls return at once and ignore their new config.
        if (initialized) {
            return
        }

        this.appContext = application.applicationContext
        this.config = config
        ChatUtils.mediaListener = config

        application.let { ChatMessageHelper.app = it }
        // A tracker is created and registered only when none is held yet.
        val mActivityTrackerOrig = activityTracker ?: ActivityTracker().also {
            activityTracker = it
            application.registerActivityLifecycleCallbacks(it)
        }

        // Debug logging follows config.secure, the same flag that adds the RequestLogger further
        // down.
        Constants2.debugEnabled = config.secure
        ConfigReader.config = ModuleInfo.instance
        ReportSender.config = config.callback

        config.secure
        val buffer = config.buffer

        PubParaUtil.buildPubParaInfo(appContext, config)
        // KeyExchange needs its config before the job starts. The job is launched without waiting,
        // so initialize can return while the key exchange is still running, and postWs later loads
        // keys from KeyExchange.
        KeyExchange.keyConfig = config
        CoroutineScope(Dispatchers.IO).launch(block = KeyExchangeJob())

        // This is null when the ShareUtil holder or its value is absent.
        val hostResolver = ShareUtil.fontRegular?.value as DnsResolver?
        val dnsResolver: DnsResolver? = when {
            config.listener != null -> {
                config.listener
            }

            hostResolver != null -> {
                object : DnsResolver {
                    @Throws(UnknownHostException::class)
                    override fun lookup(hostname: String): List<InetAddress> {
                        // The flag is read on every lookup, not once here, so a change takes
                        // effect without reconnecting. When the flag is off, the lookup goes to
                        // the Contract service and yields an empty list if that service is absent.
                        return if (FlagChecker.instance.loadFlag(AppUtils.unscramble("ecsehndnn_a"))) {
                            hostResolver!!.lookup(hostname)
                        } else {
                            val contract = RalraTia.ServiceLocator.getService(Contract::class.java) as DnsResolver?
                            contract?.lookup(hostname) ?: emptyList()
                        }
                    }
                }
            }

            else -> {
                null
            }
        }

        val transport = ChatUtils.getJointService(Transport::class.java)
        // The frames that the sockets receive (answers to calls, pushes) go to the dispatcher.
        transport.setListener(ResponseDispatcher())
        // The chosen resolver, which may be null, is handed to connect together with config.paused
        // and config.delayMillis.
        transport.connect(appContext, config.paused, dnsResolver, config.delayMillis)

        // The list is cleared first so it holds only what this call adds, in this fixed order:
        // caller pendingItems, clock offset, group member, size limit, domain rewrite when a
        // DownloadTask is present, retry when config.retryEnabled, caller fallbackItems,
        // compressor, handler, metrics, logger when config.secure, and caller extraItems last.
        interceptors.clear()
        config.pendingItems?.let { interceptors.addAll(it) }
        interceptors.add(ClockOffsetInterceptor())
        interceptors.add(GroupMemberInfo())
        interceptors.add(SizeLimitInterceptor())
        (ShareUtil.fontMedium?.value as DownloadTask?)?.let {
            interceptors.add(DomainRewriteInterceptor(it))
        }
        if (config.retryEnabled) {
            interceptors.add(RequestInterceptor())
        }
        config.fallbackItems?.let { interceptors.addAll(it) }
        interceptors.add(RequestCompressor())
        interceptors.add(RequestHandler())
        interceptors.add(RequestMetricsInterceptor(application))
        if (config.secure) {
            interceptors.add(RequestLogger(this.config.source))
        }
        config.extraItems?.let { interceptors.addAll(it) }
        // The list is handed over before refresh is called.
        clientLazy.value.setSources(interceptors)

        clientLazy.value.refresh()

        // Only from this point do postWs, getTimestamp and createRecord stop throwing.
        initialized = true
        Log2.info(
            AppUtils.unscramble("NrataenorewMgk"),
            AppUtils.unscramble("Rt ieyatdenz aaiNiisl w.") + this
        )
    }

    @Throws(Exception::class)
    override fun postWs(path: String): Int {
        if (!initialized) {
            throw RuntimeException(AppUtils.unscramble("Rt nl! oidwizeiane Niaysta"))
        }
        // A missing token returns 100008 and an empty path returns 100001, both before anything is
        // launched.
        if (config.source?.token.isNullOrEmpty()) {
            Log2.error(
                AppUtils.unscramble("NrataenorewMgk"),
                AppUtils.unscramble("ps eeoeennksc etctnerti nod!tn")
            )
            return 100008
        }

        if (path.isEmpty()) {
            Log2.error(
                AppUtils.unscramble("NrataenorewMgk"),
                AppUtils.unscramble("ps erv!ictidtnliecas  olnrn etun") + path
            )
            return 100001
        }

        // The path is parsed once; its string form serves both as the key name passed to loadKey
        // and as the publish path.
        val parsedUrl = NetUrl.NetUrlParser.parse(path)
        // The token is read before the launch, and inside the coroutine it is asserted non-null.
        val token = config.source?.token
        // Everything below runs later on an IO thread, so the 0 returned at the end means only
        // that the publish was scheduled; failures inside the coroutine never reach the caller.
        CoroutineScope(Dispatchers.IO).launch {
            val keyObj = KeyExchange.loadKey(parsedUrl.toString())
            val traceId = AppUtils.unscramble("")
            val spanId = AppUtils.unscramble("")
            val compressType = CompressType.COMPRESS_TYPE_NONE
            val rpcReason = RPCReason.RPC_REASON_USER_ACTION
            val sessionId = AppUtils.unscramble("")
            // The key name and key text are joined with a comma to form the request token.
            val secKey = "${keyObj.keyName},${keyObj.keyText}"

            val requestSerializer = RequestSerializer(
                context = sessionId, reason = rpcReason, timestamp = traceId
            )
            // The request is marked retryable only while ForegroundTracker reports that the app is
            // not in the foreground.
            val rpcRequest = RpcRequest(
                id = 0L,
                host = traceId,
                path = spanId,
                token = secKey,
                compressType = compressType,
                retryable = !ForegroundTracker.isForeground,
                reason = rpcReason,
                callback = requestSerializer,
            )
            val transport = ChatUtils.getJointService(Transport::class.java)
            // The attributes are built again on each call, so they reflect the state at send time
            // rather than at initialize.
            val pubParaInfo = PubParaUtil.buildPubParaInfo(appContext, config)
            transport.publish(
                path = parsedUrl.toString(),
                token = token!!,
                payloadType = PayloadType.JSON,
                attributesJson = pubParaInfo.codec(pubParaInfo, PayloadType.JSON),
                payloadData = requestSerializer.invoke(rpcRequest, PayloadType.JSON) as ByteArray
            )
        }
        return 0
    }

    /**
     * The public parameters are encoded as protobuf and decoded into a PubPara. That object is
     * then turned into a map by serializing it to JSON with Gson and parsing the JSON back with
     * PubParamUtil's map type.
     */
    override fun getAttributes(): Map<String, Any> {
        val mapType = PubParamUtil.mapType
        val pubParaInfo = PubParaUtil.buildPubParaInfo(appContext, config)
        val originalFoo = PubPara.ADAPTER.decode(
            pubParaInfo.codec(pubParaInfo, PayloadType.PROTOBUF)
        )
        val json = PubParamUtil.gson.toJson(originalFoo)
        return PubParamUtil.gson.fromJson(json, mapType)
    }

    /**
     * The result is System.currentTimeMillis plus the current IdCounter sequence value: a clock of
     * 1,000 ms and a sequence of 5 give 1,005. A sum at or below zero is logged with both parts
     * but is still returned.
     */
    override fun getTimestamp(): Long {
        if (!initialized) {
            throw RuntimeException(AppUtils.unscramble("Rt nl! oidwizeiane Niaysta"))
        }
        // counter is the sequence object itself and is used only in the log text.
        val counter = IdCounter.getSequence()
        val mCurClockInMs = System.currentTimeMillis()
        val mCurFrameInMs = IdCounter.getSequence().get()
        val time: Long = mCurClockInMs + mCurFrameInMs
        if (time <= 0L) {// The ClockInMs should be positive
            val tag = AppUtils.unscramble("SrHrTlvoeeemdrie")
            val builder = StringBuilder()
            Formatter.appendValue("gndesitlmuevile e :mt=ria Tit", builder, time, ",aec=Tollm i")
            Log2.error(
                tag,
                builder.append(mCurClockInMs).append(AppUtils.unscramble(",vcmfraDsoieieeL =rTfl")).append(counter)
                    .append(AppUtils.unscramble(",ff=di ")).append(mCurFrameInMs).toString()
            )
        }
        return time
    }

    override fun createRecord(
        topic: String?,
        description: String?,
        address: Address?,
        token: String?,
        attributesJson: String?,
        compressType: Int,
        payloadData: ByteArray?,
        payloadType: PayloadType?,
        clockOffset: Long?,
        options: RequestOptions?,
        userId: String?,
        callerName: (RpcResponse) -> Unit
    ): Deferred<Any?> {
        if (!initialized) {
            throw RuntimeException(
                AppUtils.unscramble("Rt nl!enteNoaasi iyia dwiz ") + this
            )
        }
        // At least one of topic and description must be non-null.
        if (topic == null && description == null) {
            throw IllegalArgumentException(AppUtils.unscramble("nq oelu!tersr u"))
        }

        // The compressType argument is read as an RPCReason value, and an unknown number falls
        // back to RPC_REASON_NONE.
        val reason = RPCReason.fromValue(compressType) ?: RPCReason.RPC_REASON_NONE
        // This is true when the caller is on the main thread, and it is passed to ChatSendJob as
        // keepAlive.
        val keepAlive = Looper.myLooper() == Looper.getMainLooper()
        // Compression depends on the payload: GZIP when bytes are present, NONE for null or empty
        // data.
        var type: CompressType = CompressType.COMPRESS_TYPE_GZIP
        if (payloadData == null || payloadData.isEmpty()) {
            type = CompressType.COMPRESS_TYPE_NONE
        }
        // ChatSendJob runs on an IO thread, with payloadType defaulting to PROTOBUF, and the
        // Deferred completes with what run returns or with its exception.
        return CoroutineScope(Dispatchers.IO).async {
            ChatSendJob(
                this@RpcService,
                token,
                attributesJson,
                type,
                reason,
                userId,
                clockOffset,
                topic,
                description,
                address,
                payloadData,
                payloadType ?: PayloadType.PROTOBUF,
                options,
                keepAlive,
                callerName
            ).run()
        }
    }

    /**
     * The Base64 text is decoded without line wrapping, and malformed input makes Base64.decode
     * throw IllegalArgumentException before NotifyParser is reached. callback2 goes to all three
     * adapters, while callback is reached only through NotifyResultHandler.
     */
    override fun subscribe(
        base64Data: String, callback: NotifyCallback, callback2: ErrorCallback
    ) {
        NotifyParser.parseNotify(
            Base64.decode(base64Data, Base64.NO_WRAP),
            null,
            ErrorCallbackAdapter(callback2),
            NotifyResultHandler(callback2, callback),
            ChatCallbackAdapter(callback2)
        )
    }

    @Throws(Exception::class)
    override fun register(topic: String, listener: Configurator) {
        // The call is forwarded to the transport, and exceptions from sendMessage propagate to the
        // caller.
        ChatUtils.getJointService(Transport::class.java).sendMessage(topic, listener)
    }

    override fun shutdown() {
        // Only the transport is closed; initialized and the interceptor list are left as they
        // were.
        ChatUtils.getJointService(Transport::class.java).close()
    }
}
