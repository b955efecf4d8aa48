/*
 * Wraps one optional RewardStatus as a proto3 Wire message and supplies the ProtoAdapter that
 * sizes, writes, reads and redacts it. Encoding writes tag 1 only when status is non-null, then
 * appends any unknown fields kept from an earlier decode, so unrecognized data survives a
 * decode-then-encode round trip. Decoding reads tag 1 through RewardStatus.ADAPTER and keeps every
 * other tag as unknown bytes. equals and hashCode both cover status and unknownFields, and the
 * hash is cached in the field inherited from Message.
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

class IntimacyStatusInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.relation.IntimacyIMRewardStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val status: RewardStatus? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IntimacyStatusInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported: every call throws AssertionError, so instances come from the
     * constructor, which decode and redact also use.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntimacyStatusInfo) return false
        // Unknown fields count toward equality, so two messages with the same status but different
        // retained bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cache inherited from Message; 0 means not computed yet, so a hash that
        // really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null status contributes 0 here, so with no status the result is
            // unknownFields.hashCode() * 37.
            result = result * 37 + status.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Status is listed only when present; with a null status the string holds just the prefix
        // and postfix.
        if (status != null) result += AppUtils.unscramble("ssu=att") + status
        return result.joinToString(prefix = AppUtils.unscramble("GtywtRtaeapiRteISIasM{dcmrsnu"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<IntimacyStatusInfo> = object : ProtoAdapter<IntimacyStatusInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            IntimacyStatusInfo::class, 
            AppUtils.unscramble("tge.aeotmMrtpopmrnnyauplolGaws.s.eItectiSopIdgaRyia/eisctRi.a"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(value: IntimacyStatusInfo): Int {
                var size = value.unknownFields.size
                // A null status adds nothing, so an empty message with no unknown fields has size
                // 0.
                if (value.status != null) size += RewardStatus.ADAPTER.encodedSizeWithTag(1, value.status)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IntimacyStatusInfo) {
                if (value.status != null) RewardStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
                // Unknown fields go after the known field, so retained bytes are replayed at the
                // end of the message.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: IntimacyStatusInfo) {
                // ReverseProtoWriter fills its output from the back, so writing unknown fields
                // first and status last yields the same byte order as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.status != null) RewardStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
            }

            override fun decode(reader: ProtoReader): IntimacyStatusInfo {
                var status: RewardStatus? = null
                // forEachTag walks every field and returns the bytes captured by readUnknownField
                // as the unknown-field ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last decoded value replaces earlier
                        // ones rather than merging with them.
                        1 -> status = RewardStatus.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntimacyStatusInfo(
                    status = status,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested status through its own adapter and drops all unknown fields.
            override fun redact(value: IntimacyStatusInfo): IntimacyStatusInfo = IntimacyStatusInfo(
                status = value.status?.let(RewardStatus.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
