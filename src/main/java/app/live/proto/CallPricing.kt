/*
 * Defines an immutable proto3 call-pricing message and its Wire adapter, which converts between
 * the Kotlin object and protobuf bytes. The adapter's encodedSize and both encode methods skip
 * every field holding its default (zero, false or null), so the size sum and the written bytes
 * must test the same conditions. decode fills locals from tags and keeps unrecognised fields as
 * raw bytes. encode writes those bytes back; equals, hashCode and copy carry them along, and
 * redact drops them. Builders are not supported, so copy is the way to derive a changed message.
 */
package app.live.proto

import codec.StringCodec
import app.currency2.UserInfo2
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
 * 通话计费消息（proto3），字段取默认值时不写入编码结果。
 */
class CallPricing(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deductPerMinute",
        schemaIndex = 0,
    )
    val deductPerMinute: Long = 0L,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "profitPerMinute",
        schemaIndex = 1,
    )
    val profitPerMinute: Long = 0L,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "displayDeductPerMinute",
        schemaIndex = 2,
    )
    val displayDeductPerMinute: Long = 0L,
    @WireField(
        tag = 20,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "oppositeUserInfo",
        schemaIndex = 3,
    )
    val oppositeUserInfo: UserInfo2? = null,
    @WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "styleProtrude",
        schemaIndex = 4,
    )
    val styleProtrude: Boolean = false,
    @WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callFreeSecs",
        schemaIndex = 5,
    )
    val callFreeSecs: Long = 0L,
    @WireField(
        tag = 32,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "comboCall",
        schemaIndex = 6,
    )
    val comboCall: Boolean = false,
    @WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lastCallTime",
        schemaIndex = 7,
    )
    val lastCallTime: Long = 0L,
    unknownBytes: ByteString = ByteString.EMPTY,
) : Message<CallPricing, Nothing>(ADAPTER, unknownBytes) {

    // The builder type is Nothing, so this always throws AssertionError instead of returning;
    // callers must use copy to change a field.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringCodec.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    // Unknown fields take part, so two messages with identical known fields but different retained
    // unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallPricing) return false
        if (unknownFields != other.unknownFields) return false
        if (deductPerMinute != other.deductPerMinute) return false
        if (profitPerMinute != other.profitPerMinute) return false
        if (displayDeductPerMinute != other.displayDeductPerMinute) return false
        if (oppositeUserInfo != other.oppositeUserInfo) return false
        if (styleProtrude != other.styleProtrude) return false
        if (callFreeSecs != other.callFreeSecs) return false
        if (comboCall != other.comboCall) return false
        if (lastCallTime != other.lastCallTime) return false
        return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
    // message whose hash really is 0 is recomputed on every call, and it yields the same value
    // each time because all fields are immutable. Each step multiplies the running value by 37 and
    // adds the next field's hash; for example, a running 2 followed by a field hashing to 3 gives
    // 2 * 37 + 3 = 77.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + deductPerMinute.hashCode()
            result = result * 37 + profitPerMinute.hashCode()
            result = result * 37 + displayDeductPerMinute.hashCode()
            // A null user info contributes 0, so it still shifts the running value by the
            // multiplication.
            result = result * 37 + (oppositeUserInfo?.hashCode() ?: 0)
            result = result * 37 + styleProtrude.hashCode()
            result = result * 37 + callFreeSecs.hashCode()
            result = result * 37 + comboCall.hashCode()
            result = result * 37 + lastCallTime.hashCode()
            hashCode = result
        }
        return result
    }

    // Every scalar field is listed even at its default, while the user info part is added only
    // when it is non-null. The pieces are joined with ", " between a fixed prefix and "}".
    override fun toString(): String {
        val parts = ArrayList<String>()
        parts += StringCodec.decode("dt_ture_ncuedepi=m") + deductPerMinute
        parts += StringCodec.decode("pt_tfre_niueorpi=m") + profitPerMinute
        parts += StringCodec.decode("dadpi=yc_e__uleiuttpnmserd") + displayDeductPerMinute
        if (oppositeUserInfo != null) parts += StringCodec.decode("oisnp_ioe=up_etrosf") + oppositeUserInfo
        parts += StringCodec.decode("s_rtrep=telodyu") + styleProtrude
        parts += StringCodec.decode("cfsaesr=__lecle") + callFreeSecs
        parts += StringCodec.decode("c_=cmllooab") + comboCall
        parts += StringCodec.decode("lctalea=__tlmsi") + lastCallTime
        return parts.joinToString(
            prefix = StringCodec.decode("CioB{Illzfan"),
            separator = ", ",
            postfix = StringCodec.decode("}"),
        )
    }

    // Each parameter defaults to this message's current value, so only the named arguments change.
    // Passing ByteString.EMPTY for unknownBytes drops the retained unknown fields.
    fun copy(
        deductPerMinute: Long = this.deductPerMinute,
        profitPerMinute: Long = this.profitPerMinute,
        displayDeductPerMinute: Long = this.displayDeductPerMinute,
        oppositeUserInfo: UserInfo2? = this.oppositeUserInfo,
        styleProtrude: Boolean = this.styleProtrude,
        callFreeSecs: Long = this.callFreeSecs,
        comboCall: Boolean = this.comboCall,
        lastCallTime: Long = this.lastCallTime,
        unknownBytes: ByteString = this.unknownFields,
    ): CallPricing = CallPricing(
        deductPerMinute,
        profitPerMinute,
        displayDeductPerMinute,
        oppositeUserInfo,
        styleProtrude,
        callFreeSecs,
        comboCall,
        lastCallTime,
        unknownBytes,
    )

    companion object {
        // ADAPTER is a JvmField so Java callers read it as a plain static field; it is also handed
        // to the Message superclass. The constructor arguments declare length-delimited encoding
        // and proto3 syntax, with null as the identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<CallPricing> = object : ProtoAdapter<CallPricing>(
            FieldEncoding.LENGTH_DELIMITED,
            CallPricing::class,
            StringCodec.decode("tge.aiazyoi/ilfosiCngouIlpB..ocimel.ppha"),
            Syntax.PROTO_3,
            null,
            StringCodec.decode("aari.ppcot/lol"),
        ) {

            // The nested user info is redacted by its own adapter and the retained unknown bytes
            // are cleared. The numeric and boolean fields are kept unchanged.
            override fun redact(value: CallPricing): CallPricing = value.copy(
                oppositeUserInfo = value.oppositeUserInfo?.let { UserInfo2.ADAPTER.redact(it) },
                unknownBytes = ByteString.EMPTY,
            )

            // This must mirror encode: a field counts only under the same condition that makes
            // encode write it, or buffers sized from this value would not fit the written bytes.
            // Example: with only deductPerMinute = 5 set, the size is 1 key byte + 1 varint byte =
            // 2, plus any unknown bytes. A negative INT64 always takes a 10-byte varint, so
            // deductPerMinute = -1 costs 11.
            override fun encodedSize(value: CallPricing): Int {
                var size = value.unknownFields.size
                if (value.deductPerMinute != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.deductPerMinute)
                if (value.profitPerMinute != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.profitPerMinute)
                if (value.displayDeductPerMinute != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.displayDeductPerMinute)
                }
                if (value.oppositeUserInfo != null) {
                    // The nested message adds its key, a length prefix and its own encoded size.
                    size += UserInfo2.ADAPTER.encodedSizeWithTag(20, value.oppositeUserInfo)
                }
                // Tags 30 and above need a two-byte key, so styleProtrude = true costs 2 + 1 = 3
                // bytes.
                if (value.styleProtrude) size += ProtoAdapter.BOOL.encodedSizeWithTag(30, value.styleProtrude)
                if (value.callFreeSecs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(31, value.callFreeSecs)
                if (value.comboCall) size += ProtoAdapter.BOOL.encodedSizeWithTag(32, value.comboCall)
                if (value.lastCallTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(33, value.lastCallTime)
                return size
            }

            // Fields are written in ascending tag order, then the retained unknown bytes are
            // appended unchanged. As a result, a decoded message re-encodes bytes this code does
            // not understand.
            override fun encode(writer: ProtoWriter, value: CallPricing) {
                if (value.deductPerMinute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.deductPerMinute)
                if (value.profitPerMinute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.profitPerMinute)
                if (value.displayDeductPerMinute != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.displayDeductPerMinute)
                }
                if (value.oppositeUserInfo != null) {
                    UserInfo2.ADAPTER.encodeWithTag(writer, 20, value.oppositeUserInfo)
                }
                if (value.styleProtrude) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.styleProtrude)
                if (value.callFreeSecs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 31, value.callFreeSecs)
                if (value.comboCall) ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.comboCall)
                if (value.lastCallTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 33, value.lastCallTime)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards. Emitting unknown bytes
            // first and then the fields in descending tag order therefore yields the same byte
            // layout as the forward encode. A new field must be inserted at the mirrored position
            // in both methods.
            override fun encode(writer: ReverseProtoWriter, value: CallPricing) {
                writer.writeBytes(value.unknownFields)
                if (value.lastCallTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 33, value.lastCallTime)
                if (value.comboCall) ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.comboCall)
                if (value.callFreeSecs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 31, value.callFreeSecs)
                if (value.styleProtrude) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.styleProtrude)
                if (value.oppositeUserInfo != null) {
                    UserInfo2.ADAPTER.encodeWithTag(writer, 20, value.oppositeUserInfo)
                }
                if (value.displayDeductPerMinute != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.displayDeductPerMinute)
                }
                if (value.profitPerMinute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.profitPerMinute)
                if (value.deductPerMinute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.deductPerMinute)
            }

            // Locals start at the proto3 defaults, so a field absent from the input decodes as 0,
            // false or null.
            override fun decode(reader: ProtoReader): CallPricing {
                var deductPerMinute = 0L
                var profitPerMinute = 0L
                var displayDeductPerMinute = 0L
                var oppositeUserInfo: UserInfo2? = null
                var styleProtrude = false
                var callFreeSecs = 0L
                var comboCall = false
                var lastCallTime = 0L
                // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
                // to close this message and collect the skipped bytes.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the message, which ends the loop. A tag
                    // seen twice overwrites the earlier value, so the last occurrence wins,
                    // including for the nested user info.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> deductPerMinute = ProtoAdapter.INT64.decode(reader)
                        2 -> profitPerMinute = ProtoAdapter.INT64.decode(reader)
                        3 -> displayDeductPerMinute = ProtoAdapter.INT64.decode(reader)
                        20 -> oppositeUserInfo = UserInfo2.ADAPTER.decode(reader)
                        30 -> styleProtrude = ProtoAdapter.BOOL.decode(reader)
                        31 -> callFreeSecs = ProtoAdapter.INT64.decode(reader)
                        32 -> comboCall = ProtoAdapter.BOOL.decode(reader)
                        33 -> lastCallTime = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags not matched above were passed to readUnknownField; they are collected here
                // and kept as unknownBytes so that encode can write them back.
                return CallPricing(
                    deductPerMinute = deductPerMinute,
                    profitPerMinute = profitPerMinute,
                    displayDeductPerMinute = displayDeductPerMinute,
                    oppositeUserInfo = oppositeUserInfo,
                    styleProtrude = styleProtrude,
                    callFreeSecs = callFreeSecs,
                    comboCall = comboCall,
                    lastCallTime = lastCallTime,
                    unknownBytes = reader.endMessageAndGetUnknownFields(token),
                )
            }
        }
    }
}
