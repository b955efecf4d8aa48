/*
 * Represents a proto3 message holding a repeated list of RelationMessage entries under tag 1 and
 * an optional Page under tag 2, which the companion ADAPTER serializes and parses. Fields are
 * written in tag order, list then page, followed by any unknown bytes kept from decoding. Both
 * writer paths produce that same layout. A null page is neither written nor counted in the size,
 * and decoding leaves it null when tag 2 is absent. There is no builder, so values are made with
 * the constructor.
 */
package app.relation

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
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The constructor takes page first even though page carries tag 2, so callers should use named
 * arguments rather than rely on tag order.
 */
class RelationMessageList(
    @field:WireField(tag = 2, adapter = "com.normetra.lib.scommon.Page#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val page: Page? = null,
    messageList: List<RelationMessage> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RelationMessageList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(tag = 1, adapter = "com.normetra.lib.hiiu.api.relation.RelationMessage#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0, jsonName = "messageList")
    val messageList: List<RelationMessage> = immutableCopyOf(AppUtils.unscramble("mgsat_sseiel"), messageList)

    /**
     * This always throws an AssertionError because the message declares no builder type.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Equal only when the unknown bytes, every list element in order, and the page all match. A
     * null page equals only another null page.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RelationMessageList) return false
        if (unknownFields != other.unknownFields) return false
        if (messageList != other.messageList) return false
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        // The cache sits in the inherited field, with 0 meaning not computed. The value is (u * 37
        // + messageList hash) * 37 + page hash, and a null page contributes 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + messageList.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists and null pages are omitted, so a message with neither prints as only the
        // prefix and the braces.
        if (messageList.isNotEmpty()) result += AppUtils.unscramble("mgssia=l_tsee") + messageList
        page?.let { result += AppUtils.unscramble("pae=g") + it }
        return result.joinToString(prefix = AppUtils.unscramble("Leosstia{asinRtpelRMesg"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RelationMessageList> = object : ProtoAdapter<RelationMessageList>(
            FieldEncoding.LENGTH_DELIMITED,
            RelationMessageList::class,
            AppUtils.unscramble("tge.aeosaMgyoi/l.eneeamaiia.s.LoslitsopRRcnpreosipgttpl"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aeoo/itlprrtipa.on")
        ) {
            // This must match the bytes encode writes, because it becomes the length prefix when
            // this message is nested. An empty list adds nothing, and a null page is skipped just
            // as in encode.
            override fun encodedSize(`value`: RelationMessageList): Int {
                var size = value.unknownFields.size
                size += RelationMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messageList)
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(2, value.page)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: RelationMessageList) {
                RelationMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messageList)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front: the unknown bytes, then page, then the list. The final byte
            // order is therefore list, page, unknown data, the same as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: RelationMessageList) {
                writer.writeBytes(value.unknownFields)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                RelationMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messageList)
            }

            override fun decode(reader: ProtoReader): RelationMessageList {
                var page: Page? = null
                val messageList = mutableListOf<RelationMessage>()
                val token = reader.beginMessage()
                while (true) {
                    // Stops at -1, the end of this message. Each tag 1 appends an element in read
                    // order, a later tag 2 overwrites the earlier page, and other tags are stored
                    // as unknown bytes.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> messageList.add(RelationMessage.ADAPTER.decode(reader))
                        2 -> page = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments are needed because the constructor order (page, then list)
                // differs from the tag order used while reading.
                return RelationMessageList(
                    page = page,
                    messageList = messageList,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Builds a fresh instance with each element and the page passed through their own
            // adapters' redact, and drops the unknown bytes because their content cannot be
            // inspected.
            override fun redact(`value`: RelationMessageList): RelationMessageList = RelationMessageList(
                messageList = value.messageList.redactElements(RelationMessage.ADAPTER),
                page = value.page?.let { Page.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
