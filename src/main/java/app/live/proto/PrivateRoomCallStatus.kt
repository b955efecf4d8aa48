/*
 * Wraps one optional nested PrivateRoomCall under tag 1 as an immutable proto3 message, with a
 * Wire adapter that delegates the nested bytes to PrivateRoomCall.ADAPTER. A null call_info means
 * the field is absent: it is not written, it is skipped in toString, and it counts as 0 in the
 * hash. Unknown tags are kept in unknownFields and written back out.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import text.StringDecoder

/**
 * null here means absent. Unlike scalar fields, a nested message has no default instance; it is
 * either present or null.
 */
class PrivateRoomCallStatus constructor(
    @WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callInfo",
        schemaIndex = 0
    )
    val call_info: PrivateRoomCall? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PrivateRoomCallStatus, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomCallStatus) return false
        if (unknownFields != other.unknownFields) return false
        if (call_info != other.call_info) return false
        return true
    }

    /**
     * A null call_info contributes 0, so its hash is the unknown bytes' hash times 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (call_info?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * When call_info is null the braces are empty, because the field is only listed when present.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (call_info != null) result += StringDecoder.decode("ciaf_ln=lo") + call_info
        return result.joinToString(prefix = StringDecoder.decode("Iapi{etitsnR"), separator = ", ", postfix = "}")
    }

    fun copy(call_info: PrivateRoomCall? = this.call_info, unknownFields: ByteString = this.unknownFields):
            PrivateRoomCallStatus = PrivateRoomCallStatus(call_info, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomCallStatus> = object :
                ProtoAdapter<PrivateRoomCallStatus>(
            FieldEncoding.LENGTH_DELIMITED, 
            PrivateRoomCallStatus::class, 
            StringDecoder.decode("tge.aintyoi/itsosiIRgouelpi..pcamei.ppha"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aremtp_pitrio/.apovoor")
        ) {
            // A present call_info adds its key, a length prefix and the nested message's own
            // encoded size, as reported by PrivateRoomCall.ADAPTER.
            override fun encodedSize(value: PrivateRoomCallStatus): Int {
                var size = value.unknownFields.size
                if (value.call_info != null) size +=
                        PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.call_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PrivateRoomCallStatus) {
                if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.call_info)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomCallStatus) {
                writer.writeBytes(value.unknownFields)
                if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.call_info)
            }

            // If tag 1 appears more than once, each decoded PrivateRoomCall replaces the one
            // before, so the last one is kept.
            override fun decode(reader: ProtoReader): PrivateRoomCallStatus {
                var call_info: PrivateRoomCall? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> call_info = PrivateRoomCall.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrivateRoomCallStatus(
                    call_info = call_info,
                    unknownFields = unknownFields
                )
            }

            // The nested message is redacted through its own adapter before the outer unknown
            // bytes are dropped. A null call_info stays null.
            override fun redact(value: PrivateRoomCallStatus): PrivateRoomCallStatus = value.copy(
                call_info = value.call_info?.let(PrivateRoomCall.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
