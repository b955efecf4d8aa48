/*
 * Models a proto3 message with no declared fields. Its adapter reads every tag of the input as an
 * unknown field and keeps the raw bytes, and encoding writes those bytes back, so the fields read
 * are the fields written. Equality and hashing depend only on those bytes.
 */
package app.relation

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class UnknownFieldsMessage(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnknownFieldsMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported; every newBuilder call throws AssertionError.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(
            AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"),
        )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UnknownFieldsMessage) return false
        // Two instances are equal exactly when their unknown bytes are equal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The string form is a fixed text that shows none of the stored bytes.
     */
    override fun toString(): String = AppUtils.unscramble("Iemspiie}nUnast{yItcRvr")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UnknownFieldsMessage> =
            object : ProtoAdapter<UnknownFieldsMessage>(
                FieldEncoding.LENGTH_DELIMITED,
                UnknownFieldsMessage::class,
                AppUtils.unscramble("tge.aeovncrpgspaIIysoiiitaplmtes.oniyc.Uale/tpmroe.iRn"),
                Syntax.PROTO_3,
                null,
                AppUtils.unscramble("aeoo/itlprrtipa.on"),
            ) {
                // The size is just the byte count, because encode writes unknownFields verbatim.
                override fun encodedSize(value: UnknownFieldsMessage): Int = value.unknownFields.size

                override fun encode(
                    writer: ProtoWriter,
                    value: UnknownFieldsMessage,
                ) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(
                    writer: ReverseProtoWriter,
                    value: UnknownFieldsMessage,
                ) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): UnknownFieldsMessage {
                    val token = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 at the end of this message, and every other tag is
                        // buffered as unknown. Example: empty input gives -1 at once and empty
                        // unknownFields.
                        val tag = reader.nextTag()
                        if (tag != -1) {
                            reader.readUnknownField(tag)
                            continue
                        }

                        break
                    }
                    return UnknownFieldsMessage(
                        unknownFields = reader.endMessageAndGetUnknownFields(token),
                    )
                }

                // Redaction drops all stored bytes.
                override fun redact(value: UnknownFieldsMessage): UnknownFieldsMessage =
                    UnknownFieldsMessage(
                        unknownFields = ByteString.EMPTY,
                    )
            }

        private const val serialVersionUID: Long = 0L
    }
}
