/*
 * Defines an immutable proto3 message, built on the Wire library, that holds an identifier, a
 * scope enum and a live id. It also holds optional nested sender, gift and timing messages, three
 * counters, a resource key, and any unknown fields kept from decoding. The companion ADAPTER is
 * the route into and out of bytes. decode reads tags into locals that start at their defaults,
 * while encodedSize and both encode overloads write only values that differ from those defaults,
 * and redact strips nested data and unknown bytes. Because newBuilder always throws, copy is the
 * way to derive a changed instance.
 */
package app.lorvidex

import app.text.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every parameter default matches the proto3 identity value, so a field left at its default is
 * omitted on the wire and decodes back to the same default. Tags jump from 9 to 15, so any
 * incoming tags 10 through 14 fall to the unknown-field path and are kept in unknownFields.
 */
class LorviDexGift(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "lorviDexId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val coin_rain_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.lorvidex.LorviDexScope#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val scope: LorviDexScope = LorviDexScope.COIN_RAIN_SCOPE_UNSPECIFIED,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "liveId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val live_id: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val sender: app.currency2.UserInfo3? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.normetra.lib.hiiu.api.gift.Gift#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val gift: app.gift2.Gift2? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.normetra.lib.api.lorvidex.LorviDexTimeline#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val timeline: LorviDexTiming? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "giftCount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val gift_count: Int = 0,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "claimedCount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val claimed_count: Int = 0,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "remainingCount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val remaining_count: Int = 0,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "resKey",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val res_key: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LorviDexGift, Nothing>(ADAPTER, unknownFields) {
    // The Nothing builder type means this message has no builder, so any call here fails at
    // runtime with AssertionError, whose message text comes from StringDecoder.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Retained unknownFields take part in equality, so two messages with the same known fields but
    // different extra wire bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LorviDexGift) return false
        if (unknownFields != other.unknownFields) return false
        if (coin_rain_id != other.coin_rain_id) return false
        if (scope != other.scope) return false
        if (live_id != other.live_id) return false
        if (sender != other.sender) return false
        if (gift != other.gift) return false
        if (timeline != other.timeline) return false
        if (gift_count != other.gift_count) return false
        if (claimed_count != other.claimed_count) return false
        if (remaining_count != other.remaining_count) return false
        if (res_key != other.res_key) return false
        return true
    }

    // The cached value lives in the hashCode field inherited from Message, with 0 meaning not yet
    // computed. A hash that happens to be exactly 0 is recomputed on every call, which is still
    // correct. Each step folds the next field as result * 37 + h, so with an unknownFields hash u
    // the first two fields give (u * 37 + h1) * 37 + h2. Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + coin_rain_id.hashCode()
            result = result * 37 + scope.hashCode()
            result = result * 37 + live_id.hashCode()
            // Null nested messages contribute 0, so the fold stays defined when sender, gift or
            // timeline is absent.
            result = result * 37 + (sender?.hashCode() ?: 0)
            result = result * 37 + (gift?.hashCode() ?: 0)
            result = result * 37 + (timeline?.hashCode() ?: 0)
            result = result * 37 + gift_count.hashCode()
            result = result * 37 + claimed_count.hashCode()
            result = result * 37 + remaining_count.hashCode()
            result = result * 37 + res_key.hashCode()
            // Caching is valid because every field is a val and the instance never changes after
            // construction.
            hashCode = result
        }
        return result
    }

    // All labels and the prefix come from StringDecoder.decode, and string values pass through
    // Wire's sanitize. Scalar fields are always listed, even at their defaults, while the three
    // nullable messages appear only when present. The parts are joined with ", " and closed with
    // "}".
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("crin__=nidiao") + sanitize(coin_rain_id)
        result += StringDecoder.decode("s=cpeo") + scope
        result += StringDecoder.decode("liev_=id") + sanitize(live_id)
        if (sender != null) result += StringDecoder.decode("sre=nde") + sender
        if (gift != null) result += StringDecoder.decode("git=f") + gift
        if (timeline != null) result += StringDecoder.decode("tim=eilne") + timeline
        result += StringDecoder.decode("gc=oftni_ut") + gift_count
        result += StringDecoder.decode("ceuaclom=ti_nd") + claimed_count
        result += StringDecoder.decode("rnc=iuaoit_gnmne") + remaining_count
        result += StringDecoder.decode("re_sk=ey") + sanitize(res_key)
        return result.joinToString(
            prefix = StringDecoder.decode("CafnnR{Inoiio"),
            separator = ", ",
            postfix = "}",
        )
    }

    // Each parameter defaults to the current value, so a caller names only what changes.
    // unknownFields carries over unless replaced, which redact relies on when it passes
    // ByteString.EMPTY.
    fun copy(
        coin_rain_id: String = this.coin_rain_id,
        scope: LorviDexScope = this.scope,
        live_id: String = this.live_id,
        sender: app.currency2.UserInfo3? = this.sender,
        gift: app.gift2.Gift2? = this.gift,
        timeline: LorviDexTiming? = this.timeline,
        gift_count: Int = this.gift_count,
        claimed_count: Int = this.claimed_count,
        remaining_count: Int = this.remaining_count,
        res_key: String = this.res_key,
        unknownFields: ByteString = this.unknownFields,
    ): LorviDexGift = LorviDexGift(coin_rain_id, scope, live_id, sender, gift, timeline, gift_count, claimed_count,
        remaining_count, res_key, unknownFields)

    companion object {
        // @JvmField exposes ADAPTER as a plain static field, the form Java callers and "#ADAPTER"
        // lookups expect. The constructor takes LENGTH_DELIMITED because an embedded message is
        // written with a length prefix. The two decoded strings fill the type URL and source-file
        // slots, and null means the message has no identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<LorviDexGift> = object : ProtoAdapter<LorviDexGift>(
            FieldEncoding.LENGTH_DELIMITED,
            LorviDexGift::class,
            StringDecoder.decode("tge.aoiinyoi/i.aogc.niepiCnlpopoa.cImfrsanRon"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aoari_p/iorp.nintco"),
        ) {
            // The result must match what encode writes byte for byte, because the writer uses it
            // as the length prefix when this message is nested. Each condition therefore mirrors
            // encode. For example, gift_count = 3 under tag 7 costs 2 bytes: the key (7 << 3) | 0
            // = 56 fits one varint byte and the value another. A negative count costs 11 bytes,
            // since int32 negatives are sign-extended to a 10-byte varint.
            override fun encodedSize(`value`: LorviDexGift): Int {
                var size = value.unknownFields.size
                if (value.coin_rain_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.coin_rain_id)
                if (value.scope != LorviDexScope.COIN_RAIN_SCOPE_UNSPECIFIED) size += LorviDexScope.ADAPTER.encodedSizeWithTag(2, value.scope)
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.live_id)
                if (value.sender != null) size += app.currency2.UserInfo3.ADAPTER.encodedSizeWithTag(4, value.sender)
                if (value.gift != null) size += app.gift2.Gift2.ADAPTER.encodedSizeWithTag(5, value.gift)
                if (value.timeline != null) size += LorviDexTiming.ADAPTER.encodedSizeWithTag(6, value.timeline)
                if (value.gift_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.gift_count)
                if (value.claimed_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.claimed_count)
                if (value.remaining_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.remaining_count)
                // Tag 15 is the highest tag, and its key (15 << 3) | 2 = 122 still fits in one
                // byte, so its overhead matches the other fields.
                if (value.res_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.res_key)
                return size
            }

            // The forward writer emits fields in ascending tag order and appends the unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, `value`: LorviDexGift) {
                if (value.coin_rain_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coin_rain_id)
                if (value.scope != LorviDexScope.COIN_RAIN_SCOPE_UNSPECIFIED) LorviDexScope.ADAPTER.encodeWithTag(writer, 2, value.scope)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.live_id)
                if (value.sender != null) app.currency2.UserInfo3.ADAPTER.encodeWithTag(writer, 4, value.sender)
                if (value.gift != null) app.gift2.Gift2.ADAPTER.encodeWithTag(writer, 5, value.gift)
                if (value.timeline != null) LorviDexTiming.ADAPTER.encodeWithTag(writer, 6, value.timeline)
                if (value.gift_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.gift_count)
                if (value.claimed_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.claimed_count)
                if (value.remaining_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.remaining_count)
                if (value.res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.res_key)
                // Writing the unknown bytes back lets a message that is decoded and then
                // re-encoded keep fields this class does not model.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards: the
            // unknown bytes first and tag 1 last. The finished bytes then come out in the same
            // order as the forward overload produces.
            override fun encode(writer: ReverseProtoWriter, `value`: LorviDexGift) {
                writer.writeBytes(value.unknownFields)
                if (value.res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.res_key)
                if (value.remaining_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.remaining_count)
                if (value.claimed_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.claimed_count)
                if (value.gift_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.gift_count)
                if (value.timeline != null) LorviDexTiming.ADAPTER.encodeWithTag(writer, 6, value.timeline)
                if (value.gift != null) app.gift2.Gift2.ADAPTER.encodeWithTag(writer, 5, value.gift)
                if (value.sender != null) app.currency2.UserInfo3.ADAPTER.encodeWithTag(writer, 4, value.sender)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.live_id)
                if (value.scope != LorviDexScope.COIN_RAIN_SCOPE_UNSPECIFIED) LorviDexScope.ADAPTER.encodeWithTag(writer, 2, value.scope)
                if (value.coin_rain_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coin_rain_id)
            }

            // Locals start at the same defaults as the constructor, so tags absent from the input
            // leave those defaults. When a tag repeats, each branch simply assigns again, so the
            // later occurrence replaces the earlier one, including for nested messages.
            override fun decode(reader: ProtoReader): LorviDexGift {
                var coin_rain_id: String = ""
                var scope: LorviDexScope = LorviDexScope.COIN_RAIN_SCOPE_UNSPECIFIED
                var live_id: String = ""
                var sender: app.currency2.UserInfo3? = null
                var gift: app.gift2.Gift2? = null
                var timeline: LorviDexTiming? = null
                var gift_count: Int = 0
                var claimed_count: Int = 0
                var remaining_count: Int = 0
                var res_key: String = ""
                // forEachTag loops until the message ends and returns the bytes gathered for
                // unknown tags. Anything not matched below, including tags 10 through 14, goes
                // through readUnknownField into that result.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> coin_rain_id = ProtoAdapter.STRING.decode(reader)
                        // A scope number with no matching LorviDexScope constant does not fail the
                        // decode. scope stays UNSPECIFIED, and the raw number is kept as a varint
                        // unknown field so that re-encoding writes it back unchanged.
                        2 -> try {
                            scope = LorviDexScope.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> live_id = ProtoAdapter.STRING.decode(reader)
                        4 -> sender = app.currency2.UserInfo3.ADAPTER.decode(reader)
                        5 -> gift = app.gift2.Gift2.ADAPTER.decode(reader)
                        6 -> timeline = LorviDexTiming.ADAPTER.decode(reader)
                        7 -> gift_count = ProtoAdapter.INT32.decode(reader)
                        8 -> claimed_count = ProtoAdapter.INT32.decode(reader)
                        9 -> remaining_count = ProtoAdapter.INT32.decode(reader)
                        15 -> res_key = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // All fields are passed by name, so this call stays correct even if the
                // constructor's parameter order changes.
                return LorviDexGift(
                    coin_rain_id = coin_rain_id,
                    scope = scope,
                    live_id = live_id,
                    sender = sender,
                    gift = gift,
                    timeline = timeline,
                    gift_count = gift_count,
                    claimed_count = claimed_count,
                    remaining_count = remaining_count,
                    res_key = res_key,
                    unknownFields = unknownFields,
                )
            }

            // The nested messages are redacted by their own adapters when present. Strings, scope
            // and counters stay as they are, since none of their annotations marks them redacted.
            // Unknown bytes are dropped, because their content cannot be inspected.
            override fun redact(`value`: LorviDexGift): LorviDexGift = value.copy(
                sender = value.sender?.let(app.currency2.UserInfo3.ADAPTER::redact),
                gift = value.gift?.let(app.gift2.Gift2.ADAPTER::redact),
                timeline = value.timeline?.let(LorviDexTiming.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        // Message is Serializable, and this fixes the serial version so that a recompile does not
        // change it.
        private const val serialVersionUID: Long = 0L
    }
}
