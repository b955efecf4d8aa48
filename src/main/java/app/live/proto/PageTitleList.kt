/*
 * Defines a proto3 message holding an optional page (tag 1) and a repeated list of strings (tag
 * 2), plus preserved unknown fields. Its Wire adapter sizes, encodes in both forward and reverse
 * order, decodes, and redacts the message. Decoding builds the list in a mutable collection, which
 * the constructor then copies into the message's immutable field. Builders are not supported.
 */
package app.live.proto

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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null page means the field is absent, and the adapter neither sizes nor writes it.
 */
class PageTitleList(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.scommon.Page#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val page: Page? = null,
    title_list: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PageTitleList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        tag = 2,
        jsonName = "titleList",
        label = WireField.Label.REPEATED,
    )
    /**
     * The list is copied through Wire's immutableCopyOf, so later changes to the caller's list
     * (such as the mutable list built in decode) do not reach the message.
     */
    val title_list: List<String> = immutableCopyOf(AppUtils.decodeString("t_iielltts"), title_list)

    /**
     * Compares the unknown bytes, the page and the list contents element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PageTitleList) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (title_list != other.title_list) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means not yet computed. A hash that
     * genuinely equals 0 is therefore recomputed on every call. The result is
     * ((unknown×37)+page)×37+list.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + title_list.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Always throws, so callers must use the constructor or copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * The page is omitted when null and the list when empty. List entries pass through Wire's
     * sanitize before being joined.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += AppUtils.decodeString("pae=g") + page
        if (title_list.isNotEmpty()) result += AppUtils.decodeString("t_=lttsieil") + sanitize(title_list)
        return result.joinToString(prefix = AppUtils.decodeString("GcnltemisteL{dRoimpetseTR"), separator = AppUtils.decodeString(", "), postfix = AppUtils.decodeString("}"))
    }

    /** Copy keeping [title_list], with the given page and unknown fields. */
    fun copy(
        page: Page?,
        unknownFields: ByteString,
    ): PageTitleList = PageTitleList(page, title_list, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PageTitleList> =
            object : ProtoAdapter<PageTitleList>(
                FieldEncoding.LENGTH_DELIMITED, 
                PageTitleList::class, 
                AppUtils.decodeString("tge.aieodeRelci.cTiygohRns.i.etppimtauioplsmoe/psmtLG"),
                Syntax.PROTO_3, 
                null,
                AppUtils.decodeString("aremtp_pitrio/.apovoor"),
            ) {
                // The repeated field is always added but contributes 0 bytes when empty. For
                // example, the list ["ab"] adds 4 bytes: one key byte, one length byte and two
                // characters.
                override fun encodedSize(value: PageTitleList): Int {
                    var size = value.unknownFields.size
                    if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.title_list)
                    return size
                }

                // Fields are written in tag order, followed by the unknown bytes.
                override fun encode(writer: ProtoWriter, value: PageTitleList) {
                    if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.title_list)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer back to front, so fields are written in the
                // opposite order to produce the same bytes as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: PageTitleList) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.title_list)
                    if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                }

                // Each occurrence of tag 2 appends in wire order. A repeated tag 1 overwrites, so
                // the last page seen wins.
                override fun decode(reader: ProtoReader): PageTitleList {
                    var page: Page? = null
                    val titleList = mutableListOf<String>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> page = Page.ADAPTER.decode(reader)
                            2 -> titleList.add(ProtoAdapter.STRING.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable list is handed over here, and the constructor takes its own
                    // copy.
                    return PageTitleList(
                        page = page,
                        title_list = titleList,
                        unknownFields = unknownFields,
                    )
                }

                // Keeps the titles unchanged, redacts the page through its own adapter, and drops
                // all unknown bytes.
                override fun redact(value: PageTitleList): PageTitleList = value.copy(
                    page = value.page?.let(Page.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }

        private const val serialVersionUID: Long = 0L
    }
}
