/*
 * Wraps one optional nested ExtraGiftSpecieStatus as protobuf field 1 and supplies the Wire
 * adapter that sizes, encodes, decodes and redacts it. ADAPTER.decode collects field 1 and keeps
 * every other tag as raw unknownFields. Both encoders write field 1 only when it is non-null,
 * followed by those preserved bytes. equals, hashCode and toString all read the same two values,
 * and the hash is cached on the Message base. There is no builder, so new values come only from
 * the constructor or from redact.
 */
package app.gift2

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

class ExtraGiftSpecieMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.gift.ExtraGiftSpecieInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "extraGiftSpecie",
        schemaIndex = 0,
    )
    val extra_gift_specie: ExtraGiftSpecieStatus? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExtraGiftSpecieMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so no caller can get a builder; instances have to be made with the
     * constructor or ADAPTER.redact.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExtraGiftSpecieMessage) return false
        // Unknown fields take part in equality, so two messages with the same field 1 but
        // different preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (extra_gift_specie != other.extra_gift_specie) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value lives on the Message base, and 0 means not yet computed, so a hash that
        // really works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field contributes 0: with an unknownFields hash h and no field, the result is
            // h*37.
            result = result * 37 + (extra_gift_specie?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The field is left out of the text when it is null, so an empty message prints only the
        // prefix and the closing brace.
        if (extra_gift_specie != null) result += """${AppUtils.unscramble("e__irtegeacftxip=s")}$extra_gift_specie"""
        return result.joinToString(prefix = AppUtils.unscramble("Gtfcf{rSIpaeRxietspEontieG"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExtraGiftSpecieMessage> = object : ProtoAdapter<ExtraGiftSpecieMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            ExtraGiftSpecieMessage::class, 
            AppUtils.unscramble("tge.aiertiopgsptxfesoiiGGcplm.in.otpycEIaff/Spegoe.aRt"),
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("airi.ppgot/tof")
        ) {
            // This must agree byte for byte with both encode overloads. A null field adds nothing,
            // so an empty message with no unknown fields has a size of 0.
            override fun encodedSize(value: ExtraGiftSpecieMessage): Int = value.unknownFields.size + (value.extra_gift_specie?.let {
                ExtraGiftSpecieStatus.ADAPTER.encodedSizeWithTag(1, it) } ?: 0)

            override fun encode(writer: ProtoWriter, value: ExtraGiftSpecieMessage) {
                value.extra_gift_specie?.let { ExtraGiftSpecieStatus.ADAPTER.encodeWithTag(writer, 1, it) }
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing unknownFields first here
            // puts those bytes after field 1 in the output, which matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ExtraGiftSpecieMessage) {
                writer.writeBytes(value.unknownFields)
                value.extra_gift_specie?.let { ExtraGiftSpecieStatus.ADAPTER.encodeWithTag(writer, 1, it) }
            }

            override fun decode(reader: ProtoReader): ExtraGiftSpecieMessage {
                var extraGiftSpecie: ExtraGiftSpecieStatus? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier value instead of being merged with
                        // it.
                        1 -> extraGiftSpecie = ExtraGiftSpecieStatus.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExtraGiftSpecieMessage(extraGiftSpecie, unknownFields)
            }

            // Drops the preserved unknown bytes and passes the nested value to its own adapter's
            // redact, keeping null as null.
            override fun redact(value: ExtraGiftSpecieMessage): ExtraGiftSpecieMessage = ExtraGiftSpecieMessage(
                extra_gift_specie = value.extra_gift_specie?.let { ExtraGiftSpecieStatus.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
