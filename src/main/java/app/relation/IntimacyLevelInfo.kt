/*
 * Holds a 64-bit level and a string, with ADAPTER converting between the class and proto3 wire
 * bytes. Fields equal to their proto3 defaults (0 and the empty string) are left out when encoding
 * and come back as those defaults when absent, so on the wire the two cases look the same. Tags
 * other than 1 and 2 are kept as unknown fields, re-emitted on encode, and counted in equals and
 * hashCode.
 */
package app.relation

import app.strings.StringDecoder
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

/**
 * Simple message containing basic intimacy level details
 */
class IntimacyLevelInfo(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "intimacyLevel",
        schemaIndex = 0
    )
    val intimacyLevel: Long = 0L,

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "levelIcon",
        schemaIndex = 1
    )
    val levelIcon: String = StringDecoder.decode(""),

    unknownFields: ByteString = ByteString.EMPTY
) : Message<IntimacyLevelInfo, Nothing>(ADAPTER, unknownFields) {

    /**
     * There is no builder type, so this always throws; use the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntimacyLevelInfo) return false
        // Unknown fields are compared first, so instances with equal level and icon still differ
        // if they carried different unrecognised bytes.
        if (unknownFields != other.unknownFields) return false
        if (intimacyLevel != other.intimacyLevel) return false
        if (levelIcon != other.levelIcon) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that happens to be 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: a level of 5 adds 5 to 37 times the unknown-field hash, since Long.hashCode
            // of 5 is 5.
            result = result * 37 + intimacyLevel.hashCode()
            result = result * 37 + levelIcon.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val parts = mutableListOf<String>()
        parts.add(StringDecoder.decode("iaenylc=lmi_etv") + intimacyLevel)
        // The icon goes through Wire's sanitize before printing, while the level is appended as a
        // plain number.
        parts.add(StringDecoder.decode("l_=ivnoelce") + sanitize(levelIcon))
        return parts.joinToString(
            prefix = StringDecoder.decode("Seme{IcilyiilapatmtDn"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * Stands in for the missing builder; redact relies on it to clear only unknownFields.
     */
    fun copy(
        intimacyLevel: Long = this.intimacyLevel,
        levelIcon: String = this.levelIcon,
        unknownFields: ByteString = this.unknownFields
    ): IntimacyLevelInfo = IntimacyLevelInfo(intimacyLevel, levelIcon, unknownFields)

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<IntimacyLevelInfo> = object : ProtoAdapter<IntimacyLevelInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            IntimacyLevelInfo::class,
            StringDecoder.decode("tge.aeomncaelcititDygor.Ie.i.Smlplltaaiopaspoe/pimnyi"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(value: IntimacyLevelInfo): Int {
                var size = value.unknownFields.size
                // Example with no unknown fields: level 5 takes 2 bytes (one tag byte and one
                // varint byte), and icon "abc" takes 5 (tag, length and three bytes), giving 7. A
                // negative level costs 11, because INT64 writes it as a ten-byte varint.
                if (value.intimacyLevel != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.intimacyLevel)
                }
                if (value.levelIcon != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.levelIcon)
                }
                return size
            }

            override fun encode(writer: ProtoWriter, value: IntimacyLevelInfo) {
                if (value.intimacyLevel != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.intimacyLevel)
                }
                if (value.levelIcon != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.levelIcon)
                }
                // Unknown fields go after the known ones, and their length is already counted by
                // encodedSize.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: IntimacyLevelInfo) {
                // ReverseProtoWriter fills its buffer from the end, so fields are written here in
                // the opposite order to the forward encode to give the same final bytes.
                writer.writeBytes(value.unknownFields)
                if (value.levelIcon != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.levelIcon)
                }
                if (value.intimacyLevel != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.intimacyLevel)
                }
            }

            override fun decode(reader: ProtoReader): IntimacyLevelInfo {
                var levelIcon: String = StringDecoder.decode("")
                val token = reader.beginMessage()
                var intimacyLevel: Long = 0L
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 or 2 appears more than once, the later value overwrites the
                        // earlier one.
                        1 -> intimacyLevel = ProtoAdapter.INT64.decode(reader)
                        2 -> levelIcon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntimacyLevelInfo(
                    intimacyLevel = intimacyLevel,
                    levelIcon = levelIcon,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: IntimacyLevelInfo): IntimacyLevelInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
