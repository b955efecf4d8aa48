/*
 * Wraps a single proto3 int32 count in an immutable Wire message that has its own ADAPTER for
 * sizing, encoding and decoding. A value of 0 is never written, so an empty payload decodes to
 * SpeciePerMin = 0. Any tag other than 1 is kept in unknownFields and written back on encode.
 * newBuilder always throws, so instances come from the constructor or copy.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

class SpeciesRate(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val SpeciePerMin: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpeciesRate, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpeciesRate) return false
    // Unknown bytes count toward equality, so a decoded message carrying extra tags differs from
    // one built with the same SpeciePerMin alone.
    if (unknownFields != other.unknownFields) return false
    if (SpeciePerMin != other.SpeciePerMin) return false
    return true
  }

  // The hash is computed once and cached in the message.
  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed. For example, SpeciePerMin = 3 with no unknown
    // bytes gives ByteString.EMPTY.hashCode() * 37 + 3.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + SpeciePerMin.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("SeicMi=renePp") + SpeciePerMin
    return result.joinToString(prefix = StringDecoder.decode("PtmitrRetioS{Sieeogecnapv"), separator = ", ", postfix =
        StringDecoder.decode("}"))
  }

  fun copy(SpeciePerMin: Int = this.SpeciePerMin, unknownFields: ByteString = this.unknownFields):
      SpeciesRate = SpeciesRate(SpeciePerMin, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SpeciesRate> = object : ProtoAdapter<SpeciesRate>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpeciesRate::class, 
      StringDecoder.decode("tge.aireSeielci.tpeygohvmt.i.acgpiotaueopisRoo/pnmiSP"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      // SpeciePerMin = 1 adds 2 bytes, one for tag 1 and one for the varint. A negative value adds
      // 11 bytes, because it is sign-extended to ten varint bytes.
      override fun encodedSize(`value`: SpeciesRate): Int {
        var size = value.unknownFields.size
        if (value.SpeciePerMin != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
            value.SpeciePerMin)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SpeciesRate) {
        if (value.SpeciePerMin != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.SpeciePerMin)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer prepends, so in the final
      // output they land after field 1.
      override fun encode(writer: ReverseProtoWriter, `value`: SpeciesRate) {
        writer.writeBytes(value.unknownFields)
        if (value.SpeciePerMin != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.SpeciePerMin)
      }

      override fun decode(reader: ProtoReader): SpeciesRate {
        var SpeciePerMin: Int = 0
        // If tag 1 is repeated, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
        	when (tag) {
        	  1 -> SpeciePerMin = ProtoAdapter.INT32.decode(reader)
        	  else -> reader.readUnknownField(tag)
        	}
        }
        return SpeciesRate(
          SpeciePerMin = SpeciePerMin,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; SpeciePerMin is kept as is.
      override fun redact(`value`: SpeciesRate): SpeciesRate = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
