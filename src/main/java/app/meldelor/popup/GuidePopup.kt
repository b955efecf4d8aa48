/*
 * Defines an immutable proto3 message that carries a popup flag, an optional nested Gift2, a wait
 * time in seconds and a text field, together with the Wire ProtoAdapter that turns it into
 * protobuf bytes and back. The companion ADAPTER is handed to the Message base class, and
 * encoding, size counting, decoding and redaction all go through it. Fields equal to their zero
 * value (0, null, or the literal "") are left out of the bytes. Tags the decoder does not know are
 * kept in unknownFields and written back after the known fields. newBuilder always throws, so new
 * values come from the constructor or copy().
 */
package app.meldelor.popup

import app.gift2.Gift2
import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each property uses the tag its WireField annotation gives it. unknownFieldBytes holds the raw
 * bytes of fields that decoding did not recognise and is passed to Message, so encode can write
 * them out again.
 */
data class GuidePopup(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showPopup",
        schemaIndex = 0
    )
    val showPopup: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.gift.Gift#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val gift: Gift2? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "waitSeconds",
        schemaIndex = 2
    )
    val waitSeconds: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideContent",
        schemaIndex = 3
    )
    val guideContent: String = AppUtils.unscramble(""),
    val unknownFieldBytes: ByteString = ByteString.EMPTY
) : Message<GuidePopup, Nothing>(ADAPTER, unknownFieldBytes) {
    /**
     * Compares the unknown field bytes before the declared fields. Two messages that differ only
     * in unrecognised tags are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GuidePopup) return false
        if (unknownFields != other.unknownFields) return false
        if (showPopup != other.showPopup) return false
        if (gift != other.gift) return false
        if (waitSeconds != other.waitSeconds) return false
        if (guideContent != other.guideContent) return false
        return true
    }

    /**
     * Computes the hash once and caches it in the hashCode field inherited from Message, where 0
     * means not yet computed; a hash that really comes out as 0 is recomputed on every call. Each
     * step multiplies by 37, so with unknownFields hash u, showPopup 2 and gift null, the result
     * runs u*37+2, then (u*37+2)*37+0, and so on.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + showPopup.hashCode()
            result = result * 37 + (gift?.hashCode() ?: 0)
            result = result * 37 + waitSeconds.hashCode()
            result = result * 37 + guideContent.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The second type argument of Message is Nothing, so there is no builder and this always
     * throws AssertionError. Callers change values with copy() instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * showPopup, waitSeconds and guideContent are always listed, and gift only when it is
     * non-null. The entries are joined with ", " between a prefix and a postfix that come from
     * AppUtils.unscramble.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("sp=oopuh_pw") + showPopup
        if (gift != null) result += AppUtils.unscramble("git=f") + gift
        result += AppUtils.unscramble("wsdtn_=ocsiea") + waitSeconds
        result += AppUtils.unscramble("g_einute=tdonc") + guideContent
        return result.joinToString(
            prefix = AppUtils.unscramble("GSctigunvGRdtnseiadfioebait{Ap"),
            separator = ", ",
            postfix = AppUtils.unscramble("}")
        )
    }

    companion object {
        /**
         * A length-delimited proto3 adapter. Its two unscrambled strings go into the type URL and
         * source file positions of ProtoAdapter's constructor, and identity is null.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GuidePopup> = object : ProtoAdapter<GuidePopup>(
            FieldEncoding.LENGTH_DELIMITED,
            GuidePopup::class,
            AppUtils.unscramble("tge.actgainiots.ao.ai.StnaplmtngeafyppibdiRgi_dtpsvuGoaGiifvceetocoiAg/b"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("actgao/ai.pvfrt_tigipnaiobot")
        ) {
            // Must count exactly the bytes that encode writes, so its zero-value checks mirror
            // encode's. Example: showPopup 5, waitSeconds 300, gift null and guideContent "" give
            // 2 bytes (tag plus one-byte varint) plus 3 bytes (tag plus two-byte varint), which is
            // 5, plus unknownFields.size.
            override fun encodedSize(value: GuidePopup): Int {
                var size = value.unknownFields.size
                if (value.showPopup != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.showPopup)
                if (value.gift != null) size += Gift2.ADAPTER.encodedSizeWithTag(2, value.gift)
                if (value.waitSeconds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.waitSeconds)
                if (value.guideContent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.guideContent)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown field bytes last. A
            // decoded message therefore re-encodes with its unrecognised tags kept.
            override fun encode(writer: ProtoWriter, value: GuidePopup) {
                if (value.showPopup != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.showPopup)
                if (value.gift != null) Gift2.ADAPTER.encodeWithTag(writer, 2, value.gift)
                if (value.waitSeconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.waitSeconds)
                if (value.guideContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.guideContent)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
            // unknown fields first, then tags 4 down to 1. The final byte order matches the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GuidePopup) {
                writer.writeBytes(value.unknownFields)
                if (value.guideContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.guideContent)
                if (value.waitSeconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.waitSeconds)
                if (value.gift != null) Gift2.ADAPTER.encodeWithTag(writer, 2, value.gift)
                if (value.showPopup != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.showPopup)
            }

            // Each local starts at its zero value, so an absent tag leaves the proto3 default. If
            // a tag repeats, the later value replaces the earlier one; this includes gift, which
            // is replaced rather than merged.
            override fun decode(reader: ProtoReader): GuidePopup {
                var showPopup = 0
                var gift: Gift2? = null
                var waitSeconds = 0
                var guideContent = AppUtils.unscramble("")
                // forEachTag runs the lambda once per tag and returns the bytes that
                // readUnknownField collected for tags other than 1 to 4.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> showPopup = ProtoAdapter.INT32.decode(reader)
                        2 -> gift = Gift2.ADAPTER.decode(reader)
                        3 -> waitSeconds = ProtoAdapter.INT32.decode(reader)
                        4 -> guideContent = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GuidePopup(
                    showPopup = showPopup,
                    gift = gift,
                    waitSeconds = waitSeconds,
                    guideContent = guideContent,
                    unknownFieldBytes = unknownFields
                )
            }

            // Redacts the nested gift through Gift2's adapter and drops the unknown fields. The
            // other fields are copied unchanged.
            override fun redact(value: GuidePopup): GuidePopup = value.copy(
                gift = value.gift?.let(Gift2.ADAPTER::redact),
                unknownFieldBytes = ByteString.EMPTY
            )
        }

    }
}
