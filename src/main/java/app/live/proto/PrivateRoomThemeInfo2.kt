/*
 * PrivateRoomThemeInfo2 is a Wire proto3 message that describes a private room theme: a
 * PrivateRoomTheme enum under tag 1 and five strings under tags 2 to 6. Each field is left off the
 * wire while it holds its identity value, which is PRIVATE_ROOM_THEME_NONE for the enum and "" for
 * the strings. The companion ADAPTER sizes, encodes (with both forward and reverse writers),
 * decodes and redacts the message. equals, hashCode and copy cover all six fields together with
 * the unknown-field bytes, and the hash is cached after its first computation.
 */
package app.live.proto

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
 * This class is immutable. Because of OMIT_IDENTITY, a field equal to its identity value is not
 * written, and on decode an absent field falls back to the value this constructor gives it.
 */
class PrivateRoomThemeInfo2(
    @field:WireField(
        tag = 1,
        adapter ="com.normetra.lib.api.hiiu.PrivateRoomTheme#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "themeType",
    )
    public val themeType: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE,
    @field:WireField(
        tag = 2,
        adapter ="com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "themeIconUrl",
    )
    public val themeIconUrl: String = Lookups.StringTable.unscramble(""),
    @field:WireField(
        tag = 3,
        adapter ="com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "themeName",
    )
    public val themeName: String = Lookups.StringTable.unscramble(""),
    @field:WireField(
        tag = 4,
        adapter ="com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "titleIconUrl",
    )
    public val titleIconUrl: String = Lookups.StringTable.unscramble(""),
    @field:WireField(
        tag = 5,
        adapter ="com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "infoOptionIconUrl",
    )
    public val infoOptionIconUrl: String = Lookups.StringTable.unscramble(""),
    @field:WireField(
        tag = 6,
        adapter ="com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "themeDesc",
    )
    public val themeDesc: String = Lookups.StringTable.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomThemeInfo2, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Always throws, and is hidden from Kotlin callers. Use the constructor or copy instead.
    override fun newBuilder(): Nothing = throw
        AssertionError(Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // The unknown bytes are compared first. Two messages with identical declared fields but
    // different unrecognised data are therefore not equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomThemeInfo2) return false
        if (unknownFields != other.unknownFields) return false
        if (themeType != other.themeType) return false
        if (themeIconUrl != other.themeIconUrl) return false
        if (themeName != other.themeName) return false
        if (titleIconUrl != other.titleIconUrl) return false
        if (infoOptionIconUrl != other.infoOptionIconUrl) return false
        if (themeDesc != other.themeDesc) return false
        return true
    }

    // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
    // message whose real hash is 0 recomputes it on every call. Each step multiplies by 37 and
    // adds the next field's hash. For example, with unknown hash 1 and themeType hash 2, the value
    // after two steps is 1*37+2 = 39. Int overflow wraps silently.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + themeType.hashCode()
            result = result * 37 + themeIconUrl.hashCode()
            result = result * 37 + themeName.hashCode()
            result = result * 37 + titleIconUrl.hashCode()
            result = result * 37 + infoOptionIconUrl.hashCode()
            result = result * 37 + themeDesc.hashCode()
            hashCode = result
        }
        return result
    }

    // All six fields are listed even when they hold defaults. Only the five strings pass through
    // sanitize, while themeType is printed as is.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """${Lookups.StringTable.unscramble("t_=teepheym")}$themeType"""
        result += """${Lookups.StringTable.unscramble("t__hcli=nemoreu")}${sanitize(themeIconUrl)}"""
        result += """${Lookups.StringTable.unscramble("t_=neemheam")}${sanitize(themeName)}"""
        result += """${Lookups.StringTable.unscramble("t__icli=nelortu")}${sanitize(titleIconUrl)}"""
        result +=
            """${Lookups.StringTable.unscramble("ionn=pir_cnol_ou_fiot")}${sanitize(infoOptionIconUrl)}"""
        result += """${Lookups.StringTable.unscramble("t_=decsheem")}${sanitize(themeDesc)}"""
        return result.joinToString(
            prefix = Lookups.StringTable.unscramble("Ptme{ehfaerooTvnIiomR"),
            separator = ", ",
            postfix = Lookups.StringTable.unscramble("}")
        )
    }

    // Any argument left out keeps this instance's value. The result is a new object, so it
    // computes and caches its own hash.
    public fun copy(
        themeType: PrivateRoomTheme = this.themeType,
        themeIconUrl: String = this.themeIconUrl,
        themeName: String = this.themeName,
        titleIconUrl: String = this.titleIconUrl,
        infoOptionIconUrl: String = this.infoOptionIconUrl,
        themeDesc: String = this.themeDesc,
        unknownFields: ByteString = this.unknownFields,
    ): PrivateRoomThemeInfo2 = PrivateRoomThemeInfo2(
        themeType = themeType,
        themeIconUrl = themeIconUrl,
        themeName = themeName,
        titleIconUrl = titleIconUrl,
        infoOptionIconUrl = infoOptionIconUrl,
        themeDesc = themeDesc,
        unknownFields = unknownFields
    )

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PrivateRoomThemeInfo2> = object :
            ProtoAdapter<PrivateRoomThemeInfo2>(
            FieldEncoding.LENGTH_DELIMITED,
            PrivateRoomThemeInfo2::class,
            Lookups.StringTable.unscramble("tge.aireTIpgspuamn.p/.Rmei.veooPhoioyhecomotifail"),
            Syntax.PROTO_3,
            null,
            Lookups.StringTable.unscramble("aremtp_pitrio/.apovoor")
        ) {

            // This must match, byte for byte, what both encode methods emit, because Wire uses it
            // to write length prefixes when this message is nested. The identity checks here
            // therefore mirror those in encode. Worked example: a themeName of "ab" adds 1 tag
            // byte + 1 length byte + 2 data bytes = 4.
            public override fun encodedSize(`value`: PrivateRoomThemeInfo2): Int {
                var size = value.unknownFields.size
                // A NONE theme contributes nothing, just as encode skips it.
                if (value.themeType != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE)
                        size += PrivateRoomTheme.ADAPTER.encodedSizeWithTag(1, value.themeType)
                if (value.themeIconUrl != "")
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.themeIconUrl)
                if (value.themeName != "")
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.themeName)
                if (value.titleIconUrl != "")
                        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.titleIconUrl)
                if (value.infoOptionIconUrl != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.infoOptionIconUrl)
                if (value.themeDesc != "")
                        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.themeDesc)
                return size
            }

            // Fields are written in ascending tag order, and the unknown bytes are appended last.
            public override fun encode(writer: ProtoWriter, `value`: PrivateRoomThemeInfo2): Unit {
                if (value.themeType != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE)
                        PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 1, value.themeType)
                if (value.themeIconUrl != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.themeIconUrl)
                if (value.themeName != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.themeName)
                if (value.titleIconUrl != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.titleIconUrl)
                if (value.infoOptionIconUrl != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.infoOptionIconUrl)
                if (value.themeDesc != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.themeDesc)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end backwards. The steps run in the
            // opposite order to the forward encode, so that the final byte layout is the same: the
            // unknown bytes written first end up last.
            public override fun encode(writer: ReverseProtoWriter,
                `value`: PrivateRoomThemeInfo2): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.themeDesc != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.themeDesc)
                if (value.infoOptionIconUrl != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.infoOptionIconUrl)
                if (value.titleIconUrl != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.titleIconUrl)
                if (value.themeName != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.themeName)
                if (value.themeIconUrl != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.themeIconUrl)
                if (value.themeType != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE)
                        PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 1, value.themeType)
            }

            // Each local starts at the same default as the constructor. If a tag appears more than
            // once, the last value read replaces the earlier ones. Tags other than 1 to 6 are read
            // by readUnknownField and end up in the bytes returned by forEachTag.
            public override fun decode(reader: ProtoReader): PrivateRoomThemeInfo2 {
                var themeType: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE
                var themeIconUrl: String = Lookups.StringTable.unscramble("")
                var themeName: String = Lookups.StringTable.unscramble("")
                var titleIconUrl: String = Lookups.StringTable.unscramble("")
                var infoOptionIconUrl: String = Lookups.StringTable.unscramble("")
                var themeDesc: String = Lookups.StringTable.unscramble("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number this build does not know is not treated as an error. It
                        // is kept as a varint unknown field, so re-encoding preserves it, and
                        // themeType keeps its previous value.
                        1 -> try {
                            themeType = PrivateRoomTheme.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        2 -> themeIconUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> themeName = ProtoAdapter.STRING.decode(reader)
                        4 -> titleIconUrl = ProtoAdapter.STRING.decode(reader)
                        5 -> infoOptionIconUrl = ProtoAdapter.STRING.decode(reader)
                        6 -> themeDesc = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrivateRoomThemeInfo2(
                    themeType = themeType,
                    themeIconUrl = themeIconUrl,
                    themeName = themeName,
                    titleIconUrl = titleIconUrl,
                    infoOptionIconUrl = infoOptionIconUrl,
                    themeDesc = themeDesc,
                    unknownFields = unknownFields
                )
            }

            // No declared field is cleared here. Only the unknown bytes are dropped, and all six
            // values are copied over unchanged.
            public override fun redact(`value`: PrivateRoomThemeInfo2): PrivateRoomThemeInfo2 =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
