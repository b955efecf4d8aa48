/*
 * Holds a repeated list of QuestionMessage entries under tag 1 and converts it to and from
 * protobuf bytes through the shared ADAPTER in the companion object. Decoding appends one element
 * for each tag-1 record. Any tag it does not recognise is kept as raw unknownFields bytes, which
 * encoding writes back after the list so they survive a round trip. Equality and the cached hash
 * cover both the list and those bytes. Redaction maps each element through QuestionMessage.ADAPTER
 * and drops the unknown bytes.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import text.StringCipher

class QuestionListMessage(
  question_list: List<QuestionMessage> = emptyList(),
  unknownFields: ByteString
) : Message<QuestionListMessage, Nothing>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.hiiu.WinerQuestion#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "questionList",
    schemaIndex = 0
  )
  /**
   * The constructor parameter of the same name is passed through immutableCopyOf here. equals,
   * hashCode, toString and the adapter all read this stored property, not the parameter.
   */
  val question_list: List<QuestionMessage> = immutableCopyOf(StringCipher.decode("qiisltt_nseou"), question_list)

  constructor() : this(emptyList(), ByteString.EMPTY)

  /**
   * Always throws, so instances come only from the constructors and from the adapter's decode.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringCipher.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuestionListMessage) return false
    return unknownFields == other.unknownFields &&
        question_list == other.question_list
  }

  override fun hashCode(): Int {
    // Reuses the hash cached in the base class. A value of 0 means it has not been computed yet,
    // so a message whose computed hash is itself 0 recomputes on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + question_list.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (question_list.isNotEmpty()) result += StringCipher.decode("qiie_ult=tsnso") + question_list
    return result.joinToString(prefix = StringCipher.decode("WQionsreo{tiGeunpru"), separator = StringCipher.decode(", "), postfix = StringCipher.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<QuestionListMessage> = object :
        ProtoAdapter<QuestionListMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      QuestionListMessage::class,
      StringCipher.decode("tge.aiiuou.ao.WeGplmirneiiero/nopuisQo.gthpsycp"),
      Syntax.PROTO_3,
      null,
      StringCipher.decode("aremtp_pitrio/.apovoor")
    ) {
      override fun encodedSize(value: QuestionListMessage): Int {
        var size = value.unknownFields.size
        // Counts a tag and a length prefix for every element. For example, one element whose own
        // encoded body is 4 bytes adds 1 + 1 + 4 = 6 bytes, and an empty list adds 0.
        size += QuestionMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.question_list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: QuestionListMessage) {
        QuestionMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.question_list)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: QuestionListMessage) {
        writer.writeBytes(value.unknownFields)
        QuestionMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.question_list)
      }

      override fun decode(reader: ProtoReader): QuestionListMessage {
        val question_list = mutableListOf<QuestionMessage>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> question_list.add(QuestionMessage.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return QuestionListMessage(
          question_list = question_list,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: QuestionListMessage): QuestionListMessage = QuestionListMessage(
        question_list = value.question_list.redactElements(QuestionMessage.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
