/*
 * Carries no declared fields. Its adapter decodes any incoming tags into the unknown-field bytes
 * and re-emits them verbatim, so content sent in an empty-bodied reply survives a decode-encode
 * cycle. equals, hashCode and the encoded size are all functions of those bytes alone. A default
 * instance therefore measures zero and equals every other instance that also has no unknown bytes.
 */
package app.live.proto

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyResponse(unknownFields: ByteString = ByteString.EMPTY) : Message<EmptyResponse, Nothing>(ADAPTER, unknownFields) {

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is EmptyResponse -> false
        unknownFields != other.unknownFields -> false
        else -> true
    }

    /**
     * Recomputed from the unknown bytes on each call and not cached in the base hashCode field.
     */
    override fun hashCode(): Int = unknownFields.hashCode()
    /**
     * Throws AssertionError on any call, since no builder exists for this type.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    override fun toString(): String = StringDecoder2.decode("NyesryirtnoforRu{sEetCfthe}m")
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyResponse> = object : ProtoAdapter<EmptyResponse>(
            FieldEncoding.LENGTH_DELIMITED, EmptyResponse::class,
            StringDecoder2.decode("tge.aioRstEyoi/iirsneamuyCr.s.furliemopftctyhooeNpg.hpe"),
            Syntax.PROTO_3, null, StringDecoder2.decode("ao.otr/pntyfoiip")
        ) {
            // Zero for a default instance. Otherwise it is the exact length of the retained bytes,
            // because nothing else is written.
            override fun encodedSize(value: EmptyResponse): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // beginMessage and endMessageAndGetUnknownFields bracket the loop. Each tag seen in
            // between is read as unknown and returned inside the new instance.
            override fun decode(reader: ProtoReader): EmptyResponse {
                val token = reader.beginMessage()
                while (true) {
                    val tag: Int = reader.nextTag()
                    if (tag == -1) break
                    reader.readUnknownField(tag)
                }
                return EmptyResponse(reader.endMessageAndGetUnknownFields(token))
            }

            // Drops all retained bytes, leaving an instance equal to a freshly built default.
            override fun redact(value: EmptyResponse): EmptyResponse = EmptyResponse(ByteString.EMPTY)
        }
    }
}
