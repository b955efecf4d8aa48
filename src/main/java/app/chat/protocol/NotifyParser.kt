/*
 * Decodes one framed notify message and reports the outcome through at most one of three
 * callbacks. parseNotify checks the header and splits the bytes into a control block and an
 * optional package. It then hands them to a local handler, which decodes the control block as
 * protobuf or JSON, applies the exclusion and inclusion filters against the shared AuditScene, and
 * routes by message type to onNotify or onResponse. Each rejection is logged and reported to
 * onError with an ErrorCode2. A message dropped by a filter reaches no callback.
 */
package app.chat.protocol

import app.errors2.ErrorCode2
import app.json.GsonHelper.GsonHolder
import app.chat.compose.ChatUtils
import app.model5.CompressedPayload
import app.model5.MessageRecord
import app.model5.PayloadType
import app.model5.RpcResponse
import app.util3.AppUtils
import com.normetra.lib.scommon.RspNotifyControl
import com.normetra.lib.scommon.RspNotifyType
import java.nio.ByteBuffer
import okio.ByteString.Companion.toByteString
import java.nio.ByteOrder

object NotifyParser {

    /**
     * One AuditScene is shared by every parse, and the handler calls reset() on it before any
     * filter check.
     */
    val instance = AuditScene()

    fun parseNotify(
        data: ByteArray,
        record: MessageRecord?,
        onResponse: (Long, RpcResponse) -> Unit,
        onNotify: (CompressedPayload) -> Unit,
        onError: (ErrorCode2, String) -> Unit
    ) {
        // This local callable captures record and the three callbacks, so the frame-splitting code
        // below only needs to pass in the decoded parts.
        class NotifyParseHandler : (PayloadType, ByteArray, ByteArray?) -> Unit {
            override fun invoke(payLoadType: PayloadType, controlData: ByteArray, notifyPkg: ByteArray?) {
                // A decode failure in either format is caught as Exception and reported as
                // RSP_CONTROL_PARSE. It ends the handler before any filter or dispatch runs.
                val notifyControl: RspNotifyControl = try {
                    when (payLoadType) {
                        PayloadType.PROTOBUF -> {
                            RspNotifyControl.ADAPTER.decode(controlData)
                        }

                        PayloadType.JSON -> {
                            // The JSON control bytes become a String through the platform default
                            // charset.
                            val controlJsonData = String(controlData)
                            GsonHolder.gson.getAdapter(RspNotifyControl::class.java).fromJson(controlJsonData)
                        }
                    }
                } catch (e: Exception) {
                    val desc = AppUtils.unscramble("rnueetp rppscle!s   rshor sneegrma/saoesoor") + e.javaClass + "," + e.message
                    Log2.error(AppUtils.unscramble("PeecsohCMegadssu"), desc)
                    onError(ErrorCode2.RSP_CONTROL_PARSE, desc)
                    return
                }
                // mediaListener is force-unwrapped, so it must be set before a notify arrives.
                // When its secure flag is true, the control object and the package as base64 are
                // logged.
                if (ChatUtils.mediaListener!!.secure) {
                    Log2.info(
                        AppUtils.unscramble("PeecsohCMegadssu"),
                        AppUtils.unscramble("pmgol etsarechnsu:s o!") + notifyControl + AppUtils.unscramble(",yd:bo ") + notifyPkg?.toByteString()?.base64()
                    )
                }
                // 过滤器
                instance.reset()
                // The exclusion filter is checked first. A match only logs the seqid and the
                // expression, then returns without calling any callback.
                notifyControl.notify_filter_out?.let { filter ->
                    if (instance.matches(filter, immutable = true)) {
                        Log2.info(
                            AppUtils.unscramble("PeecsohCMegadssu"),
                            AppUtils.unscramble("drsqspech=uis d daI") + notifyControl.seqid + AppUtils.unscramble(" o_etnf_yyott rfb(ilui") + filter.raw_expr + ')'
                        )
                        return
                    }
                }
                // The inclusion filter is checked next, and a filter that is present but not
                // matched drops the message the same way. A null filter skips its check.
                notifyControl.notify_filter_in?.let { filter ->
                    if (!instance.matches(filter, immutable = true)) {
                        Log2.info(
                            AppUtils.unscramble("PeecsohCMegadssu"),
                            AppUtils.unscramble("drsqspech=uis d daI") + notifyControl.seqid + AppUtils.unscramble(" o_e(tiinlbynf _ryfti") + filter.raw_expr + ')'
                        )
                        return
                    }
                }

                when (notifyControl.msg_type) {
                    RspNotifyType.MSG_TYPE_NOTIFY -> {
                        // A notify with no package bytes is reported as NOTIFY_DATA_PARSE.
                        // Otherwise it is wrapped with the control fields, and with the record's
                        // body or an unscrambled fallback when record is null.
                        if (null != notifyPkg) onNotify.invoke(
                            CompressedPayload(
                                notifyControl.room_id, notifyControl.call_id, notifyControl.seqid,
                                notifyControl.notify_pkg, notifyPkg, notifyControl.compress, record?.body ?: AppUtils.unscramble(""), payLoadType, notifyControl.ts_ms
                            )
                        )
                        else {
                            val desc = AppUtils.unscramble("nyy yf mtdp sieoo!batw")
                            Log2.error(AppUtils.unscramble("PeecsohCMegadssu"), desc)
                            onError(ErrorCode2.NOTIFY_DATA_PARSE, desc)
                        }
                    }

                    // A response always carries status 200. A missing result gives code -1 and a
                    // null message, and notifyPkg is passed through even when it is null.
                    RspNotifyType.MSG_TYPE_RESPONSE -> {
                        val result = notifyControl.result
                        val toastResponse = notifyControl.toast
                        onResponse(
                            notifyControl.seqid,
                            RpcResponse(200, null, result?.code ?: -1, result?.message, toastResponse?.msg, notifyPkg, notifyControl.encrypt, notifyControl.compress, notifyControl.ts, notifyControl.seqid
                            )
                        )
                    }

                    else -> {
                        val desc = AppUtils.unscramble("uws :napogneesnytkme ") + notifyControl.msg_type
                        Log2.error(AppUtils.unscramble("PeecsohCMegadssu"), desc)
                        onError(ErrorCode2.UNKNOWN_MESSAGE_TYPE, desc)
                    }
                }
            }
        }

        val handler = NotifyParseHandler()
        val errorDesc: String
        val errorCode: ErrorCode2
        // Five bytes is the minimum: one type byte plus a four-byte length. For example, a 4-byte
        // input fails here with DATA_LENGTH.
        if (data.size < 5) {
            errorCode = ErrorCode2.DATA_LENGTH
            errorDesc = AppUtils.unscramble("uwbes!geos gs: ka kossnmmwenen tc!zei") + data.size
        } else {
            // frame: [payload type: 1][control length: 4, little endian][control][notify package]
            val payloadType = when (data[0]) {
                0.toByte() -> PayloadType.PROTOBUF
                1.toByte() -> PayloadType.JSON
                else -> {
                    // Only 0 and 1 are accepted as the first byte. Any other value is reported
                    // here and returns at once, bypassing the shared error path at the end.
                    val desc = AppUtils.unscramble("uwn :neponnoetnytkct ") + data[0]
                    Log2.error(AppUtils.unscramble("PeecsohCMegadssu"), desc)
                    onError(ErrorCode2.NOTIFY_DATA_PARSE, desc)
                    return
                }
            }
            // Bytes 1 to 4 are read as a little-endian Int. For example, the bytes 0A 00 00 00
            // give controlLen 10.
            val buffer = ByteBuffer.allocate(4)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            buffer.rewind()
            buffer.put(data.sliceArray(1..4))
            buffer.rewind()
            val controlLen = buffer.int
            // The length is signed, so a value with the top bit set is rejected along with any
            // length that overruns the data. For example, a 20-byte frame allows controlLen from 0
            // to 15.
            if (controlLen >= 0 && controlLen <= data.size - 5) {
                val controlData = data.sliceArray(5 until (5 + controlLen))
                // A package is produced only when at least one byte follows the control block;
                // otherwise it is null.
                val notifyPkg = if (data.size > 5 + controlLen) {
                    data.sliceArray((5 + controlLen) until data.size)
                } else null
                // Success returns here, so the shared error path below runs only for the two
                // length failures.
                handler.invoke(payloadType, controlData, notifyPkg)
                return
            } else {
                errorCode = ErrorCode2.RSP_CONTROL_LENGTH
                errorDesc = AppUtils.unscramble("rnol mex :onwctpiscap sprn,zesdetltoese couee  ") + controlLen +
                    AppUtils.unscramble(",meiu stf:lb gste z") + data.size
            }
        }
        // This is reached only for DATA_LENGTH and RSP_CONTROL_LENGTH, and each is logged before
        // it is reported.
        Log2.error(AppUtils.unscramble("PeecsohCMegadssu"), errorDesc)
        onError(errorCode, errorDesc)
    }
}
