/*
 * Defines a proto3 message with no declared fields, plus the Wire adapter that serializes it. The
 * message's only state is the unknown-field bytes it carries. Decoding folds every tag it meets
 * into unknownFields, and encoding writes those bytes back unchanged, so unrecognised data
 * survives a read-and-write round trip.
 */
package app.game

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage4(unknownFields: ByteString = ByteString.EMPTY) :
  Message<EmptyMessage4, Nothing>(
      ADAPTER, unknownFields) {
  /**
   * Builders are not supported. Every call throws AssertionError, so instances come only from the
   * constructor or from ADAPTER.decode.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * With no declared fields, two instances are equal exactly when their unknown-field bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage4) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = AppUtils.unscramble("GoemyaRL}{ebqb")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage4> = object : ProtoAdapter<EmptyMessage4>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage4::class, 
      AppUtils.unscramble("tge.aaabqopmgmyea/eopiieysmRl..pe.gbLooGc"), 
      Syntax.PROTO_3, 
      null, AppUtils.unscramble("aari.ppgot/eom")
    ) {
      // The size is just the raw unknown-field byte count, which matches what both encode methods
      // write.
      override fun encodedSize(value: EmptyMessage4): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmptyMessage4) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyMessage4) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage4 {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage4(
            unknownFields = unknownFields
        )
      }

      // Redaction returns a fresh instance that drops every unknown field.
      override fun redact(value: EmptyMessage4): EmptyMessage4 = EmptyMessage4(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
