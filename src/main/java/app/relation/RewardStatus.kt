/*
 * Defines a proto3 message with one flag, two 64-bit counts and two strings, plus the Wire adapter
 * that converts it to and from protobuf bytes. The companion ADAPTER handles sizing, forward and
 * reverse encoding and decoding, with tags 1 to 5 following the constructor order. A field whose
 * value equals the default it is compared against in the adapter is left off the wire. Tags the
 * decoder does not recognise are kept in unknownFields, so a decode followed by an encode carries
 * them through. equals and hashCode cover all five fields and the unknown bytes.
 */
package app.relation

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
 * Immutable value holding the decoded fields. OMIT_IDENTITY marks each field as a proto3 scalar
 * that is skipped when it holds its identity value, and unknownFields holds the raw bytes of any
 * tag outside 1 to 5.
 */
class RewardStatus(
    @field:WireField(
        tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    ) val available: Boolean = false,
    /**
     * 剩余时间
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "leftTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    ) val leftTime: Long = 0L,
    @field:WireField(
        tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    ) val reward: Long = 0L,
    /**
     * 描述
     */
    @field:WireField(
        tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    ) val desc: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    ) val icon: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) :
    Message<RewardStatus, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported for this message: every call throws an AssertionError, so
     * instances come only from the constructor or from copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * Returns a copy of this message carrying the given unknown fields.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): RewardStatus =
        RewardStatus(available, leftTime, reward, desc, icon, unknownFields)

    /**
     * Two messages are equal only if their unknown bytes and all five fields match; the identity
     * check returns early.
     */
    override operator fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RewardStatus) return false
        if (unknownFields != other.unknownFields) return false
        if (available != other.available) return false
        if (leftTime != other.leftTime) return false
        if (reward != other.reward) return false
        if (desc != other.desc) return false
        if(icon != other.icon) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode property, where 0 means not yet computed, so
     * a message whose hash really is 0 recomputes it on each call. Starting from the unknown
     * bytes, each step multiplies by 37 before adding the next field.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + available.hashCode()
            result = result * 37 + leftTime.hashCode()
            result = result * 37 + reward.hashCode()
            result = result * 37 + desc.hashCode()
            result = result * 37 + icon.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists every field as a label followed by its value, joined with ", " between a prefix and a
     * closing suffix; the labels and both affixes pass through AppUtils.unscramble.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("aavllib=ae") + available
        result += AppUtils.unscramble("ltem_ti=fe") + leftTime
        result += AppUtils.unscramble("rdr=wae") + reward
        result += AppUtils.unscramble("dec=s") + desc
        result += AppUtils.unscramble("icn=o") + icon
        return result.joinToString(
            prefix = AppUtils.unscramble("IaRduiMS{yrnetIsacmwatt"),
            separator = ", ",
            postfix = AppUtils.unscramble("}")
        )
    }
    companion object {
        /**
         * Shared adapter passed to the Message constructor; it encodes the message as
         * length-delimited with proto3 syntax.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RewardStatus> = object : ProtoAdapter<RewardStatus>(
            FieldEncoding.LENGTH_DELIMITED,
            RewardStatus::class,
            AppUtils.unscramble("tge.aeotywtyoi/l.aeaeamanMS.s.IRuliiropmtcnsraodipgtIpc"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aeoo/itlprrtipa.on")
        ) {
            // Must agree byte for byte with encode, because Wire uses it to size nested messages.
            // For example, available set to true alone gives 1 tag byte plus 1 value byte, so 2
            // plus the unknown bytes. A leftTime of 300 adds 1 tag byte and a 2-byte varint, and
            // any negative INT64 costs 10 value bytes.
            override fun encodedSize(value: RewardStatus): Int {
                var size =
                    value.unknownFields.size
                if (value.available != false) {
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(
                        1,
                        value.available
                    )
                }
                if (value.leftTime != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.leftTime)
                if (value.reward != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.reward)
                if (value.desc != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc)
                if (value.icon != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.icon)
                }
                return size
            }
            // Writes the set fields in ascending tag order, then appends the preserved unknown
            // bytes unchanged.
            override fun encode(writer: ProtoWriter, value: RewardStatus) {
                if (value.available != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.available)
                if (value.leftTime != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.leftTime)
                if (value.reward != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reward)
                if (value.desc != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc)
                if (value.icon != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.icon)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields are written in the
            // opposite order. The finished bytes match the forward encode, with tag 1 first and
            // the unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: RewardStatus) {
                writer.writeBytes(value.unknownFields)
                if (value.icon != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.icon)
                if (value.desc != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc)
                if (value.reward != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reward)
                if (value.leftTime != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.leftTime)
                if (value.available != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.available)
            }

            // Each local starts at a default, so an absent field keeps that value. A repeated tag
            // overwrites the earlier value, so the last occurrence wins.
            override fun decode(reader: ProtoReader): RewardStatus {
                var available = false
                var leftTime = 0L
                var reward = 0L
                var desc: String = AppUtils.unscramble("")
                var icon:String = AppUtils.unscramble("")
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message ends. Any tag outside 1 to 5 is buffered
                    // by readUnknownField, and endMessageAndGetUnknownFields(token) later returns
                    // those bytes.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> available = ProtoAdapter.BOOL.decode(reader)
                        2 -> leftTime = ProtoAdapter.INT64.decode(reader)
                        3 -> reward = ProtoAdapter.INT64.decode(reader)
                        4 -> desc = ProtoAdapter.STRING.decode(reader)
                        5 -> icon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RewardStatus(
                    available, leftTime,
                    reward, desc, icon,reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown bytes are dropped; all five known fields stay as they are, since
            // none is marked for redaction.
            override fun redact(value: RewardStatus): RewardStatus = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
