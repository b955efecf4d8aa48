/*
 * Holds a proto3 message of four strings as an immutable Wire message and supplies the adapter
 * that sizes, writes and reads it. The companion ADAPTER is handed to the Message base, and
 * UserInfo2 uses it for its nested field. Strings equal to the empty string are left out when
 * encoding. Tags outside 1 to 4 that are read while decoding are kept as unknownFields and written
 * back unchanged.
 */
package app.gift4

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

class UserAuthInfo(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val icon: String,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1) val content: String,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "textColor", schemaIndex = 2) val textColor: String,
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "bgColor", schemaIndex = 3) val bgColor: String,
        unknownFields: ByteString
) : Message<UserAuthInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder, and any call throws AssertionError, so altered copies go through the
     * constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Unknown field bytes count too, so two values with equal strings but different extra tags are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserAuthInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (content != other.content) return false
        if (textColor != other.textColor) return false
        if (bgColor != other.bgColor) return false
        return true
    }

    override fun hashCode(): Int {
        // The Message base caches the hash here. Zero means not yet computed, so a hash that is
        // truly zero is rebuilt on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, wrapping on Int overflow;
            // a running value of 2 and a field hash of 3 give 77.
            result = result * 37 + icon.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + textColor.hashCode()
            result = result * 37 + bgColor.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists each field as a label and value, passes strings through sanitize, and joins them with
     * the given prefix, separator and suffix.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("icn=o") + sanitize(icon)
        result += AppUtils.unscramble("cntne=ot") + sanitize(content)
        result += AppUtils.unscramble("tc=oxroe_lt") + sanitize(textColor)
        result += AppUtils.unscramble("bl_=rgooc") + sanitize(bgColor)
        return result.joinToString(prefix = AppUtils.unscramble("UufrnA{Ihoets"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    constructor() : this(icon = AppUtils.unscramble(""), content = AppUtils.unscramble(""), textColor = AppUtils.unscramble(""), bgColor = AppUtils.unscramble(""), unknownFields = ByteString.EMPTY)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserAuthInfo> = object : ProtoAdapter<UserAuthInfo>(
                FieldEncoding.LENGTH_DELIMITED, UserAuthInfo::class, AppUtils.unscramble("tge.peUuf.aoe.tygcvenomuho/spsrlneeioIprAb"), Syntax.PROTO_3, null, AppUtils.unscramble("pbpv/ootaeopoiunr/ct/monoefr.uemr")) {
            // Sums the tagged size of each non-empty string plus the unknown bytes. For example,
            // icon "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all. The result
            // must match what encode writes.
            override fun encodedSize(value: UserAuthInfo): Int = (if (value.icon != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon) else 0) + (if (value.content != "") ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) else 0) + (if (value.textColor != "") ProtoAdapter.STRING.encodedSizeWithTag(3, value.textColor) else 0) + (if (value.bgColor != "") ProtoAdapter.STRING.encodedSizeWithTag(4, value.bgColor) else 0) + value.unknownFields.size

            // Writes tags 1 to 4 in order, skipping empty strings because proto3 omits identity
            // values, then appends the unknown bytes.
            override fun encode(writer: ProtoWriter, value: UserAuthInfo) {
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.textColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.textColor)
                if (value.bgColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bgColor)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so writing the unknown bytes first
            // and then tags 4 down to 1 gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UserAuthInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.bgColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bgColor)
                if (value.textColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.textColor)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
            }

            // Fields start at their defaults, so missing tags keep them. A repeated tag overwrites
            // the earlier value.
            override fun decode(reader: ProtoReader): UserAuthInfo {
                var icon: String = AppUtils.unscramble("")
                var content: String = AppUtils.unscramble("")
                var textColor: String = AppUtils.unscramble("")
                var bgColor: String = AppUtils.unscramble("")
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message. readUnknownField buffers any
                    // other tag so that endMessageAndGetUnknownFields can return it.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> icon = ProtoAdapter.STRING.decode(reader)
                        2 -> content = ProtoAdapter.STRING.decode(reader)
                        3 -> textColor = ProtoAdapter.STRING.decode(reader)
                        4 -> bgColor = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserAuthInfo(icon = icon, content = content, textColor = textColor, bgColor = bgColor, unknownFields = reader.endMessageAndGetUnknownFields(token))
            }

            // Keeps all four strings and drops only the unknown bytes.
            override fun redact(value: UserAuthInfo): UserAuthInfo = copy(value, unknownFields = ByteString.EMPTY)
        }

        /** Copies [value] with the given unknown fields. */
        @JvmStatic
        fun copy(value: UserAuthInfo, unknownFields: ByteString): UserAuthInfo =
                UserAuthInfo(value.icon, value.content, value.textColor, value.bgColor, unknownFields)

        private const val serialVersionUID: Long = 0L
    }


}
