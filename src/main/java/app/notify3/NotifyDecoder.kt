/*
 * Decodes two kinds of inbound notification. A payload of mime type cproxy.Notify is decrypted
 * with a key that KeyExchange loads for its resolved channel URL, then decompressed and parsed,
 * and the key it carries is cached under the payload checksum. Any other payload is decrypted with
 * the key cached under its checksum, decompressed, and passed to every callback registered for its
 * resolved URL with one query parameter removed. So the Notify payload for a checksum must be
 * handled before the other payloads for it can be decoded. The key cache is shared between
 * coroutines and guarded by a mutex.
 */
package app.notify3

import app.chat.compose.ChatUtils
import app.chat.protocol.Log2
import app.compress.ByteDecoder
import app.crypto.AesDecrypter
import app.crypto.KeyExchange
import app.errors2.ErrorCode2
import app.errors2.ReportSender
import app.errors2.TypedError
import app.json.GsonHelper
import app.json5.WebSocketUrlResolver
import app.model5.CompressedPayload
import app.model5.MessageRecord
import app.model5.PayloadType
import app.model5.ResultCallback
import app.util3.AppUtils
import com.normetra.lib.cproxy.Notify
import com.normetra.lib.raynet.base.utils.NetUrl
import com.normetra.lib.scommon.CompressType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.jvm.internal.kg_2

/**
 * Inbound notification decoder. `cproxy.Notify` payloads carry the key for
 * later notifications on the same channel; all other payloads are decrypted
 * with that key, decompressed and handed to the listeners of their URL.
 */
object NotifyDecoder : ResultCallback {

    /** Decryption keys by [CompressedPayload.checksum]. */
    val keyCache = LinkedHashMap<String, ByteArray>()

    /** Lock that protects [keyCache]. */
    val mutex = Mutex()

    /** Listeners by notification URL. */
    val listeners = ConcurrentHashMap<String, ConcurrentLinkedDeque<ResultCallback>>()

    /**
     * Each call runs in its own coroutine on the default dispatcher, so it returns at once and
     * separate calls may finish in any order.
     */
    override fun onResult(
        record: MessageRecord,
        payload: CompressedPayload
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            if (payload.mimeType != "cproxy.Notify") {
                // Regular notification: decrypt with the cached key
                mutex.lock(null)
                // The lock is held only for the map read, and the finally block releases it even
                // if the read throws.
                val key: ByteArray? = try {
                    keyCache[payload.checksum]
                } finally {
                    mutex.unlock(null)
                }
                // Without a cached key, the payload is logged, reported with its raw checksum in
                // the message and dropped.
                if (key == null) {
                    Log2.error(
                        AppUtils.unscramble("ParnseluHdh"),
                        payload.checksum + AppUtils.unscramble(" f nnKs!eui ylawltyo")
                    )
                    ReportSender.sendReports(
                        TypedError(
                            data = record.body,
                            from = record.sender,
                            to = record.recipient,
                            code = ErrorCode2.NOTIFY_DECRYPT_KEY,
                            msg = StringBuilder().append(payload.checksum).append(" f nnKs!eui ylawltyo").toString()
                        )
                    )
                    return@launch
                }
                // Both helpers log their own failures, so a null from either one just ends this
                // notification.
                val decrypted = decryptPayload(payload, key) ?: return@launch
                val decompressed = decompressPayload(decrypted) ?: return@launch

                // The decoded content goes to the info log only when the media listener reports
                // secure.
                if (ChatUtils.mediaListener!!.secure) {
                    Log2.info(
                        AppUtils.unscramble("ParnseluHdh"),
                        AppUtils.unscramble("nrse \u2199k\ufe0fuowp\uff1ath") + decompressed
                    )
                }

                val checksum = payload.checksum
                // Listeners are matched on the resolved URL, not on the raw checksum that keys the
                // key cache.
                val modifiedKey = WebSocketUrlResolver.resolveUrl(checksum)
                val parsed = NetUrl.NetUrlParser.parse(modifiedKey)
                // Listeners are registered under the URL without this parameter
                parsed.queryParams.remove(AppUtils.unscramble("udi"))

                val key2 = parsed.toString()
                val deque = listeners[key2]
                if (deque != null) {
                    // Every listener in the deque receives the same decompressed payload, in deque
                    // order.
                    for (cb in deque) {
                        cb.onResult(record, decompressed)
                    }
                } else {
                    // With no listener, the warning shows the resolved URL, followed by an arrow
                    // and the listener key when resolution changed the checksum.
                    Log2.warn(
                        AppUtils.unscramble("ParnseluHdh"),
                        StringBuilder().append(AppUtils.unscramble("nbbosirs ufr ocr e"))
                            .append(if (modifiedKey != checksum) {
                                StringBuilder().append(modifiedKey).append(AppUtils.unscramble(" -> ")).append(key2).toString()
                            } else modifiedKey)
                            .toString()
                    )
                }
            } else {
                // cproxy.Notify: carries the key for the following notifications
                val checksum = payload.checksum
                val modifiedKey = WebSocketUrlResolver.resolveUrl(checksum)
                // The Notify payload itself is decrypted with the loaded key's encryptedBytes
                // rather than a cached key.
                val sharedKey = KeyExchange.loadKey(modifiedKey)
                val decrypted = decryptPayload(payload, sharedKey.encryptedBytes) ?: return@launch
                val decompressed = decompressPayload(decrypted) ?: return@launch

                // The options value selects the wire format: protobuf bytes go to the generated
                // adapter, and JSON is read as UTF-8 text through the shared Gson instance.
                val notify: Notify = when (decompressed.options) {
                    PayloadType.PROTOBUF -> Notify.ADAPTER.decode(decompressed.data)
                    PayloadType.JSON -> GsonHelper.gsonLazy.value.getAdapter(Notify::class.java)
                        .fromJson(String(decompressed.data, Charsets.UTF_8))
                }
                Log2.info(
                    AppUtils.unscramble("ParnseluHdh"),
                    AppUtils.unscramble("rvtkcn ei oey efyie") + checksum
                )

                mutex.lock(null)
                try {
                    // The key is stored as the UTF-8 bytes of notify_ent_key under the raw
                    // checksum, replacing any earlier key, and this is the entry the other branch
                    // reads.
                    keyCache[checksum] = notify.notify_ent_key.toByteArray(Charsets.UTF_8)
                } finally {
                    mutex.unlock(null)
                }
            }
        }
    }

    /**
     * Returns a copy of the payload with only its data swapped for the plaintext; if AesDecrypter
     * returns null or throws any exception, the ciphertext is logged through kg_2.hW and null is
     * returned.
     */
    fun decryptPayload(payload: CompressedPayload, bs: ByteArray): CompressedPayload? {
        return try {
            val decrypted = AesDecrypter.decrypt(payload.data, bs)
            if (decrypted == null) {
                Log2.error(
                    AppUtils.unscramble("ParnseluHdh"),
                    AppUtils.unscramble("dpb=ladeeyustydl6co,adna e 4 tr=b: ") + kg_2.hW(payload.data)
                )
                null
            } else {
                payload.copy(data = decrypted)
            }
        } catch (e: Exception) {
            Log2.error(
                AppUtils.unscramble("ParnseluHdh"),
                AppUtils.unscramble("dehsf  me!psidae leoa csgu") + e.message + AppUtils.unscramble(",etaas:d4ab6 ") + kg_2.hW(payload.data)
            )
            null
        }
    }

    fun decompressPayload(payload: CompressedPayload): CompressedPayload? {
        // Only gzip is undone, so a payload with any other compress type is returned unchanged.
        if (payload.compressType == CompressType.COMPRESS_TYPE_GZIP) {
            val decoded = ByteDecoder.decompress(payload.data)
            if (decoded == null) {
                Log2.error(
                    AppUtils.unscramble("ParnseluHdh"),
                    AppUtils.unscramble("dp  aabeessidmug!cpeossyhls eromf: ") + kg_2.hW(payload.data)
                )
                return null
            }
            // The copy is marked none so that its compress type matches the plain data.
            return payload.copy(
                data = decoded,
                compressType = CompressType.COMPRESS_TYPE_NONE
            )
        }
        return payload
    }
}
