/*
 * Holds a list of AuditReasonMessage values as an immutable proto3 message built on the Wire
 * runtime. ADAPTER.decode gathers every tag-1 entry into the list and keeps any other tags as raw
 * unknown-field bytes. Encoding writes the list under tag 1 and then those unknown bytes, and
 * encodedSize must count exactly the bytes the encode methods emit.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import app.util3.AppUtils

class AuditOptionList(
    list: List<AuditReasonMessage> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,

    ) : Message<AuditOptionList, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(adapter = "com.normetra.lib.api.admin.AuditOption#ADAPTER",schemaIndex = 0, tag = 1, label = WireField.Label.REPEATED)
    public val list: List<AuditReasonMessage> = immutableCopyOf(AppUtils.unscramble("list"), list)

    public override fun newBuilder(): Nothing {
        // Always throws, because the builder type is Nothing; new values come from the
        // constructor.
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AuditOptionList) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        return true
    }

    public override fun hashCode(): Int {
        // Message caches the hash in super.hashCode, with 0 meaning not yet computed, so a hash
        // that really is 0 is recomputed on each call; with unknown-field hash h and list hash l
        // the result is h*37 + l.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String?>()
        // An empty list adds nothing, so an empty message prints only the prefix and postfix.
        if (list.isNotEmpty()) result += (AppUtils.unscramble("lit=s") + list)
        return result.joinToString(prefix = AppUtils.unscramble("LueRstnta{RioidspAs"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<AuditOptionList> = object : ProtoAdapter<AuditOptionList>(
                FieldEncoding.LENGTH_DELIMITED,
                AuditOptionList::class,
                 AppUtils.unscramble("tge.adLueRelcinAapos.itsgmiiypadposn/Ratio.msop."),
                PROTO_3,
                null,
                AppUtils.unscramble("adppitmo.a/noir")
            ) {
            override fun encodedSize(value: AuditOptionList): Int {
                var size = value.unknownFields.size
                // asRepeated writes one tag-1 entry per element, so this is the sum of each
                // element's tagged size, and an empty list adds 0.
                size += AuditReasonMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AuditOptionList) {
                AuditReasonMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: AuditOptionList) {
                // The reverse writer fills from the end, so unknown bytes go first here and land
                // after the list in the output, the same order the forward encode produces.
                writer.writeBytes(value.unknownFields)
                AuditReasonMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            override fun decode(reader: ProtoReader): AuditOptionList {
                val list = mutableListOf<AuditReasonMessage>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one element, so entries spread through the
                        // input are kept in arrival order.
                        1 -> list.add(AuditReasonMessage.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AuditOptionList(
                    list = list,
                    unknownFields = unknownFields
                )
            }

            // Each element is redacted by its own adapter and unknown fields are dropped.
            override fun redact(value: AuditOptionList): AuditOptionList = AuditOptionList(
                list = value.list.redactElements( AuditReasonMessage.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
