/*
 * A proto3 message that pairs an optional page value (tag 1) with a repeated list of
 * PrivateRoomInfo3 entries (tag 2), serialized through the companion ADAPTER. The constructor
 * stores the list through immutableCopyOf, and newBuilder always throws. Encoding writes page only
 * when it is non-null, each list element as its own tag-2 entry, and then the unknown bytes.
 * Decoding reverses this and keeps unrecognised tags in unknownFields, which equals and hashCode
 * also compare.
 */
package app.live.proto

import app.util3.StringDecoder2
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
import com.squareup.wire.internal.redactElements
import okio.ByteString
import java.io.IOException

class PrivateRoomPage(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val page: Page? = null,
    room_info_list: List<PrivateRoomInfo3> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PrivateRoomPage, Nothing>(
    ADAPTER, unknownFields
) {
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "roomInfoList",
        schemaIndex = 1
    )
    /**
     * The constructor parameter is not a val, so this property can hold the list through
     * immutableCopyOf rather than as passed in.
     */
    val room_info_list: List<PrivateRoomInfo3> =
        immutableCopyOf(StringDecoder2.unscramble("rilooo__tsmfin"), room_info_list)

    /**
     * Always throws, because there is no builder type; use the constructor instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * Two pages with the same fields but different unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomPage) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (room_info_list != other.room_info_list) return false
        return true
    }

    /**
     * Cached in the base-class hashCode field, where 0 means not yet computed. A null page
     * contributes 0 to the sum.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + room_info_list.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * A field is shown only when set: page when non-null, the list when non-empty. A message with
     * neither prints just the prefix and postfix.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (page != null) result += StringDecoder2.unscramble("pae=g") + page
        if (room_info_list.isNotEmpty()) result += StringDecoder2.unscramble("riloftn=__mosoi") + room_info_list
        return result.joinToString(
            separator = StringDecoder2.unscramble(", "),
            prefix = StringDecoder2.unscramble("LstsR{ip"),
            postfix = StringDecoder2.unscramble("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomPage> = object : ProtoAdapter<PrivateRoomPage>(
            FieldEncoding.LENGTH_DELIMITED,
            PrivateRoomPage::class,
            StringDecoder2.unscramble("tge.aiipopmhsploiRocuyi.e/tssiagpL.."),
            Syntax.PROTO_3,
            null,
            StringDecoder2.unscramble("aremtp_pitrio/.apovoor")
        ) {
            // A null page adds nothing. Each list element costs a tag byte, a length varint and
            // its own encoded size, so an empty list adds 0.
            override fun encodedSize(value: PrivateRoomPage): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                size += PrivateRoomInfo3.ADAPTER.asRepeated().encodedSizeWithTag(2, value.room_info_list)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: PrivateRoomPage) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                PrivateRoomInfo3.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.room_info_list)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes unknownFields, then the list, then page, so the final bytes
            // read page, list, unknown fields, matching the forward encoder.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomPage) {
                writer.writeBytes(value.unknownFields)
                PrivateRoomInfo3.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.room_info_list)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): PrivateRoomPage {
                var page: Page? = null
                val room_info_list = mutableListOf<PrivateRoomInfo3>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A second tag-1 entry replaces the earlier page rather than merging with
                        // it.
                        1 -> page = Page.ADAPTER.decode(reader)
                        2 -> room_info_list.add(PrivateRoomInfo3.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The collected list is stored through immutableCopyOf by the constructor, and the
                // unknown bytes come from the token taken before the loop.
                return PrivateRoomPage(
                    page = page,
                    room_info_list = room_info_list,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction recurses: page and every list element pass through their own adapters'
            // redact, and the unknown bytes are dropped.
            override fun redact(value: PrivateRoomPage): PrivateRoomPage = PrivateRoomPage(
                page = value.page?.let { Page.ADAPTER.redact(it) },
                room_info_list = value.room_info_list.redactElements(PrivateRoomInfo3.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * A fixed id for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
