/*
 * Defines a proto3 response message with an optional nested MelraRaEvent, a text field and a
 * 64-bit number, together with the Wire adapter that reads and writes it. ADAPTER.decode collects
 * tags 1 to 3 into local variables and builds one immutable instance. Any other tag is kept as raw
 * bytes in unknownFields. encode and encodedSize must agree so that enclosing messages get a
 * correct length prefix. redact passes the nested event through its own adapter and clears the
 * unknown bytes.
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
import moment.MelraRaEvent
import okio.ByteString
import strings.StringDecoder

class MelraRaResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.moment.MelraRaInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val info: MelraRaEvent? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val msg: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "updateAt",
        schemaIndex = 2,
    )
    val update_at: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MelraRaResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not supported, and every call throws. Use the constructor or copy instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MelraRaResponse) return false
        // Unknown bytes are part of equality, so two responses with the same known fields can
        // still differ.
        if (unknownFields != other.unknownFields) return false
        if (info != other.info) return false
        if (msg != other.msg) return false
        return update_at == other.update_at
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        // The hash is computed once and stored in the base class. A result of exactly 0 is not
        // remembered and is rebuilt on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null info contributes 0. Each later field is folded in by multiplying the running
            // value by 37 before adding it.
            result = result * 37 + (info?.hashCode() ?: 0)
            result = result * 37 + msg.hashCode()
            result = result * 37 + update_at.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // info is listed only when present. msg and update_at are always listed, even when empty
        // or zero.
        if (info != null) result += StringDecoder.decode("ino=f") + info
        result += StringDecoder.decode("msg=") + msg
        result += StringDecoder.decode("uepata_=dt") + update_at
        return result.joinToString(
            separator = ", ",
            prefix = StringDecoder.decode("NyMtaoithtks{enPCceuagfSi"),
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * msg and update_at are always taken from this instance. Only info and the unknown bytes can
     * change.
     */
    fun copy(info: MelraRaEvent?, unknownFields: ByteString): MelraRaResponse =
        MelraRaResponse(info, msg, update_at, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MelraRaResponse> = object : ProtoAdapter<MelraRaResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            MelraRaResponse::class, 
            StringDecoder.decode("tge.aioPeunelci.ySCygohiMh.i.faepicaautoptsiok/pgmtsN"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("ao.otr/pntyfoiip")
        ) {
            override fun encodedSize(value: MelraRaResponse): Int {
                var size = value.unknownFields.size
                if (value.info != null) size += MelraRaEvent.ADAPTER.encodedSizeWithTag(1, value.info)
                // An empty msg is not written at all. Example: msg = "ok" costs 1 key byte for tag
                // 2, 1 length byte and 2 UTF-8 bytes, so 4 bytes in total.
                if (value.msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
                // Tag 3 has the key byte 24. A negative update_at still takes the full ten-byte
                // varint.
                if (value.update_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.update_at)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MelraRaResponse) {
                if (value.info != null) MelraRaEvent.ADAPTER.encodeWithTag(writer, 1, value.info)
                if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
                if (value.update_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.update_at)
                // Unknown bytes go after the known fields, so a round trip keeps them. They may be
                // placed after fields that came later in the original input.
                writer.writeBytes(value.unknownFields)
            }

            // Fields are emitted in reverse order because this writer builds the output from the
            // end. The final byte order matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: MelraRaResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.update_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.update_at)
                if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
                if (value.info != null) MelraRaEvent.ADAPTER.encodeWithTag(writer, 1, value.info)
            }

            override fun decode(reader: ProtoReader): MelraRaResponse {
                var info: MelraRaEvent? = null
                var msg: String = StringDecoder.decode("")
                var update_at: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> info = MelraRaEvent.ADAPTER.decode(reader)
                        2 -> msg = ProtoAdapter.STRING.decode(reader)
                        // Each tag keeps its last occurrence. For tag 1 this means a second event
                        // replaces the first one entirely.
                        3 -> update_at = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MelraRaResponse(
                    info = info,
                    msg = msg,
                    update_at = update_at,
                    unknownFields = unknownFields
                )
            }

            // msg and update_at survive redaction unchanged. Only the nested event is redacted,
            // and the unknown bytes are dropped.
            override fun redact(value: MelraRaResponse): MelraRaResponse = value.copy(
                info = value.info?.let { MelraRaEvent.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
