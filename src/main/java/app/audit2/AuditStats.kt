/*
 * Carries two 64-bit counts and a float average as an immutable proto3 message on the Wire
 * runtime. ADAPTER.decode starts each field at zero, overwrites it for each matching tag and keeps
 * other tags as unknown bytes. Encoding skips any field still at zero, as proto3 omits default
 * values, and then appends the unknown bytes. Changed values are made with copy, which is also how
 * redact builds its result.
 */
package app.audit2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString
import app.util3.AppUtils

class AuditStats(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64",schemaIndex = 0, tag = 1, jsonName = "auditCnt", label = WireField.Label.OMIT_IDENTITY)
    val audit_cnt: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64",schemaIndex = 1, tag = 2, jsonName = "systemPushAuditCnt", label = WireField.Label.OMIT_IDENTITY)
    val system_push_audit_cnt: Long = 0L,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT",schemaIndex = 2, tag = 3, jsonName = "avgResponseSecond", label = WireField.Label.OMIT_IDENTITY)
    val avg_response_second: Float = 0f,
    unknownFields: ByteString = ByteString.EMPTY,

    ) : Message<AuditStats, Nothing>(ADAPTER, unknownFields) {


    public override fun newBuilder(): Nothing {
        // Always throws, because the builder type is Nothing; derive changed instances with copy.
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AuditStats) return false
        // Unknown fields take part in equality, so two messages with the same stats but different
        // extra decoded bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (audit_cnt != other.audit_cnt) return false
        if (system_push_audit_cnt != other.system_push_audit_cnt) return false
        if (avg_response_second != other.avg_response_second) return false
        return true
    }

    public override fun hashCode(): Int {
        // A 0 in the cached super.hashCode means not computed yet; fields are folded in
        // declaration order with multiplier 37, so with unknown hash h and field hashes a, s, f
        // the result is ((h*37 + a)*37 + s)*37 + f.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + audit_cnt.hashCode()
            result = result * 37 + system_push_audit_cnt.hashCode()
            result = result * 37 + avg_response_second.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String?>()
        // Every field is printed, even when zero.
        result += (AppUtils.unscramble("a_untic=dt") + audit_cnt)
        result += (AppUtils.unscramble("smhite__ssc_dttuy=puna") + system_push_audit_cnt)
        result += (AppUtils.unscramble("aescvps=ooresd_en_ng") + avg_response_second)
        return result.joinToString(prefix = AppUtils.unscramble("QDADsrya{ituuRlpiaydaet"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    fun copy(
        audit_cnt: Long = this.audit_cnt,
        system_push_audit_cnt: Long = this.system_push_audit_cnt,
        avg_response_second: Float = this.avg_response_second,
        unknownFields: ByteString = this.unknownFields,
    ): AuditStats = AuditStats(audit_cnt, system_push_audit_cnt, avg_response_second, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<AuditStats> = object : ProtoAdapter<AuditStats>(
                FieldEncoding.LENGTH_DELIMITED,
                AuditStats::class,
                 AppUtils.unscramble("tge.adQDADs.ao..adaep/iyipgmnltopetoiiycyluprsRaimua"),
                PROTO_3,
                null,
                AppUtils.unscramble("adppitmo.a/noir")
            ) {
            override fun encodedSize(value: AuditStats): Int {
                var size = value.unknownFields.size
                // Each check here mirrors the one in both encode methods; if they disagree, the
                // reported size no longer matches the bytes written. For example, audit_cnt = 0
                // adds nothing, while audit_cnt = 5 adds one tag byte plus one varint byte, 2 in
                // total.
                if (value.audit_cnt != 0L)
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.audit_cnt)
                if (value.system_push_audit_cnt != 0L)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.system_push_audit_cnt)
                if (!value.avg_response_second.equals(0f))
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.avg_response_second)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AuditStats) {
                if (value.audit_cnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.audit_cnt)
                if (value.system_push_audit_cnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.system_push_audit_cnt)
                if (!value.avg_response_second.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.avg_response_second)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: AuditStats) {
                writer.writeBytes(value.unknownFields)
                // The reverse writer prepends, so fields go 3, 2, 1 after the unknown bytes and
                // the finished output reads 1, 2, 3, unknown, matching the forward encode.
                if (!value.avg_response_second.equals(0f))
                ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.avg_response_second)
                if (value.system_push_audit_cnt != 0L)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.system_push_audit_cnt)
                if (value.audit_cnt != 0L)
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.audit_cnt)
            }

            override fun decode(reader: ProtoReader): AuditStats {
                // Fields absent from the input keep these zero values.
                var auditCnt: Long = 0L
                var systemPushAuditCnt: Long = 0L
                var avgResponseSecond: Float = 0f
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> auditCnt = ProtoAdapter.INT64.decode(reader)
                        2 -> systemPushAuditCnt = ProtoAdapter.INT64.decode(reader)
                        3 -> avgResponseSecond = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AuditStats(
                    audit_cnt = auditCnt,
                    system_push_audit_cnt = systemPushAuditCnt,
                    avg_response_second = avgResponseSecond,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are cleared; the three stats are kept unchanged.
            override fun redact(value: AuditStats): AuditStats = value.copy(

                unknownFields = ByteString.EMPTY
            )
        }
    }
}
