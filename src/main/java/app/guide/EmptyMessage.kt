/*
 * Defines a Wire protobuf message with no declared fields, whose only content is the unknown-field
 * bytes it carries. The companion ADAPTER does all conversion: decode gathers every tag into
 * unknownFields, size and both encode paths emit those bytes unchanged, and redact drops them.
 */
package app.guide

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class EmptyMessage(
  unknownFields: ByteString
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      EmptyMessage::class,
      AppUtils.unscramble("tge.auCrdyoi/inupgc.oiepifRlpipo..gemsesadGom"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("auppdtio.g/eoir")
    ) {
      // With no declared fields, the size is just the unknownFields byte count, so an instance
      // built by the no-argument constructor encodes to zero bytes.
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

      override fun decode(reader: ProtoReader): EmptyMessage {
        // Every tag goes to readUnknownField, so fields sent by a peer with a larger schema
        // survive a decode and a later encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }
  }

  public constructor() : this(unknownFields = ByteString.EMPTY)

  /**
   * Builders are not supported; any call throws AssertionError.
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

  /**
   * The hash is recomputed on each call, not cached in super.hashCode as the other messages here
   * do.
   */
  override fun hashCode(): Int {
    return unknownFields.hashCode()
  }

  /**
   * Returns a fixed string that leaves out unknownFields, so two unequal instances print the same.
   */
  override fun toString(): String {
    return AppUtils.unscramble("Crd{ieou}ifpsnGRm")
  }
}
