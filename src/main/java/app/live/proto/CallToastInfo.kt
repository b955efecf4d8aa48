/*
 * Defines an immutable proto3 message carrying an optional PrivateRoomCall, a toast string and a
 * ts_ms value under tag 11, together with its Wire ProtoAdapter. The adapter writes tags 1, 2 and
 * 11 in that order and leaves out a null call, an empty toast and a zero ts_ms. Unknown fields are
 * kept as raw bytes after the known ones. Decoding collects the same values. Redaction clears only
 * the nested call's redacted data and the unknown bytes. The class has no builder, so changed
 * values come from the constructor or from copy.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CallToastInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callInfo",
        schemaIndex = 0,
    )
    val call_info: PrivateRoomCall? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val toast: String = StringDecoder2.unscramble(""),
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "tsMs", schemaIndex = 2)
    val ts_ms: Long = 0L,
    unknownBytes: ByteString = ByteString.EMPTY,
) : Message<CallToastInfo, Nothing>(ADAPTER, unknownBytes) {
    /**
     * This always throws, so callers never get a builder. Create a new instance with the
     * constructor or with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallToastInfo) return false
        // Unknown fields take part in equality. Messages decoded from bytes that differ only in
        // unrecognised tags are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (call_info != other.call_info) return false
        if (toast != other.toast) return false
        if (ts_ms != other.ts_ms) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means "not computed yet". A real hash of 0 is recomputed on every
        // call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Fields are folded in as result * 37 + field, in declaration order. A null call
            // contributes 0.
            result = result * 37 + (call_info?.hashCode() ?: 0)
            result = result * 37 + toast.hashCode()
            result = result * 37 + ts_ms.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        call_info?.let { result.add(StringDecoder2.unscramble("ciaf_ln=lo") + call_info) }
        // The toast is passed through Wire's sanitize before joining and is printed even when
        // empty. Only call_info is left out, and only when it is null.
        result.add(StringDecoder2.unscramble("t=osta") + sanitize(toast))
        result.add(StringDecoder2.unscramble("t=sms_") + ts_ms)
        return result.joinToString(
            prefix = StringDecoder2.unscramble("PtmRtaCjioeelveor{Rlca"),
            separator = ", ",
            postfix = StringDecoder2.unscramble("}"),
        )
    }

    // Keeps toast and ts_ms, replaces the call info and the unknown fields.
    fun copy(call_info: PrivateRoomCall?, unknownFields: ByteString): CallToastInfo =
        CallToastInfo(call_info, toast, ts_ms, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallToastInfo> = object : ProtoAdapter<CallToastInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            CallToastInfo::class,
            StringDecoder2.unscramble("tge.aireCeyoi/ivoRplohaacgm.oeaitjpuloPtpl..mRecis"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.unscramble("ao.otr/pntyfoiip"),
        ) {
            override fun encodedSize(value: CallToastInfo): Int {
                var size = value.unknownFields.size
                if (value.call_info != null) size += PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.call_info)
                // An empty toast adds nothing here, which matches encode. The two must skip the
                // same fields or the length prefix will be wrong.
                if (value.toast != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.toast)
                // Tag 11 still fits a one-byte key (11 shl 3 = 88). For example, ts_ms 1000 adds 3
                // bytes: the key plus a two-byte varint. A negative value takes 10 value bytes.
                if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.ts_ms)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CallToastInfo) {
                if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.call_info)
                if (value.toast != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.toast)
                // Fields are written in ascending tag order, with unknown bytes last. A zero ts_ms
                // is skipped and decodes back as 0.
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds the output from the end. Writing unknown bytes first, then
            // tags 11, 2 and 1, gives the same final byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CallToastInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                if (value.toast != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.toast)
                if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.call_info)
            }

            override fun decode(reader: ProtoReader): CallToastInfo {
                var call_info: PrivateRoomCall? = null
                var toast: String = StringDecoder2.unscramble("")
                var ts_ms: Long = 0L
                // Any tag other than 1, 2 or 11 is kept by readUnknownField and returned by
                // forEachTag as the unknown bytes. A repeated known tag overwrites the earlier
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> call_info = PrivateRoomCall.ADAPTER.decode(reader)
                        2 -> toast = ProtoAdapter.STRING.decode(reader)
                        11 -> ts_ms = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallToastInfo(call_info, toast, ts_ms, unknownFields)
            }

            // Only the nested call is redacted, through its own adapter, and unknown bytes are
            // cleared. The toast and ts_ms are kept as they are.
            override fun redact(value: CallToastInfo): CallToastInfo = value.copy(
                call_info = value.call_info?.let(PrivateRoomCall.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
