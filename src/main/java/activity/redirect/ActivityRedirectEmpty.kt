/*
 * Wire protobuf message with no declared fields: it holds only the unknown-field bytes it was
 * decoded with, and it writes them back unchanged. The companion ADAPTER does all sizing,
 * encoding, decoding and redaction. The class itself only supplies equality, hashing and a fixed
 * text form.
 */
package activity.redirect

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

class ActivityRedirectEmpty(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityRedirectEmpty, Nothing>(ADAPTER, unknownFields) {

  /**
   * Builders are not supported for this type, so instances must come from the constructor or the
   * adapter.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityRedirectEmpty) return false
    // Unknown fields are the only state, so two instances are equal exactly when their retained
    // bytes match.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = AppUtils.unscramble("GmetetacqoLReieAHnPgo}P{")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActivityRedirectEmpty> = object : ProtoAdapter<ActivityRedirectEmpty>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivityRedirectEmpty::class, 
      AppUtils.unscramble("tge.acttPLoyoi/t.mPneamiegi.s.GeeliHcopoRcyqaAotipgvape"),
      PROTO_3, 
      null, 
      AppUtils.unscramble("acto/ittparvipi.oy")
    ) {
      // The size is just the retained bytes, so an instance decoded from an empty payload encodes
      // to zero bytes.
      override fun encodedSize(value: ActivityRedirectEmpty): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ActivityRedirectEmpty) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ActivityRedirectEmpty) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ActivityRedirectEmpty {
        // No tag is declared here, so forEachTag copies every field it meets into the returned
        // bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ActivityRedirectEmpty(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the retained bytes, leaving an instance that encodes to nothing.
      override fun redact(value: ActivityRedirectEmpty): ActivityRedirectEmpty = ActivityRedirectEmpty(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
