/*
 * Carries two proto3 string fields, msg_id under tag 1 and question under tag 2, plus any
 * unrecognised bytes, and converts them to and from the wire through the companion ADAPTER.
 * Encoding skips a string equal to the literal empty string, so the size method and both encode
 * paths must apply the same test to stay consistent. Decoding leaves a field at its starting value
 * when its tag is absent and keeps unknown tags in unknownFields. QuestionListMessage uses this
 * ADAPTER for each list element, including for redaction.
 */
package app.live.proto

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
import text.StringCipher

class QuestionMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "msgId",
        schemaIndex = 0
    )
    val msg_id: String,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val question: String,
    unknownFields: ByteString
) : Message<QuestionMessage, Nothing>(ADAPTER, unknownFields) {

    constructor() : this(StringCipher.decode(""), StringCipher.decode(""), ByteString.EMPTY)

    // Same fields, replaced unknown fields.
    fun copy(unknownFields: ByteString): QuestionMessage = QuestionMessage(msg_id, question, unknownFields)

    /**
     * Always throws; new values come only from the constructors, copy or decode.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringCipher.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is QuestionMessage) return false
        return unknownFields == other.unknownFields &&
                msg_id == other.msg_id && question == other.question
    }

    /**
     * Folds unknownFields, msg_id and question together with a factor of 37 and caches the result
     * in the base class. A result of 0 counts as not cached, so it is recomputed on the next call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + msg_id.hashCode()
            result = result * 37 + question.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings are listed even when empty, and each passes through sanitize first, unlike
        // the optional fields of the other messages here.
        result += StringCipher.decode("mdi=g_s") + sanitize(msg_id)
        result += StringCipher.decode("qie=nutos") + sanitize(question)
        return result.joinToString(prefix = StringCipher.decode("WQinsitr{neeou"), separator = ", ", postfix = StringCipher.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<QuestionMessage> = object : ProtoAdapter<QuestionMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            QuestionMessage::class,
            StringCipher.decode("tge.aiiuo.ao.Weygcheiomuso/npsrlie.intpiQp"),
            Syntax.PROTO_3,
            null,
            StringCipher.decode("aremtp_pitrio/.apovoor")
        ) {
            override fun encodedSize(value: QuestionMessage): Int {
                var size = value.unknownFields.size
                // A msg_id of "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all. The
                // literal empty string adds nothing.
                if (value.msg_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.msg_id)
                if (value.question != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    2,
                    value.question
                )
                return size
            }

            override fun encode(writer: ProtoWriter, value: QuestionMessage) {
                if (value.msg_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msg_id)
                if (value.question != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.question
                )
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown fields go first and tag
            // 2 comes before tag 1. This gives the same byte order as the forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: QuestionMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.question != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.question
                )
                if (value.msg_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msg_id)
            }

            override fun decode(reader: ProtoReader): QuestionMessage {
                var msg_id = StringCipher.decode("")
                var question = StringCipher.decode("")
                // If a tag repeats, the later value replaces the earlier one. Other tags are read
                // into the unknown bytes that forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> msg_id = ProtoAdapter.STRING.decode(reader)
                        2 -> question = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return QuestionMessage(
                    msg_id = msg_id,
                    question = question,
                    unknownFields = unknownFields
                )
            }

            // Keeps both strings as they are and only empties the unknown bytes.
            override fun redact(value: QuestionMessage): QuestionMessage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
