/*
 * EmptyReport is a proto3 message type that declares no fields of its own and keeps only the bytes
 * it did not recognise. Its companion ADAPTER handles those bytes in every operation. Decoding
 * stores each tag as an unknown field, encoding writes those bytes back unchanged, and redaction
 * drops them. Instances are built directly through the constructor, because asking for a builder
 * fails.
 */
package app.live.proto

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class EmptyReport(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyReport, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this type, so any caller of newBuilder gets an AssertionError instead of
   * a builder.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * With no declared fields, two reports are equal exactly when their unknown-field bytes are
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyReport) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = AppUtils.decodeString("Cloapcbl}uCaust{dOenRnl")

  public companion object {
    private const val serialVersionUID: Long = 0L
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyReport> = object : ProtoAdapter<EmptyReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyReport::class, 
      AppUtils.decodeString("tge.aiaOulyoi/icbaplohensgm.tRaillpudoCppC..ouecns"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decodeString("aari.ppcot/lol")
    ) {
      // The size is just the length of the retained unknown bytes, which is what both encode
      // methods write.
      override fun encodedSize(`value`: EmptyReport): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyReport) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyReport) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag, whatever its number, goes through readUnknownField, so all input is kept as
      // unknown bytes and re-encodes to the same bytes.
      override fun decode(reader: ProtoReader): EmptyReport {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyReport(
          unknownFields = unknownFields
        )
      }

      // Redaction returns an empty report, because unknown fields are the only content and they
      // are always discarded.
      override fun redact(`value`: EmptyReport): EmptyReport = EmptyReport(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
