/*
 * Pairs an optional DoubleWinMessage and an optional GuidePopup into one proto3 message and
 * converts it to and from wire bytes through the companion ADAPTER. That adapter hands each nested
 * value to its own type's ADAPTER. Both fields may be set together or both be absent; an absent
 * field is skipped when writing and decodes back to null. Unknown tags met while decoding are kept
 * in unknownFields and written out again. redact recurses into each nested message instead of only
 * copying it.
 */
package app.live.proto

import app.guide2.DoubleWinMessage
import app.guide2.GuidePopup
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString
import text.StringDecoder

class SuperLuckyGiftPopInfo(
    @field:WireField(
            tag = 1,
            adapter = "com.normetra.lib.hiiu.api.superluckygift.SuperLuckyGiftDoubleInfo#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "doubleInfo",
            schemaIndex = 0,
    )
    val doubleInfo: DoubleWinMessage? = null,

    /**
     * The wrapped DoubleWinGuidePop
     */
    @field:WireField(
            tag = 2,
            adapter = "com.normetra.lib.hiiu.api.superluckygift.DoubleWinGuidePop#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "guidePop",
            schemaIndex = 1,
    )
    val guidePop: GuidePopup? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SuperLuckyGiftPopInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared with return type Nothing, so any call ends in AssertionError and callers must use
     * the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Nested messages are compared with their own equals. Two instances match when each pair of
     * sub-messages is equal or both absent, and the unknown bytes agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SuperLuckyGiftPopInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (doubleInfo != other.doubleInfo) return false
        if (guidePop != other.guidePop) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not computed. The value starts from
     * the unknown bytes' hash, then multiplies by 37 and adds each nested hash, 0 when absent.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (doubleInfo?.hashCode() ?: 0)
            result = result * 37 + (guidePop?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only present sub-messages, each rendered by its own toString after a decoded label.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (doubleInfo != null) result += StringDecoder.decode("deol=ibu_fon") + doubleInfo
        if (guidePop != null) result += StringDecoder.decode("g_uoedp=ip") + guidePop
        return result.joinToString(prefix = StringDecoder.decode("Deo{WibtlyNnfuio"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        /**
         * The codec shared with the Message superclass. It declares length-delimited proto3
         * encoding, and nested fields are delegated to DoubleWinMessage.ADAPTER and
         * GuidePopup.ADAPTER.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<SuperLuckyGiftPopInfo> = object : ProtoAdapter<SuperLuckyGiftPopInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                SuperLuckyGiftPopInfo::class,
                StringDecoder.decode("tge.aioWtpgspuloeamiefoo.n.cDiphy/iiN.loibyu"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("ao.otr/pntyfoiip")
        ) {
            // A nested message costs a one-byte key, a length prefix and its own encoded size. For
            // example, a doubleInfo of 5 bytes adds 1 + 1 + 5 = 7. Absent fields add nothing.
            override fun encodedSize(value: SuperLuckyGiftPopInfo): Int {
                var size = value.unknownFields.size
                if (value.doubleInfo != null) size += DoubleWinMessage.ADAPTER.encodedSizeWithTag(1, value.doubleInfo)
                if (value.guidePop != null) size += GuidePopup.ADAPTER.encodedSizeWithTag(2, value.guidePop)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: SuperLuckyGiftPopInfo) {
                // The null checks skip absent fields, and the unknown bytes follow the known ones.
                if (value.doubleInfo != null) DoubleWinMessage.ADAPTER.encodeWithTag(writer, 1, value.doubleInfo)
                if (value.guidePop != null) GuidePopup.ADAPTER.encodeWithTag(writer, 2, value.guidePop)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: SuperLuckyGiftPopInfo) {
                // Reverse writing needs reversed call order: unknown bytes, then tag 2, then tag
                // 1. This yields the same layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.guidePop != null) GuidePopup.ADAPTER.encodeWithTag(writer, 2, value.guidePop)
                if (value.doubleInfo != null) DoubleWinMessage.ADAPTER.encodeWithTag(writer, 1, value.doubleInfo)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): SuperLuckyGiftPopInfo {
                // Both start null, so a tag missing from the input leaves its field null.
                var doubleInfo: DoubleWinMessage? = null
                var guidePop: GuidePopup? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each nested adapter reads the length prefix and parses that many bytes.
                        // A second occurrence of the same tag replaces the first value.
                        1 -> doubleInfo = DoubleWinMessage.ADAPTER.decode(reader)
                        2 -> guidePop = GuidePopup.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SuperLuckyGiftPopInfo(
                        doubleInfo = doubleInfo,
                        guidePop = guidePop,
                        unknownFields = unknownFields
                )
            }

            // Builds a new instance with each present sub-message redacted by its own adapter, and
            // with the unknown bytes dropped.
            override fun redact(value: SuperLuckyGiftPopInfo): SuperLuckyGiftPopInfo = SuperLuckyGiftPopInfo(
                    doubleInfo = value.doubleInfo?.let(DoubleWinMessage.ADAPTER::redact),
                    guidePop = value.guidePop?.let(GuidePopup.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version for instances of this Message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
