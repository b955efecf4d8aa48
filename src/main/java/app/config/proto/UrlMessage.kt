package app.config.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message of a file the config server lists (sconfig File; AuditReport.files). No file reads a
 * field of it, so every field it carries is kept as an unknown field: decoding and encoding again
 * gives the same bytes.
 */
public class UrlMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UrlMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, as Wire's Kotlin messages do. A changed instance comes from copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlMessage) return false
    return unknownFields == other.unknownFields
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public fun copy(unknownFields: ByteString = this.unknownFields): UrlMessage =
      UrlMessage(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UrlMessage> = object : ProtoAdapter<UrlMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      UrlMessage::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      public override fun encodedSize(`value`: UrlMessage): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: UrlMessage) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UrlMessage) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UrlMessage =
          UrlMessage(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      public override fun redact(`value`: UrlMessage): UrlMessage =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
