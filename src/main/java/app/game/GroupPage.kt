/*
 * Defines a proto3 message that pairs a string id under tag 1 (JSON name groupId) with an optional
 * nested Page under tag 2, along with the Wire adapter that encodes, decodes and redacts it. The
 * id is left off the wire when it equals the empty string, and the page is left off when it is
 * null. On decode, either field that is absent falls back to its constructor default. Unknown tags
 * are kept in unknownFields and take part in equals and the cached hashCode.
 */
package app.game

import app.util3.AppUtils
import com.normetra.lib.scommon.Page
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

class GroupPage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "groupId",
        schemaIndex = 0,
    )
    val group_id: String = AppUtils.decodeString(""),
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val page: Page? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupPage, Nothing>(ADAPTER, unknownFields) {
    /**
     * This message has no builder, so calling this always throws; use copy to change fields
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupPage) return false
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means the hash has not been computed yet, so a true hash of 0 is
        // recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For example, an unknownFields hash of 3, a group_id hash of 4 and a null page give
            // (3*37+4)*37+0 = 4255.
            result = result * 37 + group_id.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // group_id is listed every time, even when empty, while page appears only when it is
        // non-null.
        result += AppUtils.decodeString("g_o=drpiu") + sanitize(group_id)
        if (page != null) result += AppUtils.decodeString("pae=g") + page
        return result.joinToString(prefix = AppUtils.decodeString("GiGRmBper{yautsoqLe"), separator = AppUtils.decodeString(", "), postfix = AppUtils.decodeString("}"))
    }

    /**
     * redact depends on this method to keep group_id while replacing page and unknownFields.
     */
    fun copy(
        group_id: String = this.group_id,
        page: Page? = this.page,
        unknownFields: ByteString = this.unknownFields,
    ): GroupPage = GroupPage(group_id, page, unknownFields)

    companion object {
        @JvmField public val ADAPTER: ProtoAdapter<GroupPage> = object : ProtoAdapter<GroupPage>(
            FieldEncoding.LENGTH_DELIMITED,
            GroupPage::class,
            AppUtils.decodeString("tge.aaasre.ao.GtuplmmLoeiiepo/mRpeGsio.gygpBycq"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("aari.ppgot/eom")
        ) {
            override fun encodedSize(value: GroupPage): Int {
                var size = value.unknownFields.size
                // The size must apply the same empty-string and null tests as both encode
                // overloads. Otherwise the length prefix that an enclosing message writes would
                // not match the bytes.
                if (value.group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(2, value.page)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GroupPage) {
                if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the unknown bytes go in first, then page, then
            // group_id. This produces the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GroupPage) {
                writer.writeBytes(value.unknownFields)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
            }

            override fun decode(reader: ProtoReader): GroupPage {
                // This starts from the constructor's default id, so a message without tag 1
                // decodes like a freshly built one. If a tag repeats, the last value read replaces
                // the earlier one.
                var group_id: String = AppUtils.decodeString("")
                var page: Page? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> group_id = ProtoAdapter.STRING.decode(reader)
                        2 -> page = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GroupPage(
                    group_id = group_id,
                    page = page,
                    unknownFields = unknownFields
                )
            }

            // group_id is kept unchanged, the nested Page is redacted through its own adapter, and
            // the unknown bytes are dropped.
            override fun redact(value: GroupPage): GroupPage = value.copy(
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
