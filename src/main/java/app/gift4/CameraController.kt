package app.gift4

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message GiftTag, named CameraController where GiftLimit reads it
 * (GiftLimit.tag). No file reads a field of it, so every field it carries is kept as an
 * unknown field: decoding and encoding again gives the same bytes.
 */
public class CameraController(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CameraController, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, as Wire's Kotlin messages do. A changed instance comes from copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError()

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CameraController) return false
    return unknownFields == other.unknownFields
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public fun copy(unknownFields: ByteString = this.unknownFields): CameraController =
      CameraController(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CameraController> = object : ProtoAdapter<CameraController>(
      FieldEncoding.LENGTH_DELIMITED,
      CameraController::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      public override fun encodedSize(`value`: CameraController): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: CameraController) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CameraController) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CameraController =
          CameraController(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      public override fun redact(`value`: CameraController): CameraController =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
