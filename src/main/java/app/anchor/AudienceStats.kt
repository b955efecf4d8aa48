/*
 * Holds six audience statistics (five 64-bit counts and one string) as an immutable proto3 message
 * built on Wire's Message base. Its companion ADAPTER does the encoding and decoding. encodedSize
 * and both encode methods skip every field still at its zero or empty default. decode rebuilds an
 * instance from whatever tags arrive and keeps any tags it does not recognise as raw unknownFields
 * bytes. equals, hashCode and copy carry those bytes along, so they survive a decode-then-encode
 * round trip unless redact strips them. There is no builder, so copy is how changed instances are
 * derived.
 */
package app.anchor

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
import app.util3.AppUtils

class AudienceStats(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "audienceCount",
        schemaIndex = 0
    )
    val audienceCount: Long,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sendGiftCount",
        schemaIndex = 1
    )
    val sendGiftCount: Long,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "newFansCount",
        schemaIndex = 2
    )
    val newFansCount: Long,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "avgStaySecond",
        schemaIndex = 3
    )
    val avgStaySecond: Long,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "avgStayMinute",
        schemaIndex = 4
    )
    val avgStayMinute: String,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "gameModeRewardUserCnt",
        schemaIndex = 5
    )
    val gameModeRewardUserCnt: Long,
    unknownFields: ByteString
) : Message<AudienceStats, Nothing>(ADAPTER, unknownFields) {
    // The no-argument form sets every count to 0, the string to the AppUtils.unscramble result and
    // unknownFields to ByteString.EMPTY.
    constructor() : this(0L, 0L, 0L, 0L, AppUtils.unscramble(""), 0L, ByteString.EMPTY)

override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AudienceStats) return false
    // unknownFields count toward equality, so two messages with identical stats but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (audienceCount != other.audienceCount) return false
    if (sendGiftCount != other.sendGiftCount) return false
    if (newFansCount != other.newFansCount) return false
    if (avgStaySecond != other.avgStaySecond) return false
    if (avgStayMinute != other.avgStayMinute) return false
    if (gameModeRewardUserCnt != other.gameModeRewardUserCnt) return false
    return true
}

override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message, and 0 means the hash has not been
    // computed yet. A message whose hash really works out to 0 is therefore recomputed on every
    // call. Caching is sound only because every field is immutable.
    var result = hashCode
    if (result == 0) {
        result = unknownFields.hashCode()
        // Each step folds in one field with multiplier 37. For example, a running value of 5 and a
        // field hash of 2 give 5*37+2 = 187.
        result = result * 37 + audienceCount.hashCode()
        result = result * 37 + sendGiftCount.hashCode()
        result = result * 37 + newFansCount.hashCode()
        result = result * 37 + avgStaySecond.hashCode()
        result = result * 37 + avgStayMinute.hashCode()
        result = result * 37 + gameModeRewardUserCnt.hashCode()
        hashCode = result
    }
    return result
}

override fun toString(): String {
    // Every field is printed, zeros included. The label texts come from AppUtils.unscramble, and
    // the one string value goes through sanitize before the parts are joined with ", " between the
    // prefix and the closing brace.
    val result = mutableListOf<String>()
    result += """${AppUtils.unscramble("anouetc=cei_ndu")}$audienceCount"""
    result += """${AppUtils.unscramble("sgc=iudo_t_tnnfe")}$sendGiftCount"""
    result += """${AppUtils.unscramble("naoestn=cf__nwu")}$newFansCount"""
    result += """${AppUtils.unscramble("ate=ao_csds_ngyv")}$avgStaySecond"""
    result += """${AppUtils.unscramble("ati=au_nsem_tgyv")}${sanitize(avgStayMinute)}"""
    result += """${AppUtils.unscramble("gmrdr=owstdrc__aenae_em_ue")}$gameModeRewardUserCnt"""
    return result.joinToString(prefix = AppUtils.unscramble("LsteaU{Dravei"), separator = ", ", postfix = AppUtils.unscramble("}"))
}

// Each parameter defaults to the current value, so copy(newFansCount = 3) changes only that count
// and keeps the existing unknownFields.
fun copy(
    audienceCount: Long = this.audienceCount,
    sendGiftCount: Long = this.sendGiftCount,
    newFansCount: Long = this.newFansCount,
    avgStaySecond: Long = this.avgStaySecond,
    avgStayMinute: String = this.avgStayMinute,
    gameModeRewardUserCnt: Long = this.gameModeRewardUserCnt,
    unknownFields: ByteString = this.unknownFields
): AudienceStats = AudienceStats(audienceCount, sendGiftCount, newFansCount, avgStaySecond, avgStayMinute, gameModeRewardUserCnt, unknownFields)

// No builder exists for this message.
override fun newBuilder(): Nothing {
    // Message is parameterised with Nothing as its builder type, so this override can only throw.
    // Use copy to derive modified instances.
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
}

companion object {
/**
 * Exposes the adapter as a static field for Java callers. The arguments are: length-delimited wire
 * encoding, the Kotlin class, a type URL and a source path from AppUtils.unscramble, proto3
 * syntax, and a null identity value.
 */
@JvmField
val ADAPTER: ProtoAdapter<AudienceStats> = object : ProtoAdapter<AudienceStats>(
    FieldEncoding.LENGTH_DELIMITED,
    AudienceStats::class,
    AppUtils.unscramble("tge.an.Uaelcioetoiprepp.iaaaso/rsLgvm.yohDc"),
    Syntax.PROTO_3,
    null,
    AppUtils.unscramble("an.ocr/patrooihp")
) {
    override fun encodedSize(value: AudienceStats): Int {
        var size = value.unknownFields.size
        // Following OMIT_IDENTITY, a count of 0 adds nothing, which matches what encode writes. A
        // count of 150 costs 1 key byte plus 2 varint bytes, giving 3. Any negative Long costs 1 +
        // 10 = 11, because int64 is not zigzag-encoded.
        if (value.audienceCount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.audienceCount)
        if (value.sendGiftCount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.sendGiftCount)
        if (value.newFansCount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.newFansCount)
        if (value.avgStaySecond != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.avgStaySecond)
        // The string is counted only when it differs from the literal "". This test must stay
        // identical here and in both encode methods, or the predicted size will not match the
        // bytes written.
        if (value.avgStayMinute != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.avgStayMinute)
        if (value.gameModeRewardUserCnt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.gameModeRewardUserCnt)
        return size
    }

    // The forward writer emits fields in ascending tag order and appends the preserved unknown
    // bytes last.
    override fun encode(writer: ProtoWriter, value: AudienceStats) {
        if (value.audienceCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.audienceCount)
        if (value.sendGiftCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sendGiftCount)
        if (value.newFansCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.newFansCount)
        if (value.avgStaySecond != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.avgStaySecond)
        if (value.avgStayMinute != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.avgStayMinute)
        if (value.gameModeRewardUserCnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.gameModeRewardUserCnt)
        writer.writeBytes(value.unknownFields)
    }

    // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order:
    // unknownFields first, then tag 6 down to tag 1. The result has the same byte order as the
    // forward encode.
    override fun encode(writer: ReverseProtoWriter, value: AudienceStats) {
        writer.writeBytes(value.unknownFields)
        if (value.gameModeRewardUserCnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.gameModeRewardUserCnt)
        if (value.avgStayMinute != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.avgStayMinute)
        if (value.avgStaySecond != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.avgStaySecond)
        if (value.newFansCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.newFansCount)
        if (value.sendGiftCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sendGiftCount)
        if (value.audienceCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.audienceCount)
    }

    override fun decode(reader: ProtoReader): AudienceStats {
        // The locals start at the defaults, so a field absent from the input, as an omitted zero
        // is, decodes back to 0.
        var audienceCount: Long = 0
        var sendGiftCount: Long = 0
        var newFansCount: Long = 0
        var avgStaySecond: Long = 0
        var avgStayMinute: String = AppUtils.unscramble("")
        var gameModeRewardUserCnt: Long = 0
        // forEachTag visits each field key and returns the bytes gathered by readUnknownField. If
        // a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> audienceCount = ProtoAdapter.INT64.decode(reader)
                2 -> sendGiftCount = ProtoAdapter.INT64.decode(reader)
                3 -> newFansCount = ProtoAdapter.INT64.decode(reader)
                4 -> avgStaySecond = ProtoAdapter.INT64.decode(reader)
                5 -> avgStayMinute = ProtoAdapter.STRING.decode(reader)
                6 -> gameModeRewardUserCnt = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return AudienceStats(audienceCount, sendGiftCount, newFansCount, avgStaySecond, avgStayMinute, gameModeRewardUserCnt, unknownFields)
    }

    // Only unknownFields are stripped; all six stats are kept as they are.
    override fun redact(value: AudienceStats): AudienceStats = value.copy(unknownFields = ByteString.EMPTY)
}

/**
 * Version number for Java serialization of the message.
 */
private const val serialVersionUID: Long = 0
}
}
