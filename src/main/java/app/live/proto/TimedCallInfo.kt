/*
 * Defines an immutable proto3 message pairing an optional PrivateRoomCall with a ts_ms value under
 * tag 11, along with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Both
 * encode paths emit tag 1 before tag 11 and then the unknown bytes. They omit a null call and a
 * zero ts_ms. Decoding reads the same two tags and keeps everything else as unknown bytes for
 * re-encoding. The class has no builder, so new values come from the constructor or from copy.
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

class TimedCallInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callInfo",
        schemaIndex = 0,
    )
    val call_info: PrivateRoomCall? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "tsMs", schemaIndex = 1)
    val ts_ms: Long = 0L,
    unknownBytes: ByteString = ByteString.EMPTY,
) : Message<TimedCallInfo, Nothing>(ADAPTER, unknownBytes) {
    /**
     * This always throws, so there is no builder. Use the constructor or copy to produce a changed
     * instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimedCallInfo) return false
        // Unknown bytes are compared first and count toward equality, so otherwise identical
        // messages from different byte streams may differ.
        if (unknownFields != other.unknownFields) return false
        if (call_info != other.call_info) return false
        if (ts_ms != other.ts_ms) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base only when it is non-zero. A hash of exactly 0 is
        // recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (call_info?.hashCode() ?: 0)
            result = result * 37 + ts_ms.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        call_info?.let { result.add(StringDecoder2.unscramble("ciaf_ln=lo") + call_info) }
        // ts_ms is always printed, even when 0. call_info appears only when it is non-null.
        result.add(StringDecoder2.unscramble("t=sms_") + ts_ms)
        return result.joinToString(
            prefix = StringDecoder2.unscramble("PtmEiolvC{orlReadan"),
            separator = ", ",
            postfix = StringDecoder2.unscramble("}"),
        )
    }

    // Keeps ts_ms, replaces the call info and the unknown fields.
    fun copy(call_info: PrivateRoomCall?, unknownFields: ByteString): TimedCallInfo =
        TimedCallInfo(call_info, ts_ms, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimedCallInfo> = object : ProtoAdapter<TimedCallInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            TimedCallInfo::class,
            StringDecoder2.unscramble("tge.aireCn.ao.PRlplmiaaeiivlo/iEpumsto.gohpoycd"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.unscramble("ao.otr/pntyfoiip"),
        ) {
            // For example, a message with only ts_ms 1000 sizes to 3 bytes: the one-byte key for
            // tag 11 (88) plus a two-byte varint. Unknown bytes are added at full length.
            override fun encodedSize(value: TimedCallInfo): Int {
                var size = value.unknownFields.size
                if (value.call_info != null) size += PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.call_info)
                if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.ts_ms)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TimedCallInfo) {
                if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.call_info)
                // A zero ts_ms is not written, so a decoded message shows 0 whether the field was
                // absent or explicitly zero.
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the order here is unknown bytes, then tag 11, then
            // tag 1. The finished output matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TimedCallInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.call_info)
            }

            override fun decode(reader: ProtoReader): TimedCallInfo {
                var call_info: PrivateRoomCall? = null
                var ts_ms: Long = 0L
                // Tags other than 1 and 11 go through readUnknownField, and forEachTag returns
                // them as the unknown bytes. A later copy of a known tag replaces the earlier
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> call_info = PrivateRoomCall.ADAPTER.decode(reader)
                        11 -> ts_ms = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimedCallInfo(call_info, ts_ms, unknownFields)
            }

            // The nested call is redacted through its adapter and unknown bytes are cleared. ts_ms
            // is kept unchanged.
            override fun redact(value: TimedCallInfo): TimedCallInfo = value.copy(
                call_info = value.call_info?.let(PrivateRoomCall.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
