/*
 * Defines a proto3 message type with no fields and its ADAPTER, whose size, encoders and decode
 * all work only on unknownFields.
 */
package app.relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The empty reply of the relation service's token message call: no declared fields, so every byte
 * read is kept as unknown fields and re-encoding gives back the same bytes.
 */
class EmptyMessage(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * newBuilder always throws AssertionError; new instances come only from the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("EmptyMessage has no builder")

    override fun equals(other: Any?): Boolean =
        other === this || (other is EmptyMessage && unknownFields == other.unknownFields)

    /**
     * The hash is computed anew on each call from unknownFields alone, which keeps it consistent
     * with equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The printed text never shows the held bytes, so two unequal instances print the same.
     */
    override fun toString(): String = "EmptyMessage{}"

    companion object {
        /**
         * The adapter gets only the encoding, the class and proto3 syntax, with no type URL and no
         * source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED, EmptyMessage::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: EmptyMessage): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag is read as unknown, and the bytes collected by forEachTag become the new
            // instance's unknownFields; empty input gives an instance with empty unknownFields.
            override fun decode(reader: ProtoReader): EmptyMessage =
                EmptyMessage(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            // Redaction drops every held byte, so a redacted instance always equals
            // EmptyMessage().
            override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
