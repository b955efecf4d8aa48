/*
 * Models a proto3 message with a string type, an optional MediaFile, a string text and an Int
 * status, and maps it to and from protobuf bytes through the companion ADAPTER. AudioTemplateBatch
 * uses that ADAPTER for each element of its repeated field. Sizing and encoding skip every field
 * at its default: an empty string, null or 0. Decode starts from those same defaults, so omitted
 * fields read back unchanged. Unknown tags are kept in unknownFields and written back, and
 * instances change only through copy.
 */
package app.talsavio.audio

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import app.media4.MediaFile
import okio.ByteString
import strings.StringDecoder

class AudioTemplateRecord(
    type: String = StringDecoder.decode(""),
    audio: MediaFile? = null,
    text: String = StringDecoder.decode(""),
    status: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AudioTemplateRecord, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: String = type

    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.immsg.Audio#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    /**
     * Null means the field is absent and is not written. A non-null MediaFile is always written,
     * even one with no content, so absence stays distinct from an empty message here.
     */
    val audio: MediaFile? = audio

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val text: String = text

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    /**
     * Zero is not written. A negative value is written as a sign-extended varint of 10 bytes, so
     * it costs more than any positive one.
     */
    val status: Int = status

    /**
     * audio is compared through MediaFile's own equals, and preserved unknown bytes must match
     * too.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AudioTemplateRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (audio != other.audio) return false
        if (text != other.text) return false
        if (status != other.status) return false
        return true
    }

    /**
     * A null audio adds 0 to the hash. Caching works as in AudioTemplateBatch: a stored 0 means
     * not computed, so a true hash of 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + (audio?.hashCode() ?: 0)
            result = result * 37 + text.hashCode()
            result = result * 37 + status.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * No builder is supported, so every call throws; use the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * type, text and status always appear, while audio appears only when it is non-null. The two
     * strings pass through sanitize, and status is printed as a plain number.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("tye=p") + sanitize(type)
        if (audio != null) result += StringDecoder.decode("a=uiod") + audio
        result += StringDecoder.decode("tet=x") + sanitize(text)
        result += StringDecoder.decode("ssu=att") + status
        return result.joinToString(
            prefix = StringDecoder.decode("ATacumR{pooeedetrild"),
            separator = ", ",
            postfix = StringDecoder.decode("}"),
        )
    }

    fun copy(
        type: String = this.type,
        audio: MediaFile? = this.audio,
        text: String = this.text,
        status: Int = this.status,
        unknownFields: ByteString = this.unknownFields,
    ): AudioTemplateRecord = AudioTemplateRecord(type, audio, text, status, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // Records are length-delimited, so inside a batch each record is prefixed with the size
        // that encodedSize reports. The arguments after the class give the type URL, proto3
        // syntax, no identity value and the schema source file.
        @JvmField
        val ADAPTER: ProtoAdapter<AudioTemplateRecord> =
            object : ProtoAdapter<AudioTemplateRecord>(
                FieldEncoding.LENGTH_DELIMITED,
                AudioTemplateRecord::class,
                StringDecoder.decode("tge.amlATacpgspeeotroiipdldlmmiR.oamycteate/eppioe.uo."),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("amp.o_aoitpmtl/rpieet"),
            ) {
                // Each guard mirrors one in both encode methods. If they differ, the length prefix
                // in an enclosing batch no longer matches the bytes. Example: type "ab" (1+1+2 = 4
                // bytes), status 5 (1+1 = 2 bytes), null audio and empty text (0 bytes) give 6
                // plus the unknown bytes. A status of -1 would add 11 bytes instead of 2.
                override fun encodedSize(value: AudioTemplateRecord): Int {
                    var size = value.unknownFields.size
                    if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
                    if (value.audio != null) size += MediaFile.ADAPTER.encodedSizeWithTag(2, value.audio)
                    if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
                    if (value.status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.status)
                    return size
                }

                // Fields are written in tag order 1 to 4, and the preserved unknown bytes come
                // last.
                override fun encode(writer: ProtoWriter, value: AudioTemplateRecord) {
                    if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                    if (value.audio != null) MediaFile.ADAPTER.encodeWithTag(writer, 2, value.audio)
                    if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
                    if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.status)
                    writer.writeBytes(value.unknownFields)
                }

                // This is the forward order reversed, because ReverseProtoWriter builds from the
                // end of its buffer. The unknown bytes written first therefore end up last,
                // matching the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: AudioTemplateRecord) {
                    writer.writeBytes(value.unknownFields)
                    if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.status)
                    if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
                    if (value.audio != null) MediaFile.ADAPTER.encodeWithTag(writer, 2, value.audio)
                    if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                }

                // If a tag repeats, the later value replaces the earlier one, and that includes
                // tag 2, where the whole MediaFile is swapped. Tags other than 1 to 4 are
                // collected into unknownFields. A field that was never seen keeps the default set
                // above.
                override fun decode(reader: ProtoReader): AudioTemplateRecord {
                    var type: String = StringDecoder.decode("")
                    var audio: MediaFile? = null
                    var text: String = StringDecoder.decode("")
                    var status: Int = 0
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> type = ProtoAdapter.STRING.decode(reader)
                            2 -> audio = MediaFile.ADAPTER.decode(reader)
                            3 -> text = ProtoAdapter.STRING.decode(reader)
                            4 -> status = ProtoAdapter.INT32.decode(reader)
                            else ->
                                reader.readUnknownField(tag)
                        }
                    }
                    return AudioTemplateRecord(
                        type = type,
                        audio = audio,
                        text = text,
                        status = status,
                        unknownFields = unknownFields,
                    )
                }

                // Only audio is redacted, through MediaFile's adapter, and null stays null. type,
                // text and status are kept, and unknown bytes are dropped.
                override fun redact(value: AudioTemplateRecord): AudioTemplateRecord = value.copy(
                    audio = value.audio?.let(MediaFile.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }
    }
}
