/*
 * Defines a proto3 message that holds a gift specie enum and an icon string, with a Wire adapter
 * that sizes, encodes, decodes and redacts it. Both fields use identity omission: the NONE
 * constant and an icon equal to the empty literal are left out of the encoded bytes. A reader that
 * sees neither tag therefore keeps the defaults set at the start of decode. Unrecognised tags, and
 * enum numbers this build does not know, travel in unknownFields and are written back on encode.
 * copy is the way to derive a changed instance, since newBuilder always throws.
 */
package app.chat

import app.gift2.GiftSpecieType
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

class GiftSpecieInfo(
    @WireField(tag = 1, adapter = "com.normetra.lib.hiiu.api.gift.GiftSpecieType#ADAPTER", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY, jsonName = "specieType") val specie_type: GiftSpecieType = GiftSpecieType.GIFT_SPECIE_TYPE_NONE,
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY) val icon: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftSpecieInfo, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftSpecieInfo) return false
        // Unknown fields are part of equality, so extra preserved bytes make two otherwise equal
        // values differ.
        if (unknownFields != other.unknownFields) return false
        if (specie_type != other.specie_type) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, where 0 means not computed yet.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Neither field is nullable, so no null guard is needed; the result is (u*37+s)*37+i,
            // for unknownFields hash u, enum hash s and icon hash i.
            result = result * 37 + specie_type.hashCode()
            result = result * 37 + icon.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("seei=tce_ppy") + specie_type
        // The free-text icon goes through sanitize before it is shown; both fields are always
        // listed, even at their defaults.
        result += AppUtils.unscramble("icn=o") + sanitize(icon)
        return result.joinToString(prefix = AppUtils.unscramble("GpRrfiute{eioceseSc"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    fun copy(
        specie_type: GiftSpecieType = this.specie_type,
        icon: String = this.icon,
        unknownFields: ByteString = this.unknownFields
    ): GiftSpecieInfo = GiftSpecieInfo(specie_type, icon, unknownFields)

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<GiftSpecieInfo> = object : ProtoAdapter<GiftSpecieInfo>(FieldEncoding.LENGTH_DELIMITED, GiftSpecieInfo::class, AppUtils.unscramble("tge.aecfcseopmreSRcosirpoei.Gepcoeyo.uai.sruleigpt/"), Syntax.PROTO_3, null, AppUtils.unscramble("aeco/rtsprruipo.oe")) {
            // For type NONE and icon "ab", this gives 0 unknown bytes + 1 key byte + 1 length byte
            // + 2 text bytes = 4, which matches what encode writes.
            override fun encodedSize(value: GiftSpecieInfo): Int {
                var size = value.unknownFields.size
                if (value.specie_type != GiftSpecieType.GIFT_SPECIE_TYPE_NONE) size += GiftSpecieType.ADAPTER.encodedSizeWithTag(1, value.specie_type)
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftSpecieInfo) {
                if (value.specie_type != GiftSpecieType.GIFT_SPECIE_TYPE_NONE) GiftSpecieType.ADAPTER.encodeWithTag(writer, 1, value.specie_type)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so it writes unknown fields, then tag 2,
            // then tag 1; the final bytes match the forward order.
            override fun encode(writer: ReverseProtoWriter, value: GiftSpecieInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
                if (value.specie_type != GiftSpecieType.GIFT_SPECIE_TYPE_NONE) GiftSpecieType.ADAPTER.encodeWithTag(writer, 1, value.specie_type)
            }

            override fun decode(reader: ProtoReader): GiftSpecieInfo {
                var specieType = GiftSpecieType.GIFT_SPECIE_TYPE_NONE
                var icon = AppUtils.unscramble("")
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // If the number on the wire is not a known GiftSpecieType constant, the
                        // adapter throws. The raw number is then kept as a varint unknown field
                        // under tag 1, and specieType keeps its previous value. Re-encoding
                        // therefore still emits that number, through the unknown fields.
                        1 -> try {
                            specieType = GiftSpecieType.ADAPTER.decode(reader)
                        } catch (ex: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, ex.value.toLong())
                        }
                        // If tag 2 repeats, the last icon read wins.
                        2 -> icon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftSpecieInfo(specieType, icon, reader.endMessageAndGetUnknownFields(token))
            }

            // Both fields are kept unchanged; only the unknown fields are cleared.
            override fun redact(value: GiftSpecieInfo): GiftSpecieInfo = value.copy(specie_type = value.specie_type, icon = value.icon, unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
