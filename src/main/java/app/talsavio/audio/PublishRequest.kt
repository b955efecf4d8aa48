/*
 * Defines a proto3 Wire message with two string fields, source at tag 1 and type at tag 2, plus
 * any unknown fields kept from decoding. The companion ADAPTER does the wire work: it sizes,
 * encodes in forward and reverse order, decodes and redacts, and FlowPublisher uses it to encode
 * request bodies. equals, hashCode and copy all include the unknown fields, so two messages with
 * the same strings but different unknown bytes are not equal.
 */
package app.talsavio.audio

import app.logging.AppLogger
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

class PublishRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val source: String = AppUtils.unscramble(""),

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val type: String = AppUtils.unscramble(""),

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PublishRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Only the unknown fields can be replaced; source and type are carried over unchanged.
     */
    fun copy(unknownFields: ByteString = this.unknownFields) = PublishRequest(source, type,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PublishRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (source != other.source) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and 0 means not yet computed. Example: with
        // unknown hash u, source hash s and type hash t, the result is (u*37 + s)*37 + t; if that
        // sum is exactly 0, it is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + source.hashCode()
            result = result * 37 + type.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Builders are not supported for this message, so this always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun toString(): String {
        val result = ArrayList<String>()
        val builder = StringBuilder().append(AppUtils.unscramble("sec=uro"))
        // Each helper appends the field value and stores the finished entry in the list
        val typeBuilder = AppLogger.flushSanitized(source, builder, result).append(AppUtils.unscramble("tye=p"))
        // The let block drops the helper's return value and always uses ", " as the separator;
        // calling the helper for type here adds the second entry to result before joinToString
        // reads it.
        return result.joinToString(separator = AppLogger.flushSanitized(type, typeBuilder, result).let { ", " },
                prefix = AppUtils.unscramble("Gdmei{ilnqotRuCepeaAgfteoT"),
                postfix = AppUtils.unscramble("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PublishRequest> = object : ProtoAdapter<PublishRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            PublishRequest::class, 
            AppUtils.unscramble("tge.amlGdmeiyoi/ttAeCR.ppmeToqlmpuaea..lpcapeiigitsooftengeo"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("amp.o_aoitpmtl/rpieet")
        ) {
            // An empty-string field costs nothing, as proto3 omits it. Example: source "ab" with
            // no type and no unknown fields takes 4 bytes, one each for the tag and the length
            // plus two for the characters.
            override fun encodedSize(value: PublishRequest): Int {
                var size = value.unknownFields.size
                if (value.source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source)
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PublishRequest) {
                if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer puts its output together from the end, so writing unknown fields,
            // then type, then source gives the same byte order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: PublishRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
            }

            override fun decode(reader: ProtoReader): PublishRequest {
                var source: String = AppUtils.unscramble("")
                var type: String = AppUtils.unscramble("")
                // forEachTag returns the bytes of every tag that readUnknownField kept; a tag that
                // appears twice keeps its last value, and a missing tag leaves the default value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> source = ProtoAdapter.STRING.decode(reader)
                        2 -> type = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PublishRequest(
                    source = source,
                    type = type,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are cleared; source and type are kept as they are.
            override fun redact(value: PublishRequest): PublishRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
