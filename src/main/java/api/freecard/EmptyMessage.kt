/*
 * A protobuf message with no declared fields, serialised through Wire. ADAPTER reads every field
 * it meets into the unknown-field bytes and writes those bytes back unchanged, so the message
 * passes data through without losing any of it. Equality and hashing look only at those bytes, and
 * there is no builder.
 */
package api.freecard

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage(unknown: ByteString = ByteString.EMPTY) :
    com.squareup.wire.Message<EmptyMessage, Nothing>(ADAPTER, unknown) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage::class,
            AppUtils.unscramble("tge.aieeoIe.ao.GVaoep/ukrqgm.dfopFdoiiyceltpasRniiCh"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("arari_p/rocp.eedtfo")
        ) {
            // The size is just the retained unknown bytes, matching what both encode overloads
            // write; an EmptyMessage built with defaults encodes to zero bytes.
            override fun encodedSize(value: EmptyMessage): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag, known or not, goes through readUnknownField. For example, a payload
            // holding field 1 = 5 decodes to a message whose unknownFields hold those two bytes
            // (key 8, value 5), and re-encoding yields the same two bytes.
            override fun decode(reader: ProtoReader): EmptyMessage {
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }

                return EmptyMessage(reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction drops all retained bytes, leaving a message that encodes to nothing.
            override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
                unknown = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Two instances are equal exactly when their retained unknown bytes match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the other messages here, the hash is recomputed on each call rather than cached.
     */
    override fun hashCode(): Int {
        var result = unknownFields.hashCode()
        return result
    }

    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun toString(): String {
        return AppUtils.unscramble("GkedReVaotdn}oeefi{IrqaCF")

    }


}
