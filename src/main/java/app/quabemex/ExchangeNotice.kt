/*
 * Holds an exchange notice as an immutable proto3 message built on Wire, with a companion adapter
 * that turns it into protobuf bytes and back. Encoding writes a field only when it differs from
 * its proto3 default, and decoding starts from those defaults and overwrites whichever tags
 * arrive. Tags the adapter does not know are kept as raw bytes in unknownFields. They are written
 * back out after the known fields, so data from a newer schema survives a read and rewrite.
 * equals, hashCode and copy all cover the same seven fields plus unknownFields.
 */
package app.quabemex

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

/**
 * Each constructor parameter maps to one proto field through its WireField tag. OMIT_IDENTITY
 * marks a proto3 field that is left off the wire while it holds its default value (false, zero or
 * empty).
 */
class ExchangeNotice(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isOpen", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val is_open:kotlin.Boolean = false,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "iconUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val icon_url:kotlin.String = AppUtils.unscramble(""),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "jumpUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val jump_url:kotlin.String = AppUtils.unscramble(""),
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val interval:kotlin.Long = 0L,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasReward", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val has_reward:kotlin.Boolean = false,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val countdown:kotlin.Long = 0L,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "exchangeOfflineTime", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val exchange_offline_time:kotlin.Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ExchangeNotice, Nothing>(ADAPTER, unknownFields) {
    // The builder type is Nothing, so no builder exists and this call always throws. Use copy to
    // derive a changed instance.
    override fun newBuilder(): Nothing {
        throw
                AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")) }

// unknownFields is compared too, so two notices with identical known fields but different
// preserved unknown bytes are not equal.
override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExchangeNotice) return false
    if (unknownFields != other.unknownFields) return false
    if (is_open != other.is_open) return false
    if (icon_url != other.icon_url) return false
    if (jump_url != other.jump_url) return false
    if (interval != other.interval) return false
    if (has_reward != other.has_reward) return false
    if (countdown != other.countdown) return false
    if (exchange_offline_time != other.exchange_offline_time) return false
    return true
}

// The result is cached in the inherited hashCode field, where 0 means not yet computed. A message
// whose hash really works out to 0 is recomputed on every call, which is still correct because the
// fields never change.
override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + is_open.hashCode()
        result = result * 37 + icon_url.hashCode()
        result = result * 37 + jump_url.hashCode()
        result = result * 37 + interval.hashCode()
        result = result * 37 + has_reward.hashCode()
        result = result * 37 + countdown.hashCode()
        result = result * 37 + exchange_offline_time.hashCode()
        hashCode = result
    }
    return result
}

// The two string fields pass through sanitize before they are joined. The other fields are
// appended as plain values, separated by commas.
override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("ieo_p=sn") + is_open
    result += AppUtils.unscramble("iuo=lc_rn") + sanitize(icon_url)
    result += AppUtils.unscramble("jum=lu_rp") + sanitize(jump_url)
    result += AppUtils.unscramble("ivt=lnrae") + interval
    result += AppUtils.unscramble("he=wsdrara_") + has_reward
    result += AppUtils.unscramble("cdowtno=un") + countdown
    result += AppUtils.unscramble("enfeeaftcoignh__x=eiml") + exchange_offline_time
    return result.joinToString(separator = ", ", prefix =
    AppUtils.unscramble("GloeIpl{faMnstR"), postfix = AppUtils.unscramble("}"))
}

// Every argument defaults to the current value, so callers name only the fields they change.
// unknownFields carries over unless it is replaced.
fun copy(
    is_open: kotlin.Boolean = this.is_open,
    icon_url: kotlin.String = this.icon_url,
    jump_url: kotlin.String = this.jump_url,
    interval: kotlin.Long = this.interval,
    has_reward: kotlin.Boolean = this.has_reward,
    countdown: kotlin.Long = this.countdown,
    exchange_offline_time: kotlin.Long = this.exchange_offline_time,
    unknownFields: ByteString = this.unknownFields
): ExchangeNotice = ExchangeNotice(is_open, icon_url, jump_url, interval, has_reward, countdown, exchange_offline_time,
        unknownFields)

// The fixed serialVersionUID below is used when the message goes through Java serialization.
companion object {
    // The adapter is exposed as a static field through JvmField, so Java code and Wire's
    // reflection can reach it directly. The same instance is passed to the Message superclass in
    // the class header.
    @JvmField
    val ADAPTER: ProtoAdapter<ExchangeNotice> = object :
            ProtoAdapter<ExchangeNotice>(
            FieldEncoding.LENGTH_DELIMITED,
            ExchangeNotice::class,
            AppUtils.unscramble("tge.aaelRelci.lsoipGnpp.MpamIo/fstgam.yolol"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aari.ppmot/lol") )
    {
        // The size must match exactly what encode writes, so both apply the same default checks.
        // For example, is_open = true adds 2 bytes: a 1-byte key and a 1-byte value. interval =
        // 300 adds 3 bytes: a 1-byte key and a 2-byte varint. Any negative INT64 takes a 10-byte
        // varint.
        override fun encodedSize(value: ExchangeNotice): Int {
            var size = value.unknownFields.size
            if (value.is_open != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
                value.is_open)
            if (value.icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                value.icon_url)
            if (value.jump_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                value.jump_url)
            if (value.interval != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                value.interval)
            if (value.has_reward != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
                value.has_reward)
            if (value.countdown != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
                value.countdown)
            if (value.exchange_offline_time != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(7, value.exchange_offline_time)
            return size
        }

        // Fields are written in ascending tag order, and the preserved unknown bytes come last.
        override fun encode(writer: ProtoWriter, value: ExchangeNotice) {
            if (value.is_open != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_open)
            if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url)
            if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.jump_url)
            if (value.interval != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.interval)
            if (value.has_reward != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_reward)
            if (value.countdown != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.countdown)
            if (value.exchange_offline_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.exchange_offline_time)
            writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
        // to the forward encode. Writing unknownFields first and tag 1 last produces the same
        // final byte order as the forward version.
        override fun encode(writer: ReverseProtoWriter, value: ExchangeNotice) {
            writer.writeBytes(value.unknownFields)
            if (value.exchange_offline_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.exchange_offline_time)
            if (value.countdown != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.countdown)
            if (value.has_reward != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_reward)
            if (value.interval != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.interval)
            if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.jump_url)
            if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url)
            if (value.is_open != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_open)
        }

        // Every local starts at its default, so a tag missing from the input leaves that default
        // in place. This matches encode, which leaves such fields off the wire.
        override fun decode(reader: ProtoReader): ExchangeNotice {
            var is_open: kotlin.Boolean = false
            var icon_url: kotlin.String = AppUtils.unscramble("")
            var jump_url: kotlin.String = AppUtils.unscramble("")
            var interval: kotlin.Long = 0L
            var has_reward: kotlin.Boolean = false
            var countdown: kotlin.Long = 0L
            var exchange_offline_time: kotlin.Long = 0L
            // forEachTag hands each field's tag to the lambda and returns the bytes gathered by
            // readUnknownField. If a known tag appears more than once, the later assignment
            // overwrites the earlier one, so the last value wins.
            val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> is_open = ProtoAdapter.BOOL.decode(reader)
                    2 -> icon_url = ProtoAdapter.STRING.decode(reader)
                    3 -> jump_url = ProtoAdapter.STRING.decode(reader)
                    4 -> interval = ProtoAdapter.INT64.decode(reader)
                    5 -> has_reward = ProtoAdapter.BOOL.decode(reader)
                    6 -> countdown = ProtoAdapter.INT64.decode(reader)
                    7 -> exchange_offline_time = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // The unknown bytes gathered during the read are stored on the new instance so that
            // encode can write them back out.
            return ExchangeNotice(
                    is_open = is_open,
                    icon_url = icon_url,
                    jump_url = jump_url,
                    interval = interval,
                    has_reward = has_reward,
                    countdown = countdown,
                    exchange_offline_time = exchange_offline_time,
                    unknownFields = unknownFields
            )
        }

        // Only the preserved unknown bytes are dropped. All seven declared fields are kept
        // unchanged, since none of them is marked for redaction.
        override fun redact(value: ExchangeNotice): ExchangeNotice = value.copy(
            unknownFields = ByteString.EMPTY
        )
    }

    // Fixing the ID at 0 keeps Java serialization from depending on a generated ID that would
    // change whenever the class shape changes.
    private const val serialVersionUID: kotlin.Long = 0L
}}
