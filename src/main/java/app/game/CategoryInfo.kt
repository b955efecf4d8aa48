/*
 * Defines an immutable proto3 message that holds one string field under tag 1, along with the Wire
 * ProtoAdapter that sizes, writes, reads and redacts it. Encoding leaves the field out when it
 * equals the empty string. Decoding keeps every tag other than 1 as unknown field bytes, so those
 * bytes survive a decode and re-encode. Both equality and the cached hash include unknownFields,
 * so two messages with the same category but different unknown bytes are not equal.
 */
package app.game

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CategoryInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val category: String = AppUtils.decodeString(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CategoryInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * This message has no builder, so calling this always throws; use copy to change a value
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CategoryInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (category != other.category) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base Message field, and 0 means it has not been computed yet.
        // A message whose real hash is 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each value is folded in with the multiplier 37. For example, an unknownFields hash
            // of 1 and a category hash of 5 give 1*37+5 = 42.
            result = result * 37 + category.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.decodeString("cot=yagre") + sanitize(category)
        return result.joinToString(prefix = AppUtils.decodeString("Cofeng{Iyotra"), separator = ", ", postfix = AppUtils.decodeString("}"))
    }

    fun copy(category: String = this.category, unknownFields: ByteString = this.unknownFields): CategoryInfo =
        CategoryInfo(category, unknownFields)

    companion object {
        @JvmField public val ADAPTER: ProtoAdapter<CategoryInfo> = object : ProtoAdapter<CategoryInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            CategoryInfo::class,
            AppUtils.decodeString("tge.aaaroopmgtIea/eopiieysmnl..pf.gygooCc"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("aari.ppgot/eom")
        ) {
            // The result must match, byte for byte, what both encode overloads write. That is the
            // unknown bytes, plus the tagged string with its key and length prefix when category
            // is not the empty string.
            override fun encodedSize(value: CategoryInfo): Int {
                var size = value.unknownFields.size
                if (value.category != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.category)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CategoryInfo) {
                if (value.category != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so it takes the unknown bytes
            // first and tag 1 last. This produces the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CategoryInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.category != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
            }

            // This starts from the constructor's default, so a message without tag 1 decodes like
            // one built with no arguments. If tag 1 appears more than once, the last value read
            // wins.
            override fun decode(reader: ProtoReader): CategoryInfo {
                var category: String = AppUtils.decodeString("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> category = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CategoryInfo(
                    category = category,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. The category string is kept, because its field
            // annotation does not mark it as redacted.
            override fun redact(value: CategoryInfo): CategoryInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
