/*
 * Defines an immutable proto3 message with an enum field at tag 1 and a string field at tag 2,
 * plus the ProtoAdapter that converts it to and from wire bytes. The adapter's size and encode
 * methods skip a field at its default, so a message with type GIFT_REQUIREMENT_TYPE_NONE and
 * value_ equal to "" writes only its unknown fields. decode builds a fresh instance from the tags
 * it reads and keeps unmatched ones as unknownFields, which equals, hashCode and copy all carry
 * along. New instances come from the constructor or copy, because newBuilder always throws.
 */
package app.gift4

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
 * Both properties are read-only, so a changed message comes from copy, and the WireField
 * annotations tell Wire each field's tag, adapter and schema position.
 */
class GiftRequirement(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.pbrevenue.GiftRequirementType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0)
    val type: MicUserInfoDialog = MicUserInfoDialog.GIFT_REQUIREMENT_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1)
    val value_: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftRequirement, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(level = DeprecationLevel.ERROR, message =
            "Shouldn't be used in Kotlin")
    /**
     * The second type argument of Message is Nothing, so there is no builder to return and this
     * can only throw; the ERROR deprecation stops Kotlin callers at compile time.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftRequirement> = object : ProtoAdapter<GiftRequirement>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftRequirement::class,
            AppUtils.unscramble("tge.peGeeyoi/nfitgceireprtelbRpo..vmmnesauuoq"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet")
        ) {
            // Must match exactly what encode writes. For example, type NONE with value_ "ab" gives
            // 1 key byte, 1 length byte and 2 data bytes, 4 in total, plus any unknown bytes.
            override fun encodedSize(value: GiftRequirement): Int {
                var size = value.unknownFields.size
                if (value.type != MicUserInfoDialog.GIFT_REQUIREMENT_TYPE_NONE) size +=
                        MicUserInfoDialog.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
                return size
            }

            // Fields go out in tag order and the preserved unknown bytes follow, so a message that
            // is decoded and then re-encoded keeps tags it did not recognise.
            override fun encode(writer: ProtoWriter, value: GiftRequirement) {
                if (value.type != MicUserInfoDialog.GIFT_REQUIREMENT_TYPE_NONE)
                        MicUserInfoDialog.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order to produce the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GiftRequirement) {
                writer.writeBytes(value.unknownFields)
                if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                if (value.type != MicUserInfoDialog.GIFT_REQUIREMENT_TYPE_NONE)
                        MicUserInfoDialog.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            // Each field starts at its default, and a tag may be absent, repeated or out of order;
            // for a repeated tag, the last value read wins.
            override fun decode(reader: ProtoReader): GiftRequirement {
                var type = MicUserInfoDialog.GIFT_REQUIREMENT_TYPE_NONE
                var value = AppUtils.unscramble("")
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> try {
                            type = MicUserInfoDialog.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT,
                                    e.value.toLong())
                        }
                        2 -> value = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftRequirement(
                    type = type,
                    value_ = value,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Neither field is marked as redacted, so redaction only drops unknown fields.
            override fun redact(value: GiftRequirement): GiftRequirement = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Unknown fields count toward equality, so two messages with the same type and value_ differ
     * if only one was decoded with extra tags.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftRequirement) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (value_ != other.value_) return false
        return true
    }

    /**
     * The hash is cached in the superclass field, with 0 meaning not yet computed, so a message
     * whose hash comes out as 0 recomputes it on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + value_.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both fields are always listed, even at their defaults, under labels produced by
     * AppUtils.unscramble.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("tye=p") + type
        result += AppUtils.unscramble("v_e=lua") + value_
        return result.joinToString(prefix =
                AppUtils.unscramble("Gee{qetmRtrinfui"), separator = ", ", postfix =
                AppUtils.unscramble("}"))
    }

    /**
     * Any argument that is left out keeps this instance's value, including unknownFields.
     */
    fun copy(type: MicUserInfoDialog = this.type, value_: String = this.value_,
        unknownFields: ByteString = this.unknownFields): GiftRequirement =
            GiftRequirement(type, value_, unknownFields)
}
