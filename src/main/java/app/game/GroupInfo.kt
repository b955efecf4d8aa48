/*
 * Holds a proto3 message with two string fields, group_id at tag 1 and group_name at tag 2, plus
 * any unknown fields read with it. The companion ADAPTER converts instances to bytes and back.
 * encodedSize and both encode methods skip a field equal to "", and decode overwrites a field's
 * default only when its tag appears. equals and hashCode cover both fields and the unknown bytes,
 * so equal names with different extra bytes still count as different messages.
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

class GroupInfo(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "groupId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val group_id: String = AppUtils.unscramble(""),
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "groupName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val group_name: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * newBuilder always throws an AssertionError, so new values must come from the constructor or
     * from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        // This is an identity shortcut; otherwise the unknown bytes and then each field must match
        // in turn.
        if (other === this) return true
        if (other !is GroupInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        if (group_name != other.group_name) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base class, where 0 means not yet computed, so a hash
        // that truly comes out 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next hash, wrapping on Int overflow. With
            // hashes 1, 2 and 3 for the unknown bytes, group_id and group_name, the result is
            // 1*37+2=39, then 39*37+3=1446.
            result = result * 37 + group_id.hashCode()
            result = result * 37 + group_name.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each value goes through Wire's sanitize before the parts are joined with ", " between
        // the prefix and postfix.
        result += AppUtils.unscramble("g_o=drpiu") + sanitize(group_id)
        result += AppUtils.unscramble("g_=noemrpau") + sanitize(group_name)
        return result.joinToString(
            prefix = AppUtils.unscramble("Gorabpb{GLeyumo"),
            separator = ", ",
            postfix = AppUtils.unscramble("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        // Same field values with the given unknown fields
        @JvmStatic
        fun copy(message: GroupInfo, unknownFields: ByteString): GroupInfo =
            GroupInfo(message.group_id, message.group_name, unknownFields)

        /**
         * Nested inside another message, this one is written as a length-delimited field, and it
         * declares no identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GroupInfo> = object : ProtoAdapter<GroupInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            GroupInfo::class, 
            AppUtils.unscramble("tge.aaaboelci.ouoipGypp.epagbo/GsmgLm.yoerm"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aari.ppgot/eom")
        ) {
            // This must match encode byte for byte. For group_id "ab", tag 1 adds one key byte,
            // one length byte and two UTF-8 bytes, giving 4.
            override fun encodedSize(value: GroupInfo): Int {
                var size = value.unknownFields.size
                if (value.group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
                if (value.group_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_name)
                return size
            }

            // Fields go out in ascending tag order, and the unknown bytes are appended after them.
            override fun encode(writer: ProtoWriter, value: GroupInfo) {
                if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
                if (value.group_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_name)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backward. Writing the unknown
            // bytes first, then tag 2, then tag 1 therefore yields the same byte order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GroupInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.group_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_name)
                if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
            }

            // A field missing from the input keeps its starting value, and a tag that appears
            // twice keeps the last value read.
            override fun decode(reader: ProtoReader): GroupInfo {
                var group_id: String = AppUtils.unscramble("")
                var group_name: String = AppUtils.unscramble("")
                val token = reader.beginMessage()
                while (true) {
                    // -1 marks the end of this message, and unknown tags are buffered for
                    // endMessageAndGetUnknownFields.
                    when (val tag = reader.nextTag()) {
                        1 -> group_id = STRING.decode(reader)
                        2 -> group_name = STRING.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage is passed back only after the loop has consumed
                // every tag, which closes this message and collects its unknown bytes.
                return GroupInfo(
                    group_id = group_id,
                    group_name = group_name,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction keeps both strings and discards only the unknown fields.
            override fun redact(value: GroupInfo): GroupInfo = GroupInfo.copy(value, ByteString.EMPTY)
        }
    }
}
