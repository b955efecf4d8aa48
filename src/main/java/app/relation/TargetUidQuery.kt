/*
 * Wraps a single INT64 targetUid under tag 1 as a proto3 Wire message with its own ProtoAdapter.
 * Its wire layout matches TargetUidInfo, so bytes from either class decode into the other with the
 * same uid and the same retained unknown fields. A uid of 0 is never written, and decoding a
 * message without tag 1 yields 0. Unrecognized tags survive decode and encode, while redact keeps
 * the uid and strips them.
 */
package app.relation

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class TargetUidQuery(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 0
    )
    val targetUid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUidQuery, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not available for this message; the call throws AssertionError.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * copy replaces only the unknown fields; there is no way to change targetUid on an existing
     * instance.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): TargetUidQuery = TargetUidQuery(targetUid, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TargetUidQuery) return false
        // Messages differing only in retained unknown bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (targetUid != other.targetUid) return false
        return true
    }

    override fun hashCode(): Int {
        // 0 in the inherited cache means the hash has not been computed yet.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For uid 0 this step adds 0, leaving unknownFields.hashCode() * 37.
            result = result * 37 + targetUid.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The uid is always included, zero or not, since it is not nullable.
        result += AppUtils.unscramble("tt=_rdiaeug") + targetUid
        return result.joinToString(prefix = AppUtils.unscramble("GtywtRtaeaqiRteISIaeM{dcmrsnu"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<TargetUidQuery> = object : ProtoAdapter<TargetUidQuery>(
            FieldEncoding.LENGTH_DELIMITED, 
            TargetUidQuery::class, 
            AppUtils.unscramble("tge.aeotmMrtqopmrnnyauplolGaws.s.eItectiSopIdgaRyia/eiectRi.a"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(value: TargetUidQuery): Int {
                var size = value.unknownFields.size
                // Zero costs no bytes; a uid of 127 costs 2 bytes and 128 costs 3, as the varint
                // grows by one byte per 7 bits.
                if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.targetUid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TargetUidQuery) {
                if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
                // Unknown fields follow the uid, keeping forward output identical to the reverse
                // writer's.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TargetUidQuery) {
                writer.writeBytes(value.unknownFields)
                // Reverse writer: unknown fields are written first so they end up after tag 1 in
                // the output.
                if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
            }

            override fun decode(reader: ProtoReader): TargetUidQuery {
                var targetUid: Long = 0L
                // Any tag other than 1 is captured by readUnknownField into the returned bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // The last tag 1 read wins if the field repeats.
                        1 -> targetUid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TargetUidQuery(
                    targetUid = targetUid,
                    unknownFields = unknownFields
                )
            }

            // Redaction leaves targetUid untouched and clears only the unknown fields.
            override fun redact(value: TargetUidQuery): TargetUidQuery = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
