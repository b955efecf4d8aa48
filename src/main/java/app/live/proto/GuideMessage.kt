/*
 * Holds a protocol-buffer message with a guide type, four text fields and a map from 64-bit
 * integer keys to 64-bit integer values, and converts it to and from bytes with the Wire runtime.
 * The companion's ADAPTER is passed to the Message base class. It sizes and writes the fields, in
 * ascending tag order with a ProtoWriter or in descending order with a ReverseProtoWriter, and
 * rebuilds instances from a ProtoReader. Scalar fields equal to their identity values are left out
 * of the output, while tags the decoder does not know are kept in unknownFields and written back
 * after the known fields.
 */
package app.live.proto

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Tags 1 to 5 use OMIT_IDENTITY, so a field equal to its identity value is not written and reads
 * back as that value. priceMapping is a plain constructor parameter here; the stored property is
 * declared in the class body.
 */
class GuideMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.hiiu.UnpaidGameRoomDrainV4GuideType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: GuideType = GuideType.UNPAID_GAME_ROOM_DRAIN_V4_GUIDE_TYPE_UNKNOWN,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val text: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val imageUrl: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageDescription1",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val imageDescription1: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageDescription2",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val imageDescription2: String = AppUtils.unscramble(""),
    priceMapping: Map<Long, Long> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GuideMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 6 is a map field with INT64 keys and INT64 values, and it has no identity label; an
     * empty map writes no entries.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "priceMapping",
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 5,
    )
    /**
     * Stores an immutable copy of the caller's map, so later changes to that map do not reach this
     * message. This covers the mutable map that decode passes in.
     */
    val priceMapping: Map<Long, Long> = immutableCopyOf(AppUtils.unscramble("p_icpegpanimr"), priceMapping)

    /**
     * No builder exists for this message, and calling this always throws; new values come from the
     * constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Compares unknownFields along with every declared field. Two messages decoded from bytes that
     * differ only in unrecognized tags are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GuideMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (text != other.text) return false
        if (imageUrl != other.imageUrl) return false
        if (imageDescription1 != other.imageDescription1) return false
        if (imageDescription2 != other.imageDescription2) return false
        if (priceMapping != other.priceMapping) return false
        return true
    }

    /**
     * Caches the hash in the base class field, where 0 means not yet computed; a combined hash
     * that happens to be 0 is recomputed on every call. Each step multiplies the running value by
     * 37 and adds the next field's hash, in declaration order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + imageUrl.hashCode()
            result = result * 37 + imageDescription1.hashCode()
            result = result * 37 + imageDescription2.hashCode()
            result = result * 37 + priceMapping.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Always lists type and the four strings, with the strings passed through sanitize. The map is
     * listed only when it is non-empty, and unknownFields never appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("tye=p") + type
        result += AppUtils.unscramble("tet=x") + sanitize(text)
        result += AppUtils.unscramble("i_mregu=al") + sanitize(imageUrl)
        result += AppUtils.unscramble("i_romet=sneid1pi_gca") + sanitize(imageDescription1)
        result += AppUtils.unscramble("i_romet=sneid2pi_gca") + sanitize(imageDescription2)
        if (priceMapping.isNotEmpty()) result += AppUtils.unscramble("p_iiprpe=gcanm") + priceMapping
        return AppUtils.unscramble("NyieDVdiaRautdo4oGrepifo{mniGUmna")+ result.joinToString(AppUtils.unscramble(", ")) + AppUtils.unscramble("}")
    }

    /** Returns a copy of this message carrying the given unknown fields. */
    fun copy(unknownFields: ByteString = this.unknownFields): GuideMessage = GuideMessage(
        type,
        text,
        imageUrl,
        imageDescription1,
        imageDescription2,
        priceMapping,
        unknownFields
    )

    /**
     * Only one instance is created, in the companion, and it is shared as ADAPTER.
     */
    class ProtoAdapterGuideMessage(
        fieldEncoding: FieldEncoding,
        type: KClass<*>?,
        syntax: Syntax
    ) : ProtoAdapter<GuideMessage>(
        fieldEncoding = fieldEncoding,
        type = type,
        typeUrl = AppUtils.unscramble("tge.aioUdRr4eopmhtpmDGploifGmu.s.yenec.iiopnaguoyNV/oidaaiiia"),
        syntax = syntax,
        identity = null,
        sourceFile = AppUtils.unscramble("an___ntugoaopmdrar./ooapeiirpdmi")
    ) {
        // Built on first use, then reused for every size, encode and decode call on this adapter.
        private val priceMappingAdapter by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, ProtoAdapter.INT64) }
        // The skip conditions must match both encode methods exactly; otherwise the size given to
        // an enclosing length prefix would differ from the bytes actually written.
        override fun encodedSize(value: GuideMessage): Int {
            var size = value.unknownFields.size
            // The enum's identity constant is skipped, the same way empty values are skipped for
            // OMIT_IDENTITY fields.
            if (value.type != GuideType.UNPAID_GAME_ROOM_DRAIN_V4_GUIDE_TYPE_UNKNOWN) size += GuideType.ADAPTER.encodedSizeWithTag(1, value.type)
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
            if (value.imageUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.imageUrl)
            if (value.imageDescription1 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.imageDescription1)
            if (value.imageDescription2 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.imageDescription2)
            size += priceMappingAdapter.encodedSizeWithTag(6, value.priceMapping)
            return size
        }

        // Writes known fields in ascending tag order, then appends the retained unknown bytes
        // unchanged.
        override fun encode(writer: ProtoWriter, value: GuideMessage) {
            if (value.type != GuideType.UNPAID_GAME_ROOM_DRAIN_V4_GUIDE_TYPE_UNKNOWN) GuideType.ADAPTER.encodeWithTag(writer, 1, value.type)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
            if (value.imageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imageUrl)
            if (value.imageDescription1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.imageDescription1)
            if (value.imageDescription2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.imageDescription2)
            priceMappingAdapter.encodeWithTag(writer, 6, value.priceMapping)
            writer.writeBytes(value.unknownFields)
        }

        // A reverse writer builds output from the end backward, so calling the fields in the
        // opposite order produces the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: GuideMessage) {
            writer.writeBytes(value.unknownFields)
            priceMappingAdapter.encodeWithTag(writer, 6, value.priceMapping)
            if (value.imageDescription2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.imageDescription2)
            if (value.imageDescription1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.imageDescription1)
            if (value.imageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imageUrl)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
            if (value.type != GuideType.UNPAID_GAME_ROOM_DRAIN_V4_GUIDE_TYPE_UNKNOWN) GuideType.ADAPTER.encodeWithTag(writer, 1, value.type)
        }

        // Starts every field at its identity value, so fields missing from the input keep those
        // values. If a scalar tag occurs twice, the last value read wins.
        override fun decode(reader: ProtoReader): GuideMessage {
            var type: GuideType = GuideType.UNPAID_GAME_ROOM_DRAIN_V4_GUIDE_TYPE_UNKNOWN
            var text: String = AppUtils.unscramble("")
            var imageUrl: String = AppUtils.unscramble("")
            var imageDescription1: String = AppUtils.unscramble("")
            var imageDescription2: String = AppUtils.unscramble("")
            val priceMapping = mutableMapOf<Long, Long>()
            val unknownFields = reader.forEachTag { tag -> when (tag) {
                // An enum number with no matching constant leaves type at its identity value. The
                // raw number is kept as a VARINT unknown field, so encoding the message again
                // writes it back.
                1 -> try {
                    type = GuideType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                2 -> text = ProtoAdapter.STRING.decode(reader)
                3 -> imageUrl = ProtoAdapter.STRING.decode(reader)
                4 -> imageDescription1 = ProtoAdapter.STRING.decode(reader)
                5 -> imageDescription2 = ProtoAdapter.STRING.decode(reader)
                // Each tag-6 record carries one entry. Entries from all records are merged, and a
                // key that repeats takes the value read last.
                6 -> priceMapping.putAll(priceMappingAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
            } }
            // The constructor copies the mutable map into an immutable one.
            return GuideMessage(
                type = type,
                text = text,
                imageUrl = imageUrl,
                imageDescription1 = imageDescription1,
                imageDescription2 = imageDescription2,
                priceMapping = priceMapping,
                unknownFields = unknownFields
            )
        }

        // Removes only the unknown fields, because none of the declared fields is marked for
        // redaction.
        override fun redact(value: GuideMessage): GuideMessage = value.copy(
            unknownFields = ByteString.EMPTY
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Uses length-delimited encoding because a message nested in another message is written
         * with a length prefix. PROTO_3 matches the identity-omission rules the adapter applies.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GuideMessage> = ProtoAdapterGuideMessage(
            FieldEncoding.LENGTH_DELIMITED,
            GuideMessage::class,
            Syntax.PROTO_3
        )
    }
}
