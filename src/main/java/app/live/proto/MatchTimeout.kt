/*
 * Defines a proto3 message with two 64-bit numbers and an optional nested UserInfo, together with
 * its Wire adapter. ADAPTER decodes the message from a ProtoReader into an immutable instance. It
 * encodes the message forward or in reverse, and it redacts it by redacting the nested user and
 * discarding unknown fields. The known fields use tags 1, 10 and 11. Any other tag is kept
 * verbatim in unknownFields, where it takes part in equality and hashing and is re-emitted last.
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
import app.currency2.UserInfo2 as UserInfo
import okio.ByteString
import strings.StringDecoder

class MatchTimeout(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val timeout: Long = 0L,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "matchId",
        schemaIndex = 1,
    )
    val match_id: Long = 0L,
    @field:WireField(
        tag = 11,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
        schemaIndex = 2,
    )
    val user_info: UserInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MatchTimeout, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not supported, and any call throws. Build values through the constructor, or
     * through copy for the user and unknown fields.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MatchTimeout) return false
        // The unknown bytes are compared first, so messages that differ only in fields this class
        // does not recognise are still unequal.
        if (unknownFields != other.unknownFields) return false
        if (timeout != other.timeout) return false
        if (match_id != other.match_id) return false
        if (user_info != other.user_info) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        // The hash is cached in the base class. A computed value of 0 cannot be told apart from
        // "not cached" and is simply recomputed each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timeout.hashCode()
            result = result * 37 + match_id.hashCode()
            // A missing user contributes 0. Example: with an unknownFields hash h, timeout = 2,
            // match_id = 3 and no user, the result is ((h * 37 + 2) * 37 + 3) * 37.
            result = result * 37 + (user_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringDecoder.decode("tuemo=it") + timeout
        result += StringDecoder.decode("m_t=dahic") + match_id
        // The numeric fields always appear, even when they are zero. user_info appears only when
        // present.
        if (user_info != null) result += StringDecoder.decode("uisf_rn=eo") + user_info
        return result.joinToString(
            separator = StringDecoder.decode(", "),
            prefix = StringDecoder.decode("NyhticeMvfittoan{I"),
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * timeout and match_id are always copied from this instance. Only the nested user and the
     * unknown bytes can be swapped, which is what redact needs.
     */
    fun copy(user_info: UserInfo?, unknownFields: ByteString): MatchTimeout =
        MatchTimeout(timeout, match_id, user_info, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MatchTimeout> = object : ProtoAdapter<MatchTimeout>(
            FieldEncoding.LENGTH_DELIMITED, 
            MatchTimeout::class, 
            StringDecoder.decode("tge.aioMIeopmhtti.ip.atgoucpsihoiylNy.ef/civan"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("ao.otr/pntyfoiip")
        ) {
            override fun encodedSize(value: MatchTimeout): Int {
                var size = value.unknownFields.size
                if (value.timeout != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timeout)
                // Tag 10 has the key byte 80 and tag 11 has 90, so each key fits in one byte.
                // Example: match_id = 1 adds 2 bytes, and a nested user adds 1 key byte, plus its
                // length varint, plus its own encoded size.
                if (value.match_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.match_id)
                // This must agree with encode, because enclosing messages use the size to write
                // the length prefix.
                if (value.user_info != null) size += UserInfo.ADAPTER.encodedSizeWithTag(11, value.user_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MatchTimeout) {
                if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timeout)
                if (value.match_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.match_id)
                if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 11, value.user_info)
                // Unknown fields are appended after the known ones. A reader that sees a known tag
                // again would take the later value.
                writer.writeBytes(value.unknownFields)
            }

            // Writes the same fields in exact reverse order, because this writer prepends. The
            // bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: MatchTimeout) {
                writer.writeBytes(value.unknownFields)
                if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 11, value.user_info)
                if (value.match_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.match_id)
                if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timeout)
            }

            override fun decode(reader: ProtoReader): MatchTimeout {
                var timeout = 0L
                var match_id = 0L
                var user_info: UserInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timeout = ProtoAdapter.INT64.decode(reader)
                        10 -> match_id = ProtoAdapter.INT64.decode(reader)
                        // A repeated tag 11 replaces the earlier user rather than combining with
                        // it. Numeric tags also keep their last value.
                        11 -> user_info = UserInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MatchTimeout(
                    timeout = timeout,
                    match_id = match_id,
                    user_info = user_info,
                    unknownFields = unknownFields
                )
            }

            // Only the nested user is passed through its adapter's redact. timeout and match_id
            // are kept as they are.
            override fun redact(value: MatchTimeout): MatchTimeout = value.copy(
                user_info = value.user_info?.let { UserInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
