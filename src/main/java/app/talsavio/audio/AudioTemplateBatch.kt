/*
 * Models a proto3 message that holds one string and a repeated list of AudioTemplateRecord, and
 * converts it to and from protobuf bytes through the ADAPTER in its companion. Decoding runs
 * through ADAPTER.decode, which gathers fields into locals and then calls the constructor;
 * encoding and sizing read the immutable properties back. A field left at its default, an empty
 * source or an empty list, is never written, so it reads back as that default. Tags the adapter
 * does not know are kept in unknownFields and written out again, so they survive a round trip.
 * Changed values are made with copy.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder

class AudioTemplateBatch(
    source: String = StringDecoder.decode(""),
    record: List<AudioTemplateRecord> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AudioTemplateBatch, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    /**
     * Tag 1 is marked OMIT_IDENTITY, so an empty string is not written at all, and a reader cannot
     * tell an unset source from an empty one.
     */
    val source: String = source

    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.talsavio.AudioTemplateRecord#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * immutableCopyOf keeps a read-only copy, so later changes to the list the caller passed in do
     * not reach this message.
     */
    val record: List<AudioTemplateRecord> = immutableCopyOf(StringDecoder.decode("rdeorc"), record)

    /**
     * unknownFields take part in equality, so two batches with the same source and records but
     * different preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AudioTemplateBatch) return false
        if (unknownFields != other.unknownFields) return false
        if (source != other.source) return false
        if (record != other.record) return false
        return true
    }

    /**
     * The hash is cached in Message's hashCode field, with 0 meaning not yet computed; this holds
     * because every property is read-only. If the combined value itself comes out as 0, it is
     * recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + source.hashCode()
            result = result * 37 + record.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * This message has no builder, so every call throws; new values come from the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * source is always printed after sanitize, while the record entry is added only when the list
     * is non-empty, so an empty list leaves no trace in the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("sec=uro") + sanitize(source)
        if (record.isNotEmpty()) result += StringDecoder.decode("rdr=coe") + record
        return result.joinToString(
            prefix = StringDecoder.decode("StouuqA{iimdebR"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}"),
        )
    }

    fun copy(
        source: String = this.source,
        record: List<AudioTemplateRecord> = this.record,
        unknownFields: ByteString = this.unknownFields,
    ): AudioTemplateBatch = AudioTemplateBatch(source, record, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // LENGTH_DELIMITED means that, when a batch is nested in another message, it is written
        // with a length prefix taken from encodedSize. The remaining arguments give the type URL,
        // proto3 syntax, no identity value and the schema source file.
        @JvmField
        val ADAPTER: ProtoAdapter<AudioTemplateBatch> =
            object : ProtoAdapter<AudioTemplateBatch>(
                FieldEncoding.LENGTH_DELIMITED,
                AudioTemplateBatch::class,
                StringDecoder.decode("tge.amlStopgspeeiR.p/mudei.tuoopAoibyiicmmq.aeatl"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("amp.o_aoitpmtl/rpieet"),
            ) {
                // The result must equal the bytes that encode writes, because it is used as the
                // length prefix. For example, a source of "abc" costs 1 key byte, 1 length byte
                // and 3 data bytes, 5 in all. An empty record list adds 0.
                override fun encodedSize(value: AudioTemplateBatch): Int {
                    var size = value.unknownFields.size
                    if (value.source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source)
                    size += AudioTemplateRecord.ADAPTER.asRepeated().encodedSizeWithTag(2, value.record)
                    return size
                }

                // Bytes go out in tag order: field 1, then one tag-2 entry per record in list
                // order, then the preserved unknown bytes last.
                override fun encode(writer: ProtoWriter, value: AudioTemplateBatch) {
                    if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
                    AudioTemplateRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.record)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so these steps run in the
                // opposite order to the forward encode. The finished bytes come out the same.
                override fun encode(writer: ReverseProtoWriter, value: AudioTemplateBatch) {
                    writer.writeBytes(value.unknownFields)
                    AudioTemplateRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.record)
                    if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
                }

                // If tag 1 appears more than once, the last value wins. Each tag 2 appends a
                // record, so their order is kept. Any other tag is read into the bytes that
                // forEachTag returns, and they become unknownFields.
                override fun decode(reader: ProtoReader): AudioTemplateBatch {
                    var source: String = StringDecoder.decode("")
                    val record = mutableListOf<AudioTemplateRecord>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> source = ProtoAdapter.STRING.decode(reader)
                            2 -> record.add(AudioTemplateRecord.ADAPTER.decode(reader))
                            else ->
                                reader.readUnknownField(tag)
                        }
                    }
                    return AudioTemplateBatch(
                        source = source,
                        record = record,
                        unknownFields = unknownFields,
                    )
                }

                // Each record goes through the record adapter's redact, and unknown bytes are
                // dropped. source is kept as it is.
                override fun redact(value: AudioTemplateBatch): AudioTemplateBatch = value.copy(
                    record = value.record.redactElements(AudioTemplateRecord.ADAPTER),
                    unknownFields = ByteString.EMPTY,
                )
            }
    }
}
