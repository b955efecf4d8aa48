/*
 * Holds a question identifier and its text as two proto3 string fields, and provides the Wire
 * adapter that encodes them under tags 1 and 2. Both fields follow identity rules. An empty string
 * is skipped when sizing and writing, and an absent tag decodes to the constructor default, so an
 * empty string and a missing field cannot be told apart on the wire. Unrecognised tags are
 * captured as unknownFields and re-emitted after the known fields. Callers change values through
 * copy rather than a builder, and redact keeps both strings, dropping only the unknown bytes.
 */
package app.live.proto2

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
import strings.StringDecoder

public class QuestionContent(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "questionId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  public val question_id: String = StringDecoder.unscramble(""),
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val content: String = StringDecoder.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<QuestionContent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because no Builder exists for this type.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuestionContent) return false
    // Unknown fields are compared first, then each string. Every check must pass for the messages
    // to be equal.
    if (unknownFields != other.unknownFields) return false
    if (question_id != other.question_id) return false
    if (content != other.content) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A cached hash of 0 means it has not been computed yet. This is the state before the first
    // call, and also the case where the combined hash happens to be 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + question_id.hashCode()
      result = result * 37 + content.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed unconditionally, unlike list and message fields elsewhere, and each
    // passes through sanitize before being joined.
    result += StringDecoder.unscramble("qidt=nseoiu_") + sanitize(question_id)
    result += StringDecoder.unscramble("cntne=ot") + sanitize(content)
    return result.joinToString(", ", StringDecoder.unscramble("TOetrDe{aihsrnuQotru"), StringDecoder.unscramble("}"))
  }

  /**
   * Omitted arguments keep the current values, which is how redact changes only unknownFields.
   */
  public fun copy(
    question_id: String = this.question_id,
    content: String = this.content,
    unknownFields: ByteString = this.unknownFields
  ): QuestionContent = QuestionContent(question_id, content, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<QuestionContent> = object : ProtoAdapter<QuestionContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      QuestionContent::class, 
      StringDecoder.unscramble("tge.airrQielci.Ounos.urogmeayplDpott/eahisTveop."), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.unscramble("airoro/tr.p__rv_tueephlitaod")
    ) {
      public override fun encodedSize(value: QuestionContent): Int {
        var size = value.unknownFields.size
        // The size check follows the same empty-string rule as encode, so a prefix computed from
        // this value matches the bytes actually written.
        if (value.question_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.question_id)
        // For content "hello" this adds 7 bytes: a key byte, a length byte of 5, and five data
        // bytes. An empty content adds 0.
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: QuestionContent) {
        if (value.question_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.question_id)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        // The captured unknown bytes are appended verbatim after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse tag order because this writer builds its output back to
      // front. The final order is tag 1, tag 2, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, value: QuestionContent) {
        writer.writeBytes(value.unknownFields)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.question_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.question_id)
      }

      public override fun decode(reader: ProtoReader): QuestionContent {
        var questionId: String = StringDecoder.unscramble("")
        var content: String = StringDecoder.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins. The same
            // applies to tag 2 below.
            1 -> questionId = ProtoAdapter.STRING.decode(reader)
            2 -> content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return QuestionContent(
          question_id = questionId,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Neither string is marked for redaction, so both are kept. Only the unknown fields are
      // cleared.
      public override fun redact(value: QuestionContent): QuestionContent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
