/*
 * Wraps a single repeated field, a list of QuestionListMessage entries at tag 1, together with
 * unknown fields, and converts it to and from the protobuf wire format through the companion
 * ADAPTER. Each entry is encoded as its own tag-1 record, and decoding appends records in the
 * order they arrive. equals, hashCode and redact all operate on that list plus unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import strings.StringDecoder

class QuestionGroupList(
    question_group_list: List<QuestionListMessage> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<QuestionGroupList, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor parameter is stored as an immutable copy, so later changes to the caller's
     * list do not affect this message.
     */
    @field:WireField(adapter = "com.normetra.lib.api.hiiu.WinerQuestionGroup#ADAPTER", jsonName = "questionGroupList", label = WireField.Label.REPEATED, schemaIndex = 0, tag = 1)
    val question_group_list: List<QuestionListMessage> = immutableCopyOf(StringDecoder.decode("qirle__sotgupnousti"), question_group_list)

    /**
     * The builder type is Nothing, so calling this always throws. Use the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields takes part in the comparison, so extra unrecognized bytes make otherwise equal
     * lists unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is QuestionGroupList) return false
        if (unknownFields != other.unknownFields) return false
        if (question_group_list != other.question_group_list) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means it has not been computed.
     * For example, an unknownFields hash of 3 and a list hash of 4 give 3*37+4 = 115.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + question_group_list.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The list is shown only when it is non-empty. An empty message prints just the prefix and
        // postfix.
        if (question_group_list.isNotEmpty()) result += StringDecoder.decode("qirlunp=_it_otuossge") + question_group_list
        return result.joinToString(prefix = StringDecoder.decode("Liuou{nsrpeiRWniesttposQGr"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<QuestionGroupList> = object : ProtoAdapter<QuestionGroupList>(
            FieldEncoding.LENGTH_DELIMITED, 
            QuestionGroupList::class, 
            StringDecoder.decode("tge.aiinenppgspuWuGsoiiLroplm.Qo.ostyctraiu/spihoe.eRi"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aremtp_pitrio/.apovoor")
        ) {
            // An empty list adds 0, so a message with no entries and no unknown fields has size 0.
            override fun encodedSize(value: QuestionGroupList): Int {
                var size = value.unknownFields.size
                size += QuestionListMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.question_group_list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: QuestionGroupList) {
                QuestionListMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.question_group_list)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so writing unknownFields first still places
            // them after the list entries.
            override fun encode(writer: ReverseProtoWriter, value: QuestionGroupList) {
                writer.writeBytes(value.unknownFields)
                QuestionListMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.question_group_list)
            }

            override fun decode(reader: ProtoReader): QuestionGroupList {
                val question_group_list = mutableListOf<QuestionListMessage>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each tag-1 record adds one entry. Tags this class does not declare are
                        // kept through readUnknownField.
                        1 -> question_group_list.add(QuestionListMessage.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return QuestionGroupList(
                    question_group_list = question_group_list,
                    unknownFields = unknownFields
                )
            }

            // Each entry is redacted by its own adapter, and unknown fields are cleared.
            override fun redact(value: QuestionGroupList): QuestionGroupList = QuestionGroupList(
                question_group_list = value.question_group_list.redactElements(QuestionListMessage.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
