/*
 * Defines an immutable proto3 message with eight optional fields, and a Wire ProtoAdapter that
 * reads and writes it. The constructor defaults are also the proto3 identity values. encodedSize,
 * both encode methods and decode all treat exactly those defaults as absent, so a field left at
 * its default is never written and reads back as the same default. Unrecognised tags and enum
 * numbers are kept in unknownFields, so they survive a decode followed by a re-encode. copy is how
 * a changed instance is made, because newBuilder throws.
 */
package app.meldelor.popup

import app.live.proto2.RoomType
import app.strings.StringDecoder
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
 * Each parameter's wire tag is in its WireField annotation. OMIT_IDENTITY means that a value equal
 * to the default given here (0, empty string, null, ROOM_TYPE_COMMON or
 * ACTIVATION_MELDELOR_TYPE_NONE) is not written. A default changed here must also be changed in
 * every adapter check, or encoding and decoding will disagree.
 */
public class ActivationPopup(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showPopup",
        schemaIndex = 0,
    )
    public val showPopup: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.activation_meldelor.Meldelor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val meldelor: GiftCatalog? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskId",
        schemaIndex = 2,
    )
    public val taskId: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "popTitleUrl",
        schemaIndex = 3,
    )
    public val popTitleUrl: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "popContent",
        schemaIndex = 4,
    )
    public val popContent: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.normetra.lib.api.live.RoomType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomType",
        schemaIndex = 5,
    )
    public val roomType: RoomType = RoomType.ROOM_TYPE_COMMON,
    @field:WireField(
        tag = 7,
        adapter = "com.normetra.lib.hiiu.api.activation_meldelor.ActivationMeldelorType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "meldelorType",
        schemaIndex = 6,
    )
    public val meldelorType: ActivationMeldelorType = ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_NONE,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "popTitle",
        schemaIndex = 7,
    )
    public val popTitle: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivationPopup, Nothing>(ADAPTER, unknownFields) {
    // Nothing is the builder type, so there is no builder. This always throws an AssertionError
    // whose text comes from StringDecoder.
    public override fun newBuilder(): Nothing = throw
            AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActivationPopup) return false
        // unknownFields is compared first. Two popups whose known fields match but whose preserved
        // unknown bytes differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (showPopup != other.showPopup) return false
        if (meldelor != other.meldelor) return false
        if (taskId != other.taskId) return false
        if (popTitleUrl != other.popTitleUrl) return false
        if (popContent != other.popContent) return false
        if (roomType != other.roomType) return false
        if (meldelorType != other.meldelorType) return false
        if (popTitle != other.popTitle) return false
        return true
    }

    // The hash is cached in the Message base field, and 0 means not yet computed. A value whose
    // hash comes out as exactly 0 is therefore recomputed on every call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, in declaration order. A
            // null meldelor adds 0, and Int overflow wraps silently.
            result = result * 37 + showPopup.hashCode()
            result = result * 37 + (meldelor?.hashCode() ?: 0)
            result = result * 37 + taskId.hashCode()
            result = result * 37 + popTitleUrl.hashCode()
            result = result * 37 + popContent.hashCode()
            result = result * 37 + roomType.hashCode()
            result = result * 37 + meldelorType.hashCode()
            result = result * 37 + popTitle.hashCode()
            super.hashCode = result
        }
        return result
    }

    // String fields go through sanitize, and meldelor is left out entirely when it is null.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each entry is a label decoded by StringDecoder on every call, joined to the value.
        // Entries are separated by ", " and placed between a decoded prefix and a closing brace.
        result += StringDecoder.decode("sp=oopuh_pw") + showPopup
        if (meldelor != null) result += StringDecoder.decode("gatfb=ig") + meldelor
        result += StringDecoder.decode("tiks_=ad") + sanitize(taskId)
        result += StringDecoder.decode("piupeo_t=l_lrt") + sanitize(popTitleUrl)
        result += StringDecoder.decode("potc=t_pnnoe") + sanitize(popContent)
        result += StringDecoder.decode("rtop_my=oe") + roomType
        result += StringDecoder.decode("gaptyb=t_efgi") + meldelorType
        result += StringDecoder.decode("piolt_t=pe") + sanitize(popTitle)
        return result.joinToString(prefix = StringDecoder.decode("GtifRtaiscngiteGAaotb{vp"), separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so copy(taskId = "t1") changes only taskId.
    // The new instance holds the same meldelor reference and unknownFields bytes unless these are
    // passed in.
    public fun copy(
        showPopup: Int = this.showPopup,
        meldelor: GiftCatalog? = this.meldelor,
        taskId: String = this.taskId,
        popTitleUrl: String = this.popTitleUrl,
        popContent: String = this.popContent,
        roomType: RoomType = this.roomType,
        meldelorType: ActivationMeldelorType = this.meldelorType,
        popTitle: String = this.popTitle,
        unknownFields: ByteString = this.unknownFields,
    ): ActivationPopup = ActivationPopup(showPopup, meldelor, taskId, popTitleUrl, popContent, roomType, meldelorType, popTitle, unknownFields)

    public companion object {
        // The adapter is used for wire input, wire output and redaction. It is LENGTH_DELIMITED
        // because an embedded message is written as a length-prefixed field. Its type URL and
        // source file are given as strings decoded at class initialisation.
        @JvmField
        public val ADAPTER: ProtoAdapter<ActivationPopup> = object : ProtoAdapter<ActivationPopup>(
            FieldEncoding.LENGTH_DELIMITED, 
            ActivationPopup::class, 
            StringDecoder.decode("tge.actgatvnbpopmaifGiGgea/i_.afylpabtt.cvgissoAaintotooegc.pRitii"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("actgao/ai.pvfrt_tigipnaiobot")
        ) {
            // This must count exactly the bytes that encode writes, because writers use it for the
            // length prefixes of nested messages. Example: showPopup = 5 takes one key byte plus
            // one varint byte, 2 bytes. taskId = "abc" takes key, length and three bytes, 5 bytes.
            // With no unknown fields, the total is 7. A negative showPopup is sign-extended to a
            // ten-byte varint, 11 bytes with its key.
            override fun encodedSize(value: ActivationPopup): Int {
                var size = value.unknownFields.size
                if (value.showPopup != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.showPopup)
                if (value.meldelor != null) size += GiftCatalog.ADAPTER.encodedSizeWithTag(2, value.meldelor)
                if (value.taskId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.taskId)
                if (value.popTitleUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.popTitleUrl)
                if (value.popContent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.popContent)
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) size += RoomType.ADAPTER.encodedSizeWithTag(6, value.roomType)
                if (value.meldelorType != ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_NONE) size += ActivationMeldelorType.ADAPTER.encodedSizeWithTag(7, value.meldelorType)
                if (value.popTitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.popTitle)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknown bytes are
            // appended last. The skip conditions must match encodedSize.
            override fun encode(writer: ProtoWriter, value: ActivationPopup) {
                if (value.showPopup != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.showPopup)
                if (value.meldelor != null) GiftCatalog.ADAPTER.encodeWithTag(writer, 2, value.meldelor)
                if (value.taskId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.taskId)
                if (value.popTitleUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.popTitleUrl)
                if (value.popContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.popContent)
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 6, value.roomType)
                if (value.meldelorType != ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_NONE) ActivationMeldelorType.ADAPTER.encodeWithTag(writer, 7, value.meldelorType)
                if (value.popTitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.popTitle)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front. Writing
            // unknownFields first and then tags 8 down to 1 therefore gives the forward layout:
            // tags 1 to 8, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: ActivationPopup) {
                writer.writeBytes(value.unknownFields)
                if (value.popTitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.popTitle)
                if (value.meldelorType != ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_NONE) ActivationMeldelorType.ADAPTER.encodeWithTag(writer, 7, value.meldelorType)
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 6, value.roomType)
                if (value.popContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.popContent)
                if (value.popTitleUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.popTitleUrl)
                if (value.taskId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.taskId)
                if (value.meldelor != null) GiftCatalog.ADAPTER.encodeWithTag(writer, 2, value.meldelor)
                if (value.showPopup != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.showPopup)
            }

            // The locals start at the constructor defaults. A tag missing from the input leaves
            // its field at the identity value that the encoder omitted.
            override fun decode(reader: ProtoReader): ActivationPopup {
                var showPopup = 0
                var meldelor: GiftCatalog? = null
                var taskId = ""
                var popTitleUrl = ""
                var popContent = ""
                var roomType = RoomType.ROOM_TYPE_COMMON
                var meldelorType = ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_NONE
                var popTitle = ""
                // forEachTag runs the lambda once per tag in stream order. It returns the bytes
                // gathered by readUnknownField and addUnknownField. A repeated tag overwrites the
                // earlier value; for tag 2, the later GiftCatalog replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> showPopup = ProtoAdapter.INT32.decode(reader)
                        2 -> meldelor = GiftCatalog.ADAPTER.decode(reader)
                        3 -> taskId = ProtoAdapter.STRING.decode(reader)
                        4 -> popTitleUrl = ProtoAdapter.STRING.decode(reader)
                        5 -> popContent = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no RoomType constant throws
                        // EnumConstantNotFoundException. The number is then kept as a varint
                        // unknown field under tag 6, and roomType keeps its previous value, which
                        // is ROOM_TYPE_COMMON if tag 6 has not been seen.
                        6 -> try { roomType = RoomType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // Same rule as tag 6. An unrecognised meldelor type stays in unknownFields
                        // under tag 7, and meldelorType is left unchanged.
                        7 -> try { meldelorType = ActivationMeldelorType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        8 -> popTitle = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The known fields and the collected unknown bytes go to the constructor in
                // declaration order. A missing tag arrives here still at its default.
                return ActivationPopup(showPopup, meldelor, taskId, popTitleUrl, popContent, roomType, meldelorType, popTitle, unknownFields)
            }

            // Redaction clears unknownFields and redacts the nested meldelor, if present. Every
            // other field is copied as it is.
            override fun redact(value: ActivationPopup): ActivationPopup = value.copy(
                meldelor = value.meldelor?.let(GiftCatalog.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed Java serialization version for this class.
        private const val serialVersionUID: Long = 0L
    }
}
