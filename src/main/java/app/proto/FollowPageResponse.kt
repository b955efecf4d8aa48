/*
 * Carries a follow-page response made of two lists of UserLiveInfo and an optional Page, converted
 * to and from proto3 bytes by the companion ADAPTER. On decode, forEachTag collects elements into
 * mutable lists and a nullable page, then the constructor turns them into immutable lists. The two
 * encode paths write the same bytes: the forward writer emits tags 1, 2, 3 and then the unknown
 * bytes, while the reverse writer makes the same calls in the opposite order. hashCode is computed
 * once and cached in the Message base class, and newBuilder always throws, so a changed copy has
 * to be made through the constructor.
 */
package app.proto

import com.normetra.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import strings.StringDecoder

/**
 * A list message with two repeated fields of UserLiveInfo and an optional Page. Unrecognised tags
 * are kept in unknownFields, so a decode and re-encode round trip does not lose them.
 */
class FollowPageResponse(
    list: List<UserLiveInfo> = emptyList(),
    recoList: List<UserLiveInfo> = emptyList(),
    page: Page? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FollowPageResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.follow.FollowPageItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Wire's immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do
     * not reach the message; the elements are encoded under tag 1.
     */
    val list: List<UserLiveInfo> = immutableCopyOf(StringDecoder.decode("list"), list)

    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.follow.FollowPageItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
        jsonName = "recoList"
    )
    /**
     * This list is copied in the same way as list and is encoded under tag 2; an empty list writes
     * no bytes at all.
     */
    val recoList: List<UserLiveInfo> = immutableCopyOf(StringDecoder.decode("rlctse_io"), recoList)

    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    /**
     * Null means the field is absent, and every encode path checks for null before it writes tag
     * 3.
     */
    val page: Page? = page

    /**
     * This message has no builder, so calling this always ends in an AssertionError; build a new
     * instance through the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields is part of equality, so two messages with the same lists and page but
     * different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FollowPageResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        if (recoList != other.recoList) return false
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 counts as not yet computed, so a hash that really works out to 0 is
        // computed again on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is result * 37 + next, so the order of the terms matters: if unknownFields
            // hashes to h, the value after this line is h * 37 + list.hashCode().
            result = result * 37 + list.hashCode()
            result = result * 37 + recoList.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only fields that are set are printed, so an empty message prints just the prefix and the
        // postfix with nothing between them.
        if (list.isNotEmpty()) result += StringDecoder.decode("lit=s") + list
        if (recoList.isNotEmpty()) result += StringDecoder.decode("rles_oi=ct") + recoList
        if (page != null) result += StringDecoder.decode("pae=g") + page
        return result.joinToString(
            prefix = StringDecoder.decode("LoPstwpleFRosilg{a"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FollowPageResponse> = object : ProtoAdapter<FollowPageResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            FollowPageResponse::class, 
            StringDecoder.decode("tge.ao.FwRelciotPpos.Llsgmllypfopoie/oasigwlaop."), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("ao.olr/pftwooilp")
        ) {
            // The repeated adapter adds the key and the length for each element, so an empty list
            // adds 0, and a null page adds nothing.
            override fun encodedSize(value: FollowPageResponse): Int {
                var size = value.unknownFields.size
                size += UserLiveInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                size += UserLiveInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.recoList)
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(3, value.page)
                return size
            }

            // Unknown bytes are written last, after the known fields, and the reverse encoder
            // below reproduces this exact order.
            override fun encode(writer: ProtoWriter, value: FollowPageResponse) {
                UserLiveInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                UserLiveInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.recoList)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 3, value.page)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the back, so these calls run in the reverse
            // of the forward order to give the same final byte sequence.
            override fun encode(writer: ReverseProtoWriter, value: FollowPageResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 3, value.page)
                UserLiveInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.recoList)
                UserLiveInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            // Every occurrence of tag 1 or 2 appends one element, so the order on the wire is
            // kept; if tag 3 appears more than once, the last Page decoded wins.
            override fun decode(reader: ProtoReader): FollowPageResponse {
                val list = mutableListOf<UserLiveInfo>()
                val recoList = mutableListOf<UserLiveInfo>()
                var page: Page? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> list.add(UserLiveInfo.ADAPTER.decode(reader))
                        2 -> recoList.add(UserLiveInfo.ADAPTER.decode(reader))
                        3 -> page = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FollowPageResponse(
                    list = list,
                    recoList = recoList,
                    page = page,
                    unknownFields = unknownFields
                )
            }

            // Each list element and the page are passed through their own adapters' redact, and
            // unknownFields is dropped completely, because redaction cannot look inside bytes it
            // does not understand.
            override fun redact(value: FollowPageResponse): FollowPageResponse = FollowPageResponse(
                list = value.list.redactElements(UserLiveInfo.ADAPTER),
                recoList = value.recoList.redactElements(UserLiveInfo.ADAPTER),
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
