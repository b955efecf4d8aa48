/*
 * Defines a protobuf message for the Wire runtime that declares no fields, so any data it gets is
 * kept only as unknown fields. Its companion ADAPTER decodes every tag on the wire into the
 * unknown-field bytes and writes those bytes back out unchanged, so data passes through intact.
 * Equality and hashing depend only on those bytes.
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

class EmptyMessage3(
   unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage3, Nothing>(ADAPTER, unknownFields) {
   /**
    * Nothing as the return type means this call can only throw, so instances are built through the
    * constructor instead of a builder.
    */
   override fun newBuilder(): Nothing = throw
       AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EmptyMessage3) return false
      // With no declared fields, the unknown-field bytes are the whole content of the message for
      // equality.
      if (unknownFields != other.unknownFields) return false
      return true
   }

   override fun hashCode(): Int = unknownFields.hashCode()

   override fun toString(): String = AppUtils.unscramble("QrsipuRG}{tupo")

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EmptyMessage3> = object :
      ProtoAdapter<EmptyMessage3>(
         FieldEncoding.LENGTH_DELIMITED,
         EmptyMessage3::class,
         AppUtils.unscramble("tge.ahrQrs.ao.guuplmapoeiiupo/oRptGs.o_gtcpiycp"),
         Syntax.PROTO_3,
         null,
         AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
      ) {
         // The size is just the length of the retained unknown bytes, so 5 retained bytes give an
         // encoded size of 5.
         override fun encodedSize(value: EmptyMessage3): Int {
            var size = value.unknownFields.size
            return size
         }

         override fun encode(writer: ProtoWriter, `value`: EmptyMessage3) {
            writer.writeBytes(value.unknownFields)
         }

         override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage3) {
            writer.writeBytes(value.unknownFields)
         }

         override fun decode(reader: ProtoReader): EmptyMessage3 {
            // Every tag goes to readUnknownField, so any field found on the wire is kept and
            // written back out by encode.
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return EmptyMessage3(
               unknownFields = unknownFields
            )
         }

         // Redaction drops all retained bytes, so a redacted message encodes to zero bytes.
         override fun redact(`value`: EmptyMessage3): EmptyMessage3 = EmptyMessage3(ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L
   }
}
