package app.fakecall2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message FakeCallDisplayInfo, the display part of a fake call trigger
 * (FakeCallTrigger.display_info). No file reads a field of it, so every field it carries is kept as an
 * unknown field: decoding and encoding again gives the same bytes.
 */
public class FakeCallDisplayInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FakeCallDisplayInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, as Wire's Kotlin messages do. A changed instance comes from copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FakeCallDisplayInfo) return false
    return unknownFields == other.unknownFields
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public fun copy(unknownFields: ByteString = this.unknownFields): FakeCallDisplayInfo =
      FakeCallDisplayInfo(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FakeCallDisplayInfo> = object : ProtoAdapter<FakeCallDisplayInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      FakeCallDisplayInfo::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      public override fun encodedSize(`value`: FakeCallDisplayInfo): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: FakeCallDisplayInfo) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: FakeCallDisplayInfo) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): FakeCallDisplayInfo =
          FakeCallDisplayInfo(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      public override fun redact(`value`: FakeCallDisplayInfo): FakeCallDisplayInfo =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
