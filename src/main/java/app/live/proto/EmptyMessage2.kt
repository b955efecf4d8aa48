/*
 * A Wire proto3 message with no declared fields, whose adapter only carries unknown fields
 * through. Bytes for fields this schema does not know are kept on decode and written back
 * unchanged on encode. Equality and hashCode depend only on those retained bytes.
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

// 没有字段的空消息
class EmptyMessage2(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor or from ADAPTER.decode.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage2) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Returns a fixed string built by AppUtils.unscramble, so retained unknown fields never appear
   * in the output.
   */
  override fun toString(): String = AppUtils.unscramble("HeassnnepleRFuaRdtmGl}u{")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage2::class, 
    AppUtils.unscramble("tge.aiaFmupopmhnnesosiHGlei.lRpcuayodtae.iR.lsegpu/"), Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aremtp_pitrio/.apovoor")
    ) {
      // The size is just the length of the retained unknown bytes, so an instance with empty
      // unknownFields encodes to zero bytes.
      override fun encodedSize(value: EmptyMessage2): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage2 {
        // forEachTag hands every tag to readUnknownField and returns the collected bytes, so every
        // field in the input is kept rather than dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage2(
          unknownFields = unknownFields
        )
      }

      // Discards the unknown bytes, so the result always equals EmptyMessage2().
      override fun redact(value: EmptyMessage2): EmptyMessage2 = EmptyMessage2(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
