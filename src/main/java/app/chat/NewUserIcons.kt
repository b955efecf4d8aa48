/*
 * Defines a proto3 message with a short icon string and a long icon string, plus a Wire adapter
 * that converts it to and from wire bytes. Size, forward encode and reverse encode each test the
 * same condition per field, skipping a string equal to the empty literal, so all three must change
 * together. Decoding sets both strings to their defaults and overwrites them as tags 1 and 2
 * arrive. Any other tag is kept in unknownFields. Instances come from the constructor or copy,
 * because newBuilder always throws.
 */
package app.chat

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

class NewUserIcons(
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY, jsonName = "newUserShortIcon") val new_user_short_icon: String = AppUtils.unscramble(""),
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY, jsonName = "newUserLongIcon") val new_user_long_icon: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NewUserIcons, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NewUserIcons) return false
        // Equality includes unknown fields as well as both icons.
        if (unknownFields != other.unknownFields) return false
        if (new_user_short_icon != other.new_user_short_icon) return false
        if (new_user_long_icon != other.new_user_long_icon) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the hash cached in the inherited field, where 0 means it is not yet computed, so
        // the work runs at most once per non-zero result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + new_user_short_icon.hashCode()
            result = result * 37 + new_user_long_icon.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both icons pass through sanitize and are always listed, even when they hold their
        // defaults.
        result += AppUtils.unscramble("nshiert=_cu_enroo_sw") + sanitize(new_user_short_icon)
        result += AppUtils.unscramble("nsocw_i_n=le_regnuo") + sanitize(new_user_long_icon)
        return result.joinToString(prefix = AppUtils.unscramble("GecerR{uoemsa"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    fun copy(
        new_user_short_icon: String = this.new_user_short_icon,
        new_user_long_icon: String = this.new_user_long_icon,
        unknownFields: ByteString = this.unknownFields
    ): NewUserIcons = NewUserIcons(new_user_short_icon, new_user_long_icon, unknownFields)

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<NewUserIcons> = object : ProtoAdapter<NewUserIcons>(FieldEncoding.LENGTH_DELIMITED, NewUserIcons::class, AppUtils.unscramble("tge.aecmoyoi/s.eegc.esepiGrlpapor.rumcusaoRoe"), Syntax.PROTO_3, null, AppUtils.unscramble("aeco/rtsprruipo.oe")) {
            // For short icon "ab" and long icon "", this gives 1 key byte + 1 length byte + 2 text
            // bytes = 4, because the long icon is skipped.
            override fun encodedSize(value: NewUserIcons): Int {
                var size = value.unknownFields.size
                if (value.new_user_short_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.new_user_short_icon)
                if (value.new_user_long_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.new_user_long_icon)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NewUserIcons) {
                if (value.new_user_short_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.new_user_short_icon)
                if (value.new_user_long_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.new_user_long_icon)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in reverse: unknown fields first, then tag 2, then tag 1, because the
            // reverse writer prepends each piece.
            override fun encode(writer: ReverseProtoWriter, value: NewUserIcons) {
                writer.writeBytes(value.unknownFields)
                if (value.new_user_long_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.new_user_long_icon)
                if (value.new_user_short_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.new_user_short_icon)
            }

            override fun decode(reader: ProtoReader): NewUserIcons {
                var newUserShortIcon = AppUtils.unscramble("")
                var newUserLongIcon = AppUtils.unscramble("")
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // If a tag repeats, the later string overwrites the earlier one.
                        1 -> newUserShortIcon = ProtoAdapter.STRING.decode(reader)
                        2 -> newUserLongIcon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // This returns the bytes of every unrecognised tag, read under the token from
                // beginMessage.
                return NewUserIcons(newUserShortIcon, newUserLongIcon, reader.endMessageAndGetUnknownFields(token))
            }

            // Keeps both icons as they are and only clears the unknown fields.
            override fun redact(value: NewUserIcons): NewUserIcons = value.copy(new_user_short_icon = value.new_user_short_icon, new_user_long_icon = value.new_user_long_icon, unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
