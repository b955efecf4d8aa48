package app.event

import android.os.Handler
import android.os.HandlerThread
import app.bootstrap.Bootstrap
import app.config15.Config
import app.core3.LogTag
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * The statistics engine's scheduler: events ([enqueueEvent]) wait in a queue on the engine's own
 * thread ([handler]) and are sent to the report server that Bootstrap's config names (host + path) in
 * batches of the config's batchSize, retried retryTimes times, gzipped when compressed, with its
 * headers and timeout. A flush runs after the config's poll interval, or at once ([scheduleStatsFlush]
 * with no delay, an event of a priority above 0, a full batch or a realtime config). Until the
 * application sets the config, events wait. The engine's database (StatisticsDataBase) comes in with
 * the upper part; until then the queue is kept in memory.
 */
class StatsScheduler private constructor() {
    @JvmField
    val handler = Handler(HandlerThread(StatsScheduler::class.java.simpleName).apply { start() }.looper)

    // Read and written on the handler's thread only.
    private val queue = ArrayDeque<Map<String, String>>()
    private var flushPending = false
    private val flushTask = Runnable { flushPending = false; flush() }
    private var client: OkHttpClient? = null

    fun enqueueEvent(params: Map<String, String>, priority: Int) {
        val event = HashMap(params)
        handler.post {
            queue.addLast(event)
            val config = Bootstrap.Holder.instance.config
            val now = priority > 0 || (config != null && (config.realtime || queue.size >= config.batchSize))
            schedule(if (now) 0L else config?.pollIntervalMillis ?: Config.DEFAULT_INTERVAL_MILLIS, false)
        }
    }

    /** Flushes after [delayMillis]; a flush already waiting stays as it is, unless [force]. */
    fun scheduleStatsFlush(delayMillis: Long, force: Boolean) {
        handler.post { schedule(delayMillis, force) }
    }

    // On the handler's thread.
    private fun schedule(delayMillis: Long, force: Boolean) {
        if (flushPending && !force && delayMillis > 0L) return
        handler.removeCallbacks(flushTask)
        flushPending = true
        handler.postDelayed(flushTask, delayMillis)
    }

    private fun flush() {
        val config = Bootstrap.Holder.instance.config ?: return
        if (queue.isEmpty() || config.host.isEmpty()) return
        val batch = queue.take(maxOf(1, config.batchSize))
        if (send(config, batch)) {
            repeat(batch.size) { queue.removeFirst() }
            if (queue.isNotEmpty()) schedule(0L, false)
        } else {
            schedule(config.pollIntervalMillis, false)
        }
    }

    private fun send(config: Config, batch: List<Map<String, String>>): Boolean {
        val json = JSONArray()
        batch.forEach { json.put(JSONObject(it)) }
        val bytes = json.toString().toByteArray()
        val body = if (config.compressed) {
            val out = Buffer()
            GzipSink(out).buffer().use { it.write(bytes) }
            out.readByteArray()
        } else bytes
        // The host (ServiceType's base URL) has no trailing slash and the path no leading one: one slash joins them.
        val builder = Request.Builder().url(config.host.trimEnd('/') + "/" + config.path.trimStart('/'))
            .post(body.toRequestBody(JSON_TYPE.toMediaType()))
        if (config.compressed) builder.header(ENCODING_HEADER, GZIP)
        config.headers?.forEach { (name, value) -> builder.header(name, value) }
        val http = client ?: OkHttpClient.Builder()
            .callTimeout(config.timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .build().also { client = it }
        repeat(maxOf(1, config.retryTimes)) {
            try {
                http.newCall(builder.build()).execute().use { if (it.isSuccessful) return true }
            } catch (e: Exception) {
                // Sent again on the next try or the next flush.
            }
        }
        return false
    }

    object InstanceHolder {
        private val scheduler by lazy { StatsScheduler() }

        @JvmStatic
        fun getInstance(): StatsScheduler = scheduler
    }

    companion object {
        /** The tag that the engine's callers log under. */
        @JvmField
        val logTag = LogTag(StatsScheduler::class.java.simpleName)

        private const val JSON_TYPE = "application/json"
        private const val ENCODING_HEADER = "Content-Encoding"
        private const val GZIP = "gzip"
    }
}
