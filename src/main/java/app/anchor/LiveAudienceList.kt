/*
 * Holds a repeated list of UserInfo2 records as an immutable proto3 Wire message, and supplies the
 * ADAPTER that sizes, writes, reads and redacts it. Decoding gathers every tag-1 record into a
 * mutable list and passes it, along with the leftover unknown bytes, to the constructor, which
 * freezes the list. Encoding writes that same list back out under tag 1. Equality and hashing
 * cover both the list and the unknown fields, so two messages with equal lists but different
 * unknown tags are unequal.
 */
package app.anchor

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class LiveAudienceList(
    list: List<UserInfo2> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveAudienceList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.anchor.LiveAudienceData#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The list is copied into an immutable list at construction, so later changes to the caller's
     * list never reach this message.
     */
    val list: List<UserInfo2> = immutableCopyOf(AppUtils.decodeString("list"), list)

    /**
     * No builder exists, and every call here throws, so a changed message means constructing a new
     * instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveAudienceList) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed; a message whose
        // computed hash is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result =
            mutableListOf<String>()
        // An empty list is left out entirely, so an empty message prints only the prefix and
        // postfix.
        if (list.isNotEmpty()) result += AppUtils.decodeString("lit=s") + list
        return result.joinToString(
            prefix = AppUtils.decodeString("Lideien{ARLcvpeistus"),
            separator = AppUtils.decodeString(", "),
            postfix = AppUtils.decodeString("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveAudienceList> = object : ProtoAdapter<LiveAudienceList>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveAudienceList::class,
            AppUtils.decodeString("tge.an.Lucyoi/cienploasdsgmovRaitephiorppe..AiecLs"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("an.ocr/patrooihp")
        ) {
            override fun encodedSize(value: LiveAudienceList): Int {
                var size = value.unknownFields.size
                // Each entry is written as its own length-delimited record under tag 1, so an
                // empty list adds zero bytes and the size comes only from the unknown fields.
                size += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveAudienceList) {
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: LiveAudienceList) {
                // ReverseProtoWriter fills from the end, so the unknown fields are written first
                // here in order to land after the list, matching the byte order of the forward
                // encode above.
                writer.writeBytes(value.unknownFields)
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            override fun decode(reader: ProtoReader): LiveAudienceList {
                val list = mutableListOf<UserInfo2>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one element, so entries keep their wire
                        // order and repeated tags accumulate rather than overwrite.
                        1 -> list.add(UserInfo2.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveAudienceList(
                    list = list,
                    unknownFields = unknownFields
                )
            }

            // Redaction runs UserInfo2's own redaction on every element and drops all unknown
            // fields.
            override fun redact(value: LiveAudienceList): LiveAudienceList = LiveAudienceList(
                list = value.list.redactElements(UserInfo2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
