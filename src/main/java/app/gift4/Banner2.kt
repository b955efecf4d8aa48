/*
 * Defines an immutable proto3 message with a banner's width, height, image and link strings, a
 * sponsor list, a string-to-string image map, a dot id, a jump type and a numeric id. It also
 * holds the Wire adapter that turns the message into protobuf bytes and back. The constructor
 * stores scalar fields directly and keeps sponsors and i18nImage as immutable copies. The
 * companion ADAPTER is passed to the Message base class, so size calculation, encoding, decoding
 * and redaction all go through it. Its encodedSize must count exactly the fields that the two
 * encode methods write.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import enums.JumpType

/**
 * Fields labelled OMIT_IDENTITY are left out of the encoded bytes when they equal their default,
 * which is why the adapter tests each one before writing it. unknownFields carries every byte
 * range the decoder could not map to a declared field, including tag 9, which has no property
 * here.
 */
class Banner2(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
    ) val width: Int = 0,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
    ) val height: Int = 0,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
    ) val image: String = AppUtils.unscramble(""),
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3,
    ) val link: String = AppUtils.unscramble(""),
    sponsors: List<UserInfo2> = emptyList(),
    i18nImage: Map<String, String> = emptyMap(),
    @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "dotId",
            schemaIndex = 6,
    ) val dotId: String = AppUtils.unscramble(""),
    @field:WireField(
            tag = 8,
            adapter = "com.normetra.lib.pbrevenue.JumpType#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "jumpType",
            schemaIndex = 7,
    ) val jumpType: JumpType = JumpType.JUMP_TYPE_NONE,
    @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 8,
    ) val id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Banner2, Nothing>(ADAPTER, unknownFields) {
    // Tag 5 is repeated, so each occurrence in the input adds one element, and an empty list
    // writes no bytes.
    @field:WireField(
            tag = 5,
            adapter = "com.normetra.lib.pbrevenue.UserInfo#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 4,
    )
    // Stored as the result of Wire's immutableCopyOf, so the property cannot be mutated through
    // this message.
    val sponsors: List<UserInfo2> = immutableCopyOf(AppUtils.unscramble("sonosspr"), sponsors)

    @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 5,
            jsonName = "i18nImage",
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    // Map field for tag 6 with string keys and string values, stored the same way as sponsors.
    val i18nImage: Map<String, String> = immutableCopyOf(AppUtils.unscramble("ii1a_nme8g"), i18nImage)

    // No builder exists for this message, so this call always throws AssertionError; new values
    // come from the constructor or copy.
    override fun newBuilder(): Nothing = throw AssertionError(
        AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"),
    )

    // Equal only when the raw unknown-field bytes and every declared field match. The list and map
    // compare by content, and checking unknownFields first allows an early exit.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Banner2) return false
        if (unknownFields != other.unknownFields) return false
        return width == other.width && height == other.height && image == other.image &&
                link == other.link && sponsors == other.sponsors && i18nImage == other.i18nImage &&
                dotId == other.dotId && jumpType == other.jumpType && id == other.id
    }

    // The result is cached in the base class's hashCode field, where 0 means not yet computed, so
    // a mix that happens to equal 0 is recomputed on every call. Each step multiplies by 37 and
    // adds one field's hash, wrapping on Int overflow. For example, an unknownFields hash of 1 and
    // width 2 give 1*37+2 = 39 before height is mixed in.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + width
            result = result * 37 + height.hashCode()
            result = result * 37 + image.hashCode()
            result = result * 37 + link.hashCode()
            result = result * 37 + sponsors.hashCode()
            result = result * 37 + i18nImage.hashCode()
            result = result * 37 + dotId.hashCode()
            result = result * 37 + jumpType.hashCode()
            result = result * 37 + id.hashCode()
            hashCode = result
        }
        return result
    }

    // Lists fields in declaration order. sponsors and i18nImage appear only when non-empty, and
    // the string fields pass through sanitize before joining.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("w=ithd") + width
        result += AppUtils.unscramble("hth=ige") + height
        result += AppUtils.unscramble("i=mgea") + sanitize(image)
        result += AppUtils.unscramble("lik=n") + sanitize(link)
        if (sponsors.isNotEmpty()) result += AppUtils.unscramble("soo=spsrn") + sponsors
        if (i18nImage.isNotEmpty()) result += AppUtils.unscramble("ii=m8eg1_an") + i18nImage
        result += AppUtils.unscramble("ddi=t_o") + sanitize(dotId)
        result += AppUtils.unscramble("jtup_py=me") + jumpType
        result += AppUtils.unscramble("i=d") + id
        return result.joinToString(prefix = AppUtils.unscramble("Ga{nfreiBnt"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    // Only sponsors and unknownFields can be replaced, and every other field is carried over
    // unchanged; redact relies on this.
    fun copy(
        sponsors: List<UserInfo2> = this.sponsors,
        unknownFields: ByteString = this.unknownFields
    ): Banner2 = Banner2(width, height, image, link, sponsors, i18nImage, dotId, jumpType, id, unknownFields)

    companion object {
        // Single adapter shared by all instances. It declares length-delimited encoding and proto3
        // syntax, and the null argument gives the message no identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<Banner2> = object : ProtoAdapter<Banner2>(
            FieldEncoding.LENGTH_DELIMITED,
            Banner2::class,
            AppUtils.unscramble("tge.peGayoi/nfeosr.ngounlbt.ercBmeieppva"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet")
        ) {
            // Created on first use, then reused for every size, encode and decode of tag 6.
            private val mapAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            // The total starts from the unknown-field byte count. Each scalar field is skipped
            // under the same default test that encode uses, so the size matches what is actually
            // written.
            override fun encodedSize(value: Banner2): Int {
                var size = value.unknownFields.size
                if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.width)
                if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
                if (value.image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.image)
                if (value.link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.link)
                // The repeated and map fields are added without a test because an empty list or
                // map contributes zero bytes.
                size += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(5, value.sponsors)
                size += mapAdapter.encodedSizeWithTag(6, value.i18nImage)
                if (value.dotId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.dotId)
                if (value.jumpType != JumpType.JUMP_TYPE_NONE) size += JumpType.ADAPTER.encodedSizeWithTag(8, value.jumpType)
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.id)
                return size
            }

            // Writes fields in ascending tag order and appends unknown fields last, so re-encoded
            // messages keep unrecognised data at the end.
            override fun encode(writer: ProtoWriter, value: Banner2) {
                if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
                if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
                if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image)
                if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.link)
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sponsors)
                mapAdapter.encodeWithTag(writer, 6, value.i18nImage)
                if (value.dotId != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dotId)
                if (value.jumpType != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 8, value.jumpType)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front, so fields go in descending tag
            // order with unknown fields first. The finished bytes come out in the same order as
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Banner2) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.id)
                if (value.jumpType != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 8, value.jumpType)
                if (value.dotId != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dotId)
                mapAdapter.encodeWithTag(writer, 6, value.i18nImage)
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sponsors)
                if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.link)
                if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image)
                if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
                if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
            }

            // Every local starts at its field's default, so a tag absent from the input leaves
            // that default. For a scalar tag that appears more than once, the last value wins.
            override fun decode(reader: ProtoReader): Banner2 {
                var width = 0
                var height = 0
                var image = AppUtils.unscramble("")
                var link = AppUtils.unscramble("")
                val sponsors = mutableListOf<UserInfo2>()
                val i18nImage = mutableMapOf<String, String>()
                var dotId = AppUtils.unscramble("")
                var jumpType = JumpType.JUMP_TYPE_NONE
                var id = 0L
                // forEachTag runs the block once per field and returns the bytes gathered by
                // readUnknownField and addUnknownField, which become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> width = ProtoAdapter.INT32.decode(reader)
                        2 -> height = ProtoAdapter.INT32.decode(reader)
                        3 -> image = ProtoAdapter.STRING.decode(reader)
                        4 -> link = ProtoAdapter.STRING.decode(reader)
                        5 -> sponsors += UserInfo2.ADAPTER.decode(reader)
                        // Each tag-6 occurrence is one map entry. putAll merges the entries, so a
                        // key seen twice keeps its later value.
                        6 -> i18nImage.putAll(mapAdapter.decode(reader))
                        7 -> dotId = ProtoAdapter.STRING.decode(reader)
                        // When the number is not a known JumpType constant, it is kept as an
                        // unknown varint under tag 8 rather than dropped. jumpType keeps its
                        // previous value, and the number is written back out on re-encode.
                        8 -> try {
                            jumpType = JumpType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        // Tag 9 has no case, so it falls through to readUnknownField like any
                        // other unrecognised tag.
                        10 -> id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Banner2(width, height, image, link, sponsors, i18nImage, dotId, jumpType, id, unknownFields)
            }

            // Keeps all scalar fields, redacts each sponsor through UserInfo2's adapter and
            // discards unknown fields.
            override fun redact(value: Banner2): Banner2 = value.copy(
                sponsors = value.sponsors.redactElements(UserInfo2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
