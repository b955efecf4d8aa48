/*
 * Defines a protobuf message with no declared fields. Its Wire adapter passes every byte it reads
 * through as unknown fields. decode stores each tag in the unknown-field buffer, and encode and
 * encodedSize write and count only those bytes. equals and hashCode depend on those bytes alone,
 * so two instances differ only when their retained bytes differ.
 */
package app.group3

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage @JvmOverloads constructor(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor or from the adapter's decode and
   * redact.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Returns a fixed text no matter what unknownFields holds, so retained bytes never show up in
   * logs.
   */
  override fun toString(): String = AppUtils.unscramble("Att{pecv}iepscnRI")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage>
      = object : ProtoAdapter<EmptyMessage>(
        FieldEncoding.LENGTH_DELIMITED,
        EmptyMessage::class,
        AppUtils.unscramble("tge.ahrAttyoi/aueiplocpIsgm_cRai.eptnogppv..pcecos"),
        Syntax.PROTO_3,
        null,
        AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
      ) {
      override fun encodedSize(`value`: EmptyMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag goes to readUnknownField, which buffers it for endMessageAndGetUnknownFields.
      // For example, input holding fields 1 and 2 yields an instance that writes both back
      // unchanged on encode.
      override fun decode(reader: ProtoReader): EmptyMessage {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyMessage(
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction drops every retained byte, so the result equals EmptyMessage().
      override fun redact(`value`: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
