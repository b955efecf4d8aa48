/*
 * Holds a proto3 message with one repeated field of RelationGiftInfo entries under tag 1, and the
 * companion ADAPTER turns it into wire bytes and back. Decoding walks the tags until the reader
 * reports the end. It appends each tag-1 element and keeps any other tag as unknown bytes.
 * Encoding writes the list and then those bytes again, so unrecognized data survives a round trip.
 * Instances are immutable and come only from the constructor, because newBuilder always throws.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class CloseFriendList(
    closeFriendList: List<RelationGiftInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CloseFriendList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(tag = 1, adapter = "com.normetra.lib.hiiu.api.relation.CloseFriendInfo#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0, jsonName = "closeFriendList")
    val closeFriendList: List<RelationGiftInfo> = immutableCopyOf(AppUtils.unscramble("c_nsedlitesilor_f"), closeFriendList)

    /**
     * There is no builder type (the second type argument is Nothing), so calling this always fails
     * with an AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Two messages are equal only when both the retained unknown bytes and the list match element
     * by element.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CloseFriendList) return false
        if (unknownFields != other.unknownFields) return false
        if (closeFriendList != other.closeFriendList) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a message whose real hash is 0 recomputes it on every call. With unknown-bytes hash u
        // and list hash l the value is u * 37 + l.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + closeFriendList.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text, so an empty message prints as only the prefix and
        // the braces.
        if (closeFriendList.isNotEmpty()) result += AppUtils.unscramble("c_nssetfleiiolr_=d") + closeFriendList
        return result.joinToString(prefix = AppUtils.unscramble("Llrsisn{eRCdopeistFs"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CloseFriendList> = object : ProtoAdapter<CloseFriendList>(
            FieldEncoding.LENGTH_DELIMITED,
            CloseFriendList::class,
            AppUtils.unscramble("tge.aeosses.ao.itFsep/airpgmtldop.ioiCycolnpLsRniler"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aeoo/itlprrtipa.on")
        ) {
            // This must equal the exact byte count that encode writes, because an enclosing
            // message uses it as the length prefix. The repeated adapter counts a tag, a length
            // and a body for each element.
            override fun encodedSize(`value`: CloseFriendList): Int {
                var size = value.unknownFields.size
                size += RelationGiftInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.closeFriendList)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CloseFriendList) {
                RelationGiftInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.closeFriendList)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the unknown bytes go first here
            // and end up last in the output, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: CloseFriendList) {
                writer.writeBytes(value.unknownFields)
                RelationGiftInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.closeFriendList)
            }

            override fun decode(reader: ProtoReader): CloseFriendList {
                val closeFriendList = mutableListOf<RelationGiftInfo>()
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message. Each tag-1 occurrence adds
                    // one element, in the order read.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> closeFriendList.add(RelationGiftInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CloseFriendList(
                    closeFriendList = closeFriendList,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // The copy has each element redacted by the element adapter and drops the unknown
            // bytes, whose content cannot be inspected.
            override fun redact(`value`: CloseFriendList): CloseFriendList = CloseFriendList(
                closeFriendList = value.closeFriendList.redactElements(RelationGiftInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
