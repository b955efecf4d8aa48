/*
 * Wraps an optional IntimacyDetail message as field 1 of a proto3 message and moves it to and from
 * bytes through the companion ADAPTER. A null detail is neither written nor counted in the size,
 * and decoding yields null when tag 1 is absent, so null stands for "no detail". Tags the adapter
 * does not recognise are kept in unknownFields, re-emitted on encode and included in equality and
 * hashing. redact walks into the nested detail with that message's own adapter.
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
 * 亲密度
 */
class RelationIntimacy(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.relation.IntimacyDetail#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val detail: IntimacyDetail? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RelationIntimacy, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError, so new instances must come from the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RelationIntimacy) return false
        return unknownFields == other.unknownFields && detail == other.detail
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null detail adds 0 to the sum, and the total is cached in the inherited hashCode
            // field, where 0 means not yet computed.
            result = result * 37 + (detail?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null detail is left out, so an empty message prints only the prefix and suffix.
        detail?.let { result += ("${AppUtils.unscramble("dli=tae")}$it") }
        return result.joinToString(prefix = AppUtils.unscramble("Gtyi{iesntecpDIRltaam"), postfix = AppUtils.unscramble("}"), separator = AppUtils.unscramble(", "))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RelationIntimacy> = object : ProtoAdapter<RelationIntimacy>(
            FieldEncoding.LENGTH_DELIMITED,
            RelationIntimacy::class,
            AppUtils.unscramble("tge.aeotmeRelciteaaygor.ii.i.GypplnlaacopDsIot/psmnti"),
            Syntax.PROTO_3,
            null,
            sourceFile = AppUtils.unscramble("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(value: RelationIntimacy): Int {
                var size = value.unknownFields.size
                if (value.detail != null) size += IntimacyDetail.ADAPTER.encodedSizeWithTag(1, value.detail)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RelationIntimacy) {
                if (value.detail != null) IntimacyDetail.ADAPTER.encodeWithTag(writer, 1, value.detail)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RelationIntimacy) {
                writer.writeBytes(value.unknownFields)
                // Unknown bytes go first because the reverse writer builds its output back to
                // front, which leaves tag 1 ahead of them, as in the forward encode.
                if (value.detail != null) IntimacyDetail.ADAPTER.encodeWithTag(writer, 1, value.detail)
            }

            override fun decode(reader: ProtoReader): RelationIntimacy {
                var detail: IntimacyDetail? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each occurrence replaces the earlier
                        // detail rather than merging into it, so the last one wins.
                        1 -> detail = IntimacyDetail.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RelationIntimacy(
                    detail = detail,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested detail through its own adapter, leaves a null detail as null and
            // drops the unknown bytes.
            override fun redact(value: RelationIntimacy): RelationIntimacy = RelationIntimacy(
                detail = value.detail?.let(IntimacyDetail.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
