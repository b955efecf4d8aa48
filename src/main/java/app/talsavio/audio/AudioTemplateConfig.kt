/*
 * Holds an immutable proto3 message with two string fields, type at tag 1 and text at tag 2, plus
 * any unrecognised bytes. Its companion ADAPTER reads and writes the message in protobuf wire
 * format. decode fills the two strings and collects unknown tags, and encode writes the non-empty
 * strings in tag order followed by those bytes. encodedSize must agree with encode byte for byte.
 * Instances are changed only through copy, because newBuilder always throws.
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

import okio.ByteString

import app.util3.AppUtils

class AudioTemplateConfig(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: String,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val text: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AudioTemplateConfig, Nothing>(ADAPTER, unknownFields) {
    /**
     * The no-arg constructor takes both strings from AppUtils.unscramble and keeps no unknown
     * bytes.
     */
    constructor() : this(type = AppUtils.unscramble(""), text = AppUtils.unscramble(""),
        unknownFields = ByteString.EMPTY)

    /**
     * Builds a new instance with the chosen fields replaced; redact uses it to clear
     * unknownFields.
     */
    fun copy(
        type: String = this.type,
        text: String = this.text,
        unknownFields: ByteString = this.unknownFields
    ): AudioTemplateConfig = AudioTemplateConfig(type, text, unknownFields)

    /**
     * Always throws AssertionError, so builders cannot be used with this message.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AudioTemplateConfig) return false
        // Unknown bytes take part in equality, so messages that differ only in unparsed tags are
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        // Reads the hash cached in Message's hashCode field; 0 marks it as not computed, so a hash
        // that is truly 0 is recomputed each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Fields are combined as result * 37 + field hash in a fixed order; changing that
            // order changes every hash value.
            result = result * 37 + type.hashCode()
            result = result * 37 + text.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings pass through sanitize and are always printed, even when empty.
        result += """${AppUtils.unscramble("tye=p")}${sanitize(type)}"""
        result += """${AppUtils.unscramble("tet=x")}${sanitize(text)}"""
        return result.joinToString(", ", prefix = AppUtils.unscramble("ATanumC{pfooegetiild"),
            postfix = AppUtils.unscramble("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AudioTemplateConfig> = object : ProtoAdapter<AudioTemplateConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            AudioTemplateConfig::class,
            AppUtils.unscramble("tge.amlATanpgspeeotioiipdlglmmiC.oamycteato/eppioe.uf."),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("amp.o_aoitpmtl/rpieet")
        ) {
            // Each non-empty string costs one key byte, its varint length and its UTF-8 bytes; for
            // example, a type of "abc" adds 1 + 1 + 3 = 5 bytes. The skip tests must match
            // encode's.
            override fun encodedSize(value: AudioTemplateConfig): Int {
                var size = value.unknownFields.size
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AudioTemplateConfig) {
                // Empty strings are omitted, as proto3 does for OMIT_IDENTITY fields.
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                // Unknown bytes go last, so tags captured by decode are written back.
                writer.writeBytes(value.unknownFields)
            }

            // This writer prepends, so the order is unknown bytes, then tag 2, then tag 1, which
            // gives the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AudioTemplateConfig) {
                writer.writeBytes(value.unknownFields)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): AudioTemplateConfig {
                var type = AppUtils.unscramble("")
                var text = AppUtils.unscramble("")
                // readUnknownField keeps any tag other than 1 or 2, and forEachTag returns those
                // bytes for the new instance. A repeated tag 1 or 2 overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> type = ProtoAdapter.STRING.decode(reader)
                        2 -> text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AudioTemplateConfig(
                    type = type,
                    text = text,
                    unknownFields = unknownFields
                )
            }

            // Redaction only discards unknown bytes; type and text are kept as they are.
            override fun redact(value: AudioTemplateConfig): AudioTemplateConfig = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version constant used by Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
