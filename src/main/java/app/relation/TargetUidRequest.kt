/*
 * Carries a single signed 64-bit target_uid as field 1 of a proto3 message, serialised through the
 * companion ADAPTER. Zero is the default: it is omitted on encode and restored on decode when tag
 * 1 is missing, so uid 0 and an unset uid cannot be told apart on the wire. Other tags are kept in
 * unknownFields, re-emitted after field 1 and counted in equality and hashing.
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

/**
 * 目标uid
 */
class TargetUidRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 0
    )
    val target_uid: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUidRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError, so changed requests are derived with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TargetUidRequest) return false
        return unknownFields == other.unknownFields && target_uid == other.target_uid
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Long.hashCode XORs the upper and lower 32-bit halves, and the total is cached in the
            // inherited hashCode field, where 0 means not yet computed.
            result = result * 37 + target_uid.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // target_uid is printed even when it is 0, whereas the encoder omits it.
        result += ("${AppUtils.unscramble("tt=_rdiaeug")}$target_uid")
        return result.joinToString(prefix = AppUtils.unscramble("GellneFRotlt{oRrioqaeeswU"), postfix = AppUtils.unscramble("}"), separator = ", ")
    }

    fun copy(
        target_uid: Long = this.target_uid,
        unknownFields: ByteString = this.unknownFields
    ): TargetUidRequest = TargetUidRequest(target_uid, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TargetUidRequest> = object : ProtoAdapter<TargetUidRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            TargetUidRequest::class,
            AppUtils.unscramble("tge.aeotFwte.ao.iUllRoiptsooesrGlng/.Rycneololeqaprimeipa"),
            Syntax.PROTO_3,
            null,
            sourceFile = AppUtils.unscramble("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(value: TargetUidRequest): Int {
                var size = value.unknownFields.size
                // Example: target_uid 5 costs one key byte plus one varint byte, 2 in all, while
                // any negative uid is a 10-byte varint, 11 bytes with its key.
                if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TargetUidRequest) {
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TargetUidRequest) {
                writer.writeBytes(value.unknownFields)
                // Reverse writing puts the unknown bytes first so that tag 1 precedes them in the
                // finished output.
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
            }

            override fun decode(reader: ProtoReader): TargetUidRequest {
                var target_uid = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> target_uid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TargetUidRequest(
                    target_uid = target_uid,
                    unknownFields = unknownFields
                )
            }

            // Keeps target_uid and clears the unknown bytes.
            override fun redact(value: TargetUidRequest): TargetUidRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
