/*
 * Defines a proto3 message with three int64 fields and two optional nested messages, plus retained
 * unknown bytes. The int64 fields are match_id (tag 1), seq (tag 10) and ts_ms (tag 11); the
 * nested messages are a CallStateLog under tag 12 and a UserInfo2 under tag 13. The companion
 * ADAPTER handles sizing, forward and reverse encoding, decoding and redaction, and each of these
 * treats a zero number or a null nested message as absent, so it never reaches the wire. redact
 * goes through copy, which keeps the three numbers and replaces only the nested messages and
 * unknown bytes. Equality and the cached hash cover every field, unknownFields included.
 */
package app.live.proto

import app.currency2.UserInfo2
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

class CallStateUpdate(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "matchId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val match_id: Long = 0L,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val seq: Long = 0L,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "tsMs",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val ts_ms: Long = 0L,
    @field:WireField(
        tag = 12,
        adapter = "com.normetra.lib.api.hiiu.CallStateTransferChain#ADAPTER",
        jsonName = "stateTransferChain",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val state_transfer_chain: CallStateLog? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        jsonName = "userInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val user_info: UserInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallStateUpdate, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; new values come from the constructor or from copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError(StringDecoder2.sc("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallStateUpdate) return false
        // Unknown bytes are compared first, so messages that differ only in retained unknown
        // fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (match_id != other.match_id) return false
        if (seq != other.seq) return false
        if (ts_ms != other.ts_ms) return false
        if (state_transfer_chain != other.state_transfer_chain) return false
        if (user_info != other.user_info) return false
        return true
    }

    public override fun hashCode(): Int {
        // Reads the hash cached on Message, where 0 means not yet computed; a hash that is really
        // 0 is simply recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 plus its own hash, in declaration order.
            // Long.hashCode xors the high and low 32 bits, so 1L contributes 1.
            result = result * 37 + match_id.hashCode()
            result = result * 37 + seq.hashCode()
            result = result * 37 + ts_ms.hashCode()
            result = result * 37 + (state_transfer_chain?.hashCode() ?: 0)
            result = result * 37 + (user_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // The three numbers are always printed, even when 0, although encode leaves zeros out; the
        // nested messages are printed only when non-null.
        result += "${StringDecoder2.sc("m_t=dahic")}$match_id"
        result += "${StringDecoder2.sc("seq=")}$seq"
        result += "${StringDecoder2.sc("t=sms_")}$ts_ms"
        if (state_transfer_chain != null) result +=
                "${StringDecoder2.sc("s_sc=teiertnnftahaa_r")}$state_transfer_chain"
        if (user_info != null) result += "${StringDecoder2.sc("uisf_rn=eo")}$user_info"
        return result.joinToString(prefix = StringDecoder2.sc("NyhettciS{cocaMusfs"),
                separator = StringDecoder2.sc(", "), postfix = StringDecoder2.sc("}"))
    }

    /**
     * Takes only the nested messages and the unknown bytes; match_id, seq and ts_ms are carried
     * over unchanged. redact builds its result through this method.
     */
    public fun copy(
        state_transfer_chain: CallStateLog?,
        user_info: UserInfo2?,
        unknownFields: ByteString
    ): CallStateUpdate = CallStateUpdate(match_id, seq, ts_ms, state_transfer_chain, user_info,
            unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<CallStateUpdate> = object : ProtoAdapter<CallStateUpdate>(
            FieldEncoding.LENGTH_DELIMITED, 
            CallStateUpdate::class, 
            StringDecoder2.sc("tge.aioMSs.ao.Nacplmifueiiico/tepuhsyo.gchptycs"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.sc("ao.otr/pntyfoiip")
        ) {
            // Has to match encode exactly, skipping the same zero and null fields. Tags 1 to 13
            // each fit in a one-byte key. So seq = 300 costs 1 key byte plus a 2-byte varint, 3
            // bytes in all, while a negative int64 always takes a 10-byte varint, so ts_ms = -1
            // costs 11 bytes.
            public override fun encodedSize(value: CallStateUpdate): Int {
                var size = value.unknownFields.size
                if (value.match_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.match_id)
                if (value.seq != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.seq)
                if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.ts_ms)
                if (value.state_transfer_chain != null)
                        size +=
                        CallStateLog.ADAPTER.encodedSizeWithTag(12, value.state_transfer_chain)
                if (value.user_info != null) size +=
                        UserInfo2.ADAPTER.encodedSizeWithTag(13, value.user_info)
                return size
            }

            // Writes the known fields in ascending tag order, then appends the retained unknown
            // bytes at the end.
            public override fun encode(writer: ProtoWriter, value: CallStateUpdate) {
                if (value.match_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.match_id)
                if (value.seq != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.seq)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                if (value.state_transfer_chain != null)
                        CallStateLog.ADAPTER.encodeWithTag(writer, 12,
                        value.state_transfer_chain)
                if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 13,
                        value.user_info)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: CallStateUpdate) {
                // The reverse writer builds the message back to front. Writing the unknown bytes
                // first, then tags 13 down to 1, yields the same layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 13,
                        value.user_info)
                if (value.state_transfer_chain != null)
                        CallStateLog.ADAPTER.encodeWithTag(writer, 12,
                        value.state_transfer_chain)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                if (value.seq != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.seq)
                if (value.match_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.match_id)
            }

            public override fun decode(reader: ProtoReader): CallStateUpdate {
                // Locals start at the proto3 defaults, so any field missing from the input decodes
                // as 0 or null.
                var match_id: Long = 0L
                var seq: Long = 0L
                var ts_ms: Long = 0L
                var state_transfer_chain: CallStateLog? = null
                var user_info: UserInfo2? = null
                // forEachTag hands each tag to the when, and readUnknownField stores any
                // unrecognised tag so it comes back in unknownFields. A repeated tag overwrites
                // the earlier value, including for the nested messages.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> match_id = ProtoAdapter.INT64.decode(reader)
                        10 -> seq = ProtoAdapter.INT64.decode(reader)
                        11 -> ts_ms = ProtoAdapter.INT64.decode(reader)
                        12 -> state_transfer_chain = CallStateLog.ADAPTER.decode(reader)
                        13 -> user_info = UserInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallStateUpdate(
                    match_id = match_id,
                    seq = seq,
                    ts_ms = ts_ms,
                    state_transfer_chain = state_transfer_chain,
                    user_info = user_info,
                    unknownFields = unknownFields
                )
            }

            // Redacts both nested messages with their own adapters and drops the unknown bytes,
            // while match_id, seq and ts_ms pass through untouched.
            public override fun redact(value: CallStateUpdate): CallStateUpdate = value.copy(
                state_transfer_chain = value.state_transfer_chain?.let(CallStateLog.ADAPTER::redact),
                user_info = value.user_info?.let(UserInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
