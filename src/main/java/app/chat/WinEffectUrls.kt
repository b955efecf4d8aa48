/*
 * Carries five URL strings for win sounds and animations as a proto3 Wire message and supplies the
 * adapter that serializes it. encodedSize and both encode methods skip any field equal to "", so
 * all three must apply the same checks or the computed size and the written bytes will disagree.
 * decode starts every field from the same default the constructor uses and overwrites it for each
 * tag read. Tags outside 1 to 5 are kept as unknownFields and written back after the known fields.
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

/**
 * Fields map to tags 1 to 5 in declaration order, with wonSoundUrl as 1 and bigWonAnimationUrl as
 * 5. OMIT_IDENTITY marks each one as a proto3 scalar that is left off the wire when it holds its
 * identity value. Every constructor argument has a default, so callers can name only the URLs they
 * set.
 */
class WinEffectUrls(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "wonSoundUrl",
        schemaIndex = 0
    )
    val wonSoundUrl: String = AppUtils.unscramble(""),

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bigWonSoundUrl",
        schemaIndex = 1
    )
    val bigWonSoundUrl: String = AppUtils.unscramble(""),

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "coinsEntrySoundUrl",
        schemaIndex = 2
    )
    val coinsEntrySoundUrl: String = AppUtils.unscramble(""),

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "wonAnimationUrl",
        schemaIndex = 3
    )
    val wonAnimationUrl: String = AppUtils.unscramble(""),

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bigWonAnimationUrl",
        schemaIndex = 4
    )
    val bigWonAnimationUrl: String = AppUtils.unscramble(""),

    unknownFields: ByteString = ByteString.EMPTY
) : Message<WinEffectUrls, Nothing>(
    ADAPTER, unknownFields
) {

    /**
     * No builder type exists, since the second type argument of Message is Nothing, so every call
     * to newBuilder throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Same field values with the given unknown fields.
    fun copy(unknownFields: ByteString): WinEffectUrls = WinEffectUrls(
        wonSoundUrl,
        bigWonSoundUrl,
        coinsEntrySoundUrl,
        wonAnimationUrl,
        bigWonAnimationUrl,
        unknownFields
    )

    /**
     * Unknown fields take part in equality, so two messages with the same five URLs but different
     * extra tags compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WinEffectUrls) return false
        if (unknownFields != other.unknownFields) return false
        if (wonSoundUrl != other.wonSoundUrl) return false
        if (bigWonSoundUrl != other.bigWonSoundUrl) return false
        if (coinsEntrySoundUrl != other.coinsEntrySoundUrl) return false
        if (wonAnimationUrl != other.wonAnimationUrl) return false
        if (bigWonAnimationUrl != other.bigWonAnimationUrl) return false
        return true
    }

    /**
     * The value is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * computed 0 is recomputed on each call. Each step multiplies by 37 before adding the next
     * hash, so field order matters: swapping the values of wonSoundUrl and bigWonSoundUrl
     * generally changes the result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + wonSoundUrl.hashCode()
            result = result * 37 + bigWonSoundUrl.hashCode()
            result = result * 37 + coinsEntrySoundUrl.hashCode()
            result = result * 37 + wonAnimationUrl.hashCode()
            result = result * 37 + bigWonAnimationUrl.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the adapter's checks, toString prints all five fields whatever their values,
        // passing each through sanitize.
        result += AppUtils.unscramble("woundo_s=l_nru") + sanitize(wonSoundUrl)
        result += AppUtils.unscramble("bour_oln_wusgi_d=n") + sanitize(bigWonSoundUrl)
        result += AppUtils.unscramble("c_ynls__irueundto=nors") + sanitize(coinsEntrySoundUrl)
        result += AppUtils.unscramble("wnir_tli_auanomn=o") + sanitize(wonAnimationUrl)
        result += AppUtils.unscramble("boiolwm_gnuni_nai=_tra") + sanitize(bigWonAnimationUrl)
        return result.joinToString(separator = ", ", prefix = AppUtils.unscramble("SLGoeceyuouknruSeiscutrpfR{d"), postfix = AppUtils.unscramble("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WinEffectUrls> = object : ProtoAdapter<WinEffectUrls>(
            FieldEncoding.LENGTH_DELIMITED,
            WinEffectUrls::class,
            AppUtils.unscramble("tge.aecpcfnoyoi/s.Lidr.ppueGRelmruoca.uSpceteikurusyosrSegoo"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aeco/rtsprruipo.oe")
        ) {
            override fun encodedSize(value: WinEffectUrls): Int {
                var size = value.unknownFields.size
                // As a worked example, a wonSoundUrl of three ASCII characters costs one key byte
                // for tag 1, one length byte and three content bytes, 5 bytes in all. A field
                // equal to "" adds nothing.
                if (value.wonSoundUrl != "") 
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.wonSoundUrl)
                if (value.bigWonSoundUrl != "") 
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bigWonSoundUrl)
                if (value.coinsEntrySoundUrl != "") 
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.coinsEntrySoundUrl)
                if (value.wonAnimationUrl != "") 
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.wonAnimationUrl)
                if (value.bigWonAnimationUrl != "") 
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.bigWonAnimationUrl)
                return size
            }

            // Fields go out in ascending tag order, followed by the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: WinEffectUrls) {
                if (value.wonSoundUrl != "") 
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wonSoundUrl)
                if (value.bigWonSoundUrl != "") 
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bigWonSoundUrl)
                if (value.coinsEntrySoundUrl != "") 
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.coinsEntrySoundUrl)
                if (value.wonAnimationUrl != "") 
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wonAnimationUrl)
                if (value.bigWonAnimationUrl != "") 
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.bigWonAnimationUrl)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter prepends, so this order mirrors the forward encode: unknown
            // fields first, then tags 5 down to 1. The result is the same byte layout as the
            // ProtoWriter path.
            override fun encode(writer: ReverseProtoWriter, value: WinEffectUrls) {
                writer.writeBytes(value.unknownFields)
                if (value.bigWonAnimationUrl != "") 
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.bigWonAnimationUrl)
                if (value.wonAnimationUrl != "") 
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wonAnimationUrl)
                if (value.coinsEntrySoundUrl != "") 
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.coinsEntrySoundUrl)
                if (value.bigWonSoundUrl != "") 
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bigWonSoundUrl)
                if (value.wonSoundUrl != "") 
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wonSoundUrl)
            }

            override fun decode(reader: ProtoReader): WinEffectUrls {
                var wonSoundUrl: String = AppUtils.unscramble("")
                var bigWonSoundUrl: String = AppUtils.unscramble("")
                var coinsEntrySoundUrl: String = AppUtils.unscramble("")
                var wonAnimationUrl: String = AppUtils.unscramble("")
                var bigWonAnimationUrl: String = AppUtils.unscramble("")
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // If a tag appears more than once in the input, the later value overwrites the
                    // earlier one. Unknown tags are read with readUnknownField and collected into
                    // the ByteString that forEachTag returns.
                    1 -> wonSoundUrl = ProtoAdapter.STRING.decode(reader)
                    2 -> bigWonSoundUrl = ProtoAdapter.STRING.decode(reader)
                    3 -> coinsEntrySoundUrl = ProtoAdapter.STRING.decode(reader)
                    4 -> wonAnimationUrl = ProtoAdapter.STRING.decode(reader)
                    5 -> bigWonAnimationUrl = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return WinEffectUrls(
                    wonSoundUrl = wonSoundUrl,
                    bigWonSoundUrl = bigWonSoundUrl,
                    coinsEntrySoundUrl = coinsEntrySoundUrl,
                    wonAnimationUrl = wonAnimationUrl,
                    bigWonAnimationUrl = bigWonAnimationUrl,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are cleared. No field is marked redacted, so the URLs stay
            // as they are.
            override fun redact(value: WinEffectUrls): WinEffectUrls = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
