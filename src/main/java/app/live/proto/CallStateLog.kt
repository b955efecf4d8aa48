package app.live.proto

import codec.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Message holding optional call info and an ordered list of state transitions.
 */
class CallStateLog(
    callInfo: CallInfo? = null,
    transitions: List<CallStateTransition> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallStateLog, Nothing>(ADAPTER, unknownFields) {

    @WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.hiiu.CallInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callInfo",
        schemaIndex = 0
    )
    val callInfo: CallInfo? = callInfo

    @WireField(
        tag = 10,
        adapter = "com.normetra.lib.api.hiiu.CallStateTransition#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * The list is copied into an immutable one, so later changes to the list passed in do not
     * reach this message.
     */
    val transitions: List<CallStateTransition> = immutableCopyOf(StringDecoder.decode("tistanorsin"), transitions)

    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallStateLog) return false
        if (unknownFields != other.unknownFields) return false
        // List equality is element by element, so the same transitions in a different order are
        // unequal.
        return callInfo == other.callInfo && transitions == other.transitions
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (callInfo?.hashCode() ?: 0)
            result = result * 37 + transitions.hashCode()
            hashCode = result
        }
        return result
    }

    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null callInfo or an empty transitions list is left out of the text.
        if (callInfo != null) result += StringDecoder.decode("ciaf_ln=lo") + callInfo
        if (transitions.isNotEmpty()) result += StringDecoder.decode("tiss=inatnro") + transitions
        return result.joinToString(
            StringDecoder.decode(", "),
            StringDecoder.decode("CtreilTr{tfaaaensaSnhlC"),
            StringDecoder.decode("}")
        )
    }

    companion object {

        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CallStateLog> = object : ProtoAdapter<CallStateLog>(
            FieldEncoding.LENGTH_DELIMITED,
            CallStateLog::class,
            StringDecoder.decode("tge.aiaaarnopmhlefiosiCTCei.Sspcuryolhat.ia.lengpt/"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aari.ppcot/lol")
        ) {
            override fun encodedSize(value: CallStateLog): Int {
                var size = value.unknownFields.size
                if (value.callInfo != null) size += CallInfo.ADAPTER.encodedSizeWithTag(1, value.callInfo)
                // Each transition is written as its own tag 10 record with a length prefix. An
                // empty list adds 0 bytes.
                size += CallStateTransition.ADAPTER.asRepeated().encodedSizeWithTag(10, value.transitions)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CallStateLog) {
                if (value.callInfo != null)
                    CallInfo.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
                CallStateTransition.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.transitions)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CallStateLog) {
                writer.writeBytes(value.unknownFields)
                // Mirror order of the forward encode, so the reversed output matches it byte for
                // byte.
                CallStateTransition.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.transitions)
                if (value.callInfo != null)
                    CallInfo.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
            }

            override fun decode(reader: ProtoReader): CallStateLog {
                var callInfo: CallInfo? = null
                val transitions = mutableListOf<CallStateTransition>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A later tag 1 replaces an earlier one.
                        1 -> callInfo = CallInfo.ADAPTER.decode(reader)
                        // Each tag 10 appends one element, so wire order becomes list order. Tag
                        // 10 records interleaved with other tags are still all collected.
                        10 -> transitions.add(CallStateTransition.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallStateLog(
                    callInfo = callInfo,
                    transitions = transitions,
                    unknownFields = unknownFields
                )
            }

            // Redaction runs callInfo and each transition through their own adapters and drops
            // unknown fields.
            override fun redact(value: CallStateLog): CallStateLog = CallStateLog(
                callInfo = value.callInfo?.let { CallInfo.ADAPTER.redact(it) },
                transitions = value.transitions.redactElements(CallStateTransition.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
