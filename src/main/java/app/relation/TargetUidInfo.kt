/*
 * Carries one 64-bit targetUid as a proto3 Wire message, together with the ProtoAdapter that
 * encodes, decodes and redacts it. The uid is written as an INT64 varint under tag 1 only when
 * nonzero, so a uid of 0 and a missing field decode alike. Unrecognized tags are kept as unknown
 * fields and written back after the uid. The class is immutable; copy can only swap the unknown
 * fields, which redact uses to strip them.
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

class TargetUidInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 0
    )
    val targetUid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUidInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported; calling this always throws AssertionError.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Only unknown fields can change here; targetUid always carries over from this instance.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): TargetUidInfo = TargetUidInfo(targetUid, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TargetUidInfo) return false
        // Retained unknown bytes take part in equality alongside the uid.
        if (unknownFields != other.unknownFields) return false
        if (targetUid != other.targetUid) return false
        return true
    }

    override fun hashCode(): Int {
        // Returns the hash cached in Message when nonzero; otherwise computes and stores it.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Long.hashCode folds the high and low 32 bits together, so a uid of 5 adds 5 to
            // unknownFields.hashCode() * 37.
            result = result * 37 + targetUid.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The uid is always printed, including when it is 0.
        result += AppUtils.unscramble("tt=_rdiaeug") + targetUid
        return result.joinToString(prefix = AppUtils.unscramble("GnoeIqd{fiBnetR"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<TargetUidInfo> = object : ProtoAdapter<TargetUidInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            TargetUidInfo::class, 
            AppUtils.unscramble("tge.aeotIe.ao.iBfplmlGneii.oo/nRpadseotgnrpiycq"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(value: TargetUidInfo): Int {
                var size = value.unknownFields.size
                // Example: uid 1 costs 2 bytes (one key byte, one varint byte), uid 300 costs 3,
                // and any negative uid costs 11 because INT64 varints of negative values take 10
                // bytes.
                if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.targetUid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TargetUidInfo) {
                if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
                // Unknown fields are appended after the uid so unrecognized data round-trips.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TargetUidInfo) {
                writer.writeBytes(value.unknownFields)
                // Written back to front, so unknown fields come first here but land after the uid
                // in the final bytes.
                if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
            }

            override fun decode(reader: ProtoReader): TargetUidInfo {
                var targetUid: Long = 0L
                // forEachTag returns every skipped field as the unknown-field bytes passed to the
                // constructor.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value.
                        1 -> targetUid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TargetUidInfo(
                    targetUid = targetUid,
                    unknownFields = unknownFields
                )
            }

            // The uid is not redacted; only unknown fields are removed.
            override fun redact(value: TargetUidInfo): TargetUidInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
