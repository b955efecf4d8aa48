/*
 * Pairs an optional nested PrivateRoomCall with a 64-bit next heartbeat time as a proto3 message,
 * encoded and decoded by the companion ADAPTER. A null callInfo and a zero time count as absent:
 * encodedSize and both encode paths omit them. When their tags are missing, decode leaves them at
 * those defaults. Tags other than 1 and 2 survive a decode-encode cycle as unknown bytes.
 * Redaction recurses into the nested call's adapter and then drops the unknown bytes.
 */
package app.live.proto

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class RoomCallHeartbeat(
    /** f1：连麦状态信息 */
    @field:WireField(tag = 1, adapter = "com.normetra.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "callInfo", schemaIndex = 0)
    val callInfo: PrivateRoomCall? = null,

    /** f2：下一次心跳时间 */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "nextHeartbeatTime", schemaIndex = 1)
    val nextHeartbeatTime: Long = 0L,


    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomCallHeartbeat, Nothing>(ADAPTER, unknownFields) {

    /**
     * Keeps nextHeartbeatTime and swaps in the given nested call and unknown bytes. redact relies
     * on this to substitute the redacted call.
     */
    fun copy(callInfo: PrivateRoomCall?, unknownFields: ByteString): RoomCallHeartbeat = RoomCallHeartbeat(callInfo, nextHeartbeatTime, unknownFields)

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    /**
     * The nested call is compared with its own equals, and null equals only null.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is RoomCallHeartbeat -> false
        unknownFields != other.unknownFields -> false
        callInfo != other.callInfo -> false
        nextHeartbeatTime != other.nextHeartbeatTime -> false
        else -> true
    }

    /**
     * The hash is lazily cached in the base Message slot, where 0 means not computed, and a null
     * callInfo contributes 0. For example, with null callInfo and time 0 the result is
     * (h*37+0)*37+0, where h is the unknown bytes' hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (callInfo?.hashCode() ?: 0)
            result = result * 37 + nextHeartbeatTime.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The callInfo entry is omitted when null, while nextHeartbeatTime is always printed,
     * including 0.
     */
    override fun toString(): String {
        val fieldList = mutableListOf<String>()
        callInfo?.let { fieldList += StringDecoder2.decode("ciaf_ln=lo") + it }
        fieldList += StringDecoder2.decode("nhbteat=ri__eeaemttx") + nextHeartbeatTime
        return fieldList.joinToString(", ", StringDecoder2.decode("HbsrRt{tapaee"), StringDecoder2.decode("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RoomCallHeartbeat> = object : ProtoAdapter<RoomCallHeartbeat>(
            FieldEncoding.LENGTH_DELIMITED, RoomCallHeartbeat::class,
            StringDecoder2.decode("tge.aieepopmhatea/ubpiirysiRl..ps.gatooHc"),
            Syntax.PROTO_3, null, StringDecoder2.decode("aremtp_pitrio/.apovoor")
        ) {
            // Adds tag 1's length-delimited size only when callInfo is present, and tag 2's varint
            // size only when the time is nonzero. A time of 1 adds 2 bytes: one key byte and one
            // value byte. A negative time adds 11 bytes, because INT64 writes negatives as 10-byte
            // varints.
            override fun encodedSize(value: RoomCallHeartbeat): Int {
                var size = value.unknownFields.size
                if (value.callInfo != null) size += PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.callInfo)
                if (value.nextHeartbeatTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.nextHeartbeatTime)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RoomCallHeartbeat) {
                if (value.callInfo != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
                if (value.nextHeartbeatTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.nextHeartbeatTime)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in the reverse order of the forward encode, because this writer prepends. The
            // output is still tag 1, then tag 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: RoomCallHeartbeat) {
                writer.writeBytes(value.unknownFields)
                if (value.nextHeartbeatTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.nextHeartbeatTime)
                if (value.callInfo != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.callInfo)
            }

            // If tag 1 appears more than once, the last occurrence replaces the earlier one rather
            // than merging into it.
            override fun decode(reader: ProtoReader): RoomCallHeartbeat {
                var callInfo: PrivateRoomCall? = null
                var nextHeartbeatTime: Long = 0L
                val token = reader.beginMessage()
                while (true) {
                    when (val tag: Int = reader.nextTag()) {
                        -1 -> break
                        1 -> callInfo = PrivateRoomCall.ADAPTER.decode(reader)
                        2 -> nextHeartbeatTime = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomCallHeartbeat(callInfo, nextHeartbeatTime, reader.endMessageAndGetUnknownFields(token))
            }

            // Redacts the nested call with PrivateRoomCall's adapter when present, keeps the
            // heartbeat time, and clears this message's unknown bytes.
            override fun redact(value: RoomCallHeartbeat): RoomCallHeartbeat =
                value.copy(callInfo = value.callInfo?.let(PrivateRoomCall.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }
    }
}
