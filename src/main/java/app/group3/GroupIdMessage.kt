/*
 * Wraps a single proto3 int64, group_id under tag 1, together with unrecognised bytes kept as
 * unknownFields. The companion ADAPTER sizes, encodes and decodes it. A group_id of 0 is the
 * proto3 default and is never written, and decoding input that lacks tag 1 yields 0 again, so 0
 * and an absent value cannot be told apart. Unknown tags met during decode are kept and written
 * back after the field on encode.
 */
package app.group3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label
import okio.ByteString
import app.util3.AppUtils

class GroupIdMessage(@field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "groupId",
    label = Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1
) val group_id: Long = 0L, unknownFields: ByteString = ByteString.EMPTY) : Message<GroupIdMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances are built only through the constructor, decode or
     * copyWithUnknownFields.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupIdMessage) return false
        return unknownFields == other.unknownFields && group_id == other.group_id
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A zero in the cache means the hash is not computed yet; the mix is unknownFields first,
        // then group_id.
        if (result == 0) {
            result = unknownFields.hashCode()
            run { result = result * 37 + group_id.hashCode() }
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // group_id is always printed, even when it is 0.
        result += AppUtils.unscramble("g_o=drpiu") + group_id
        return result.joinToString(
            ", ",
            AppUtils.unscramble("Att{IReepqivecnc"),
            AppUtils.unscramble("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupIdMessage> =
            object : ProtoAdapter<GroupIdMessage>(FieldEncoding.LENGTH_DELIMITED, GroupIdMessage::class,
            AppUtils.unscramble("tge.ahrAttyoi/aueiplocpIegm_cRai.eptnogqpv..pcecos"), Syntax.PROTO_3,
                null, AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")) {
                override fun encodedSize(value: GroupIdMessage): Int {
                    var size = value.unknownFields.size
                    // For example, group_id 1 costs 2 bytes, one for the tag key of field 1 and
                    // one for the varint. A value of 300 needs a 2-byte varint, so 3 bytes in all,
                    // and any negative value is a 10-byte varint, so 11.
                    if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: GroupIdMessage) {
                    if (value.group_id != 0L)
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
                    writer.writeBytes(value.unknownFields)
                }

                // The writer fills its buffer back to front, so the unknown bytes go in first and
                // end up after the field, as in the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: GroupIdMessage) {
                    writer.writeBytes(value.unknownFields)
                    if (value.group_id != 0L)
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
                }

                override fun decode(reader: ProtoReader): GroupIdMessage {
                    var group_id = 0L
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            // If tag 1 appears more than once, the last value read wins.
                            1 -> group_id = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return GroupIdMessage(
                        group_id = group_id,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                                                                                      )
                }

                // Only unknownFields is removed, and group_id is kept as it is.
                override fun redact(value: GroupIdMessage): GroupIdMessage = copyWithUnknownFields(value, ByteString.EMPTY)
            }

        /**
         * Rebuilds the message with the same group_id and the given unknown bytes; redact passes
         * ByteString.EMPTY.
         */
        @JvmStatic
        fun copyWithUnknownFields(value: GroupIdMessage, unknownFields: ByteString): GroupIdMessage =
            GroupIdMessage(value.group_id, unknownFields)

        private const val serialVersionUID = 0L
    }
}
