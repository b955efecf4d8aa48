/*
 * Defines a two-field proto3 message that pairs a type value of the enum GameSession with a hidden
 * flag, plus the Wire adapter that serialises it. The constructor stores both values and any
 * unrecognised bytes. ADAPTER, handed to the Message base class, computes size, encodes in forward
 * or reverse order, decodes and redacts. Each field is omitted from the bytes while it holds its
 * default: GIFT_HIDDEN_TYPE_NONE for type and false for hidden.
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
 * unknownFields holds bytes from tags other than 1 and 2, and also type numbers that GameSession
 * does not recognise, so that encode writes them back out.
 */
class GiftHiddenInfo(
    @field:WireField(
            tag = 1,
            adapter = "com.normetra.lib.pbrevenue.GiftHiddenType#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
    ) val type: GameSession = GameSession.GIFT_HIDDEN_TYPE_NONE,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
    ) val hidden: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftHiddenInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists, so this call always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"),
    )

    /**
     * Equal only when the unknown-field bytes, type and hidden all match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftHiddenInfo) return false
        if (unknownFields != other.unknownFields) return false
        return type == other.type && hidden == other.hidden
    }

    /**
     * Cached in the base hashCode field, where 0 marks an empty cache, so a result of 0 is
     * recomputed on each call. With an unknownFields hash h, the result is (h*37 + type hash)*37 +
     * hidden's hash, wrapping on overflow.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + hidden.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always prints both fields in tag order between the prefix and the closing brace.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("tye=p") + type
        result += AppUtils.unscramble("hne=ddi") + hidden
        return result.joinToString(prefix = AppUtils.unscramble("GiShHwie{ntctfdid"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    /**
     * Only unknownFields can be replaced; redact uses this to clear them.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): GiftHiddenInfo =
        GiftHiddenInfo(type, hidden, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftHiddenInfo> = object : ProtoAdapter<GiftHiddenInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftHiddenInfo::class,
            AppUtils.unscramble("tge.peGiShopmvidt.ibedcgouepsnnorHl.yeet/cfiaw"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet")
        ) {
            // Counts exactly what encode writes: type unless it is GIFT_HIDDEN_TYPE_NONE, hidden
            // only when true, plus the unknown bytes.
            override fun encodedSize(value: GiftHiddenInfo): Int {
                var size = value.unknownFields.size
                if (value.type != GameSession.GIFT_HIDDEN_TYPE_NONE) size += GameSession.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.hidden) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hidden)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftHiddenInfo) {
                if (value.type != GameSession.GIFT_HIDDEN_TYPE_NONE) GameSession.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.hidden) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hidden)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front with unknown fields first, so the final bytes match the
            // forward order of tag 1, tag 2, then unknown data.
            override fun encode(writer: ReverseProtoWriter, value: GiftHiddenInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.hidden) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hidden)
                if (value.type != GameSession.GIFT_HIDDEN_TYPE_NONE) GameSession.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): GiftHiddenInfo {
                var type = GameSession.GIFT_HIDDEN_TYPE_NONE
                var hidden = false
                // Both fields start at their defaults and keep them when their tag is absent.
                // Other tags go to readUnknownField, and forEachTag returns those bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number with no GameSession constant is stored as an unknown varint
                        // under tag 1 instead of failing the decode, and type keeps its previous
                        // value.
                        1 -> try {
                            type = GameSession.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        2 -> hidden = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftHiddenInfo(type, hidden, unknownFields)
            }

            // No field is marked for redaction, so redacting only strips the unknown fields.
            override fun redact(value: GiftHiddenInfo): GiftHiddenInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
